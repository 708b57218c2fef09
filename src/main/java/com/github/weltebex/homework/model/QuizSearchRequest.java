package com.github.weltebex.homework.model;

import androidx.annotation.Keep;

import dd.b_2;

import java.io.Serializable;

/**
 * Kept whole by code shrinking; each field is bound to the key named in its annotation, and any of
 * them may be null.
 */
@Keep
public class QuizSearchRequest implements Serializable {

        @b_2("image")
        public String image;
        @b_2("imagePath")
        public String imagePath;
        @b_2("knowledge")
        public String knowledge;
        @b_2("lang")
        public String lang;
        @b_2("ocrContent")
        public String ocrContent;
    }
