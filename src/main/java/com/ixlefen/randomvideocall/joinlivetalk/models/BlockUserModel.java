/*
 * Holds the JSON reply of a block action, a status flag and a message, filled by Gson.
 */
package com.ixlefen.randomvideocall.joinlivetalk.models;

import com.google.gson.annotations.SerializedName;

public class BlockUserModel {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;
}
