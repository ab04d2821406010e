package com.landalix.mobile.utils;

import com.landalix.mobile.net.ApiContant;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * Prefix of stored files: IMAGE_LOAD_HEADER + a relative path from an upload loads the file.
     */
    public static String IMAGE_LOAD_HEADER = ApiContant.URL_HEAD + "/files/";

    /**
     * The WeChat app id the pay stand-in is registered with.
     */
    public static String WX_APP_ID = "wx0000000000000000";
}
