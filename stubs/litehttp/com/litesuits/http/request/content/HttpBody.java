// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.content;

import okhttp3.RequestBody;

/**
 * The body of a request.
 */
public abstract class HttpBody {

    /**
     * The body as OkHttp sends it.
     */
    public abstract RequestBody toRequestBody();
}
