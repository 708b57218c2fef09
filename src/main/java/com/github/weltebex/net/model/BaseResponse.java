/*
 * A Gson-mapped response envelope with a message, an integer code and a payload of type T, kept
 * from shrinking by @Keep.
 */
package com.github.weltebex.net.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class BaseResponse<T> implements Serializable {
    @SerializedName("msg")
    public String msg;

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public T data;
}
