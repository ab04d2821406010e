// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.content.multi;

import okhttp3.MultipartBody;

/**
 * A text part; a null value is sent as an empty text.
 */
public class StringPart extends AbstractPart {

    private final String value;

    public StringPart(String key, String value) {
        super(key);
        this.value = value == null ? "" : value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void addTo(MultipartBody.Builder builder) {
        builder.addFormDataPart(key, value);
    }
}
