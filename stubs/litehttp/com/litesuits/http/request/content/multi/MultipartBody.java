// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.content.multi;

import com.litesuits.http.request.content.HttpBody;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A multipart/form-data body made of text and file parts, sent in the order they were added.
 */
public class MultipartBody extends HttpBody {

    private final List<AbstractPart> parts = new ArrayList<>();

    public MultipartBody() {
    }

    public MultipartBody addPart(AbstractPart part) {
        parts.add(part);
        return this;
    }

    public List<AbstractPart> getParts() {
        return Collections.unmodifiableList(parts);
    }

    @Override
    public RequestBody toRequestBody() {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        if (parts.isEmpty()) {
            // OkHttp builds no body without a part: send the closing delimiter alone.
            String boundary = "litehttp-empty-boundary";
            return RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary), ("--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
        }
        for (AbstractPart part : parts) {
            part.addTo(builder);
        }
        return builder.build();
    }
}
