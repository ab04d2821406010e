package com.landalix.mobile.net;

/**
 * Server addresses. URL_HEAD comes from the system property "app.server" (no trailing slash).
 */
public class ApiContant {

    public static String URL_HEAD = System.getProperty("app.server", "http://127.0.0.1:8080");

    /**
     * Base of the web pages the app opens; ends with "/".
     */
    public static String WEB_DETAIL_VIEW_URL = URL_HEAD + "/";
}
