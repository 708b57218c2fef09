package com.github.weltebex.homework.model;

import androidx.annotation.Keep;

import dd.b_2;

/**
 * Kept whole by code shrinking so the text key stays bound to this field.
 */
@Keep
public class ImageSearchResponse {

        @b_2("text")
        public String text;
}
