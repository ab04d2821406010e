package com.landalix.mobile.utils;

import com.google.gson.Gson;

/**
 * The Gson instance the reply parsers share.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGsson() {
        return GSON;
    }
}
