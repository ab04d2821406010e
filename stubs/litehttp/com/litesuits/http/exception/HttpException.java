// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.exception;

/**
 * A failed request: no connection, an IO error, or a reply whose status is not 2xx.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
