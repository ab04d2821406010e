/*
 * Runs an upload end to end against the stub test server. A small file is posted as a multipart
 * part named file, and the success callback parses the reply into UpLoadFileResponse. The test
 * then fetches the returned url under the image prefix and expects the same bytes back.
 */
package com.landalix.mobile.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.landalix.mobile.App;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.net.parameter.UpLoadFileApiParameter;
import com.landalix.mobile.net.response.UpLoadFileResponse;
import com.landalix.mobile.utils.Constants;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Test
    public void anUploadReturnsAUrlThatTheImagePrefixServes() throws Exception {
        TestServer.start();
        // The exact bytes matter only for the round trip: assertArrayEquals compares them one by
        // one with what is served.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File file = File.createTempFile("head", ".jpeg");
        Files.write(file.toPath(), bytes);
        MultipartBody body = new UpLoadFileApiParameter().getRequestBody();
        // The file part is added to the body that UpLoadFileApiParameter builds, under the field
        // name file.
        body.addPart(new FilePart("file", file, "image/jpeg"));
        final UpLoadFileResponse[] parsed = new UpLoadFileResponse[1];
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/files/upload");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(body);
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                parsed[0] = new UpLoadFileResponse(data);
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
        // waitFor polls until the callback has stored a parsed reply; the fields are read only
        // after that.
        TestServer.waitFor(() -> parsed[0] != null);

        assertEquals("1", parsed[0].mCode);
        assertNotNull(parsed[0].url);
        // The returned url is joined to Constants.IMAGE_LOAD_HEADER, so it is expected to be a
        // path under that prefix.
        try (InputStream in = new URL(Constants.IMAGE_LOAD_HEADER + parsed[0].url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
