// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.content.multi;

import okhttp3.MultipartBody;

/**
 * One named part of a multipart body.
 */
public abstract class AbstractPart {

    protected final String key;

    protected AbstractPart(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Adds this part to the OkHttp body being built.
     */
    public abstract void addTo(MultipartBody.Builder builder);
}
