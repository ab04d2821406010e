// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.param;

/**
 * The request methods the app uses.
 */
public enum HttpMethods {
    Get,
    Post
}
