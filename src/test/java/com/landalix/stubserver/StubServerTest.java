package com.landalix.stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server over HTTP: uploads, SMS codes, unknown paths. */
public class StubServerTest {
    private static final String BOUNDARY = "----test-boundary";
    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void uploadedFileIsServedBack() throws IOException {
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 0, 13, 10, 45, 45, 1, 2, 3};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\n");
        body.write(image);
        write(body, "\r\n--" + BOUNDARY + "--\r\n");

        JsonObject reply = json(post("/api/files/upload", body.toByteArray()));
        assertEquals(1, reply.get("code").getAsInt());
        String url = reply.getAsJsonObject("data").get("url").getAsString();
        assertTrue(url, url.startsWith("upload/") && url.endsWith(".jpg"));

        HttpURLConnection get = (HttpURLConnection) new URL(server.url() + "/files/" + url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("image/jpeg", get.getContentType());
        try (InputStream in = get.getInputStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void smsCodeIsAcceptedOnceAndAWrongOneIsRefused() throws IOException {
        String phone = "13800000000";
        JsonObject reply = json(post("/api/sms/sendSms", form("mobile", phone, "type", "1")));
        assertEquals(1, reply.get("code").getAsInt());
        String code = server.smsCode(phone);
        assertTrue(code, code.matches("\\d{6}"));

        String wrong = code.equals("000000") ? "000001" : "000000";
        assertFalse(server.store().checkSmsCode(phone, wrong));
        assertTrue(server.store().checkSmsCode(phone, code));
        assertFalse(server.store().checkSmsCode(phone, code));

        JsonObject refused = json(post("/api/sms/sendSms", form("mobile", "12345", "type", "1")));
        assertEquals(0, refused.get("code").getAsInt());
    }

    @Test
    public void unknownPathAnswersCodeZero() throws IOException {
        HttpURLConnection c = post("/api/no/such", form("a", "b"));
        assertEquals(404, c.getResponseCode());
        assertEquals(0, json(c).get("code").getAsInt());
    }

    private static byte[] form(String... keyValues) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < keyValues.length; i += 2) {
            write(body, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + keyValues[i] + "\"\r\n\r\n"
                    + keyValues[i + 1] + "\r\n");
        }
        write(body, "--" + BOUNDARY + "--\r\n");
        return body.toByteArray();
    }

    private HttpURLConnection post(String path, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        return c;
    }

    private static JsonObject json(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
