/*
 * Holds three strings, psw, unm and url, as one entry of the stun_server list in
 * VideoCallUserModel; a field that is never set stays null.
 */
package com.ixlefen.randomvideocall.joinlivetalk.models;

public class StunModel {

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getUnm() {
        return unm;
    }

    public void setUnm(String unm) {
        this.unm = unm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String psw;
    private String unm;
    private String url;
}
