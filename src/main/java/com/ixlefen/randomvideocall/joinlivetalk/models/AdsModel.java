/*
 * Holds the app's remote ad and link configuration, with each field bound by Gson's
 * @SerializedName to a JSON key spelled exactly as written, such as intrestitial_ads and
 * privercy_policy. SettingActivity reads only the banner and rectangle ids, through
 * Utils.adsModel, and uses each both to choose an ad network and as the unit or placement id. A
 * key missing from the JSON leaves the field at its Java default: null for the strings, false for
 * status and 0 for version_code.
 */
package com.ixlefen.randomvideocall.joinlivetalk.models;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getBanner_ads() {
        return banner_ads;
    }

    public void setBanner_ads(String banner_ads) {
        this.banner_ads = banner_ads;
    }

    public String getIntrestitial_ads() {
        return intrestitial_ads;
    }

    public void setIntrestitial_ads(String intrestitial_ads) {
        this.intrestitial_ads = intrestitial_ads;
    }

    public String getMore_app_link() {
        return more_app_link;
    }

    public void setMore_app_link(String more_app_link) {
        this.more_app_link = more_app_link;
    }

    public String getNative_ads() {
        return native_ads;
    }

    public void setNative_ads(String native_ads) {
        this.native_ads = native_ads;
    }

    public String getPrivercy_policy() {
        return privercy_policy;
    }

    public void setPrivercy_policy(String privercy_policy) {
        this.privercy_policy = privercy_policy;
    }

    /**
     * Also passed to Utils.getAdType, so a null value can fail in loadAds before any view is
     * created.
     */
    public String getRectangle_ads() {
        return rectangle_ads;
    }

    public void setRectangle_ads(String rectangle_ads) {
        this.rectangle_ads = rectangle_ads;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    @SerializedName("status")
    private boolean status;

    @SerializedName("banner_ads")
    private String banner_ads;
    @SerializedName("intrestitial_ads")
    private String intrestitial_ads;
    @SerializedName("more_app_link")
    private String more_app_link;
    @SerializedName("native_ads")
    private String native_ads;
    @SerializedName("privercy_policy")
    private String privercy_policy;
    @SerializedName("rectangle_ads")
    private String rectangle_ads;
    @SerializedName("version_code")
    private int version_code;

}
