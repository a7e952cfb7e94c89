package com.ixlefen.randomvideocall.joinlivetalk.models;

import java.util.ArrayList;

/**
 * Groups one call's ids, a video link, a count and a list of StunModel entries. The getter returns
 * the list itself, so a caller that changes it changes this object's list, and the list stays null
 * until it is set. video_count is 0 until it is set.
 */
public class VideoCallUserModel {

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public ArrayList<StunModel> getStun_server() {
        return stun_server;
    }

    public void setStun_server(ArrayList<StunModel> stun_server) {
        this.stun_server = stun_server;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    private ArrayList<StunModel> stun_server;
    private String user_id;
    private String room_id;
    private String video_link;
    private int video_count;
}
