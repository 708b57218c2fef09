/*
 * Serializable Gson request body with five string fields, each mapped to the JSON key of the same
 * name; Keep stops shrinking from renaming or removing them.
 */
package com.github.weltebex.homework.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class QuizSearchRequest implements Serializable {

        @SerializedName("image")
        public String image;
        @SerializedName("imagePath")
        public String imagePath;
        @SerializedName("knowledge")
        public String knowledge;
        @SerializedName("lang")
        public String lang;
        @SerializedName("ocrContent")
        public String ocrContent;
    }
