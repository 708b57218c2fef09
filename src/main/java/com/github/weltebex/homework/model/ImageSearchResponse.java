/*
 * Gson model holding one JSON "text" string; Keep preserves it from shrinking.
 */
package com.github.weltebex.homework.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ImageSearchResponse {

        @SerializedName("text")
        public String text;
}
