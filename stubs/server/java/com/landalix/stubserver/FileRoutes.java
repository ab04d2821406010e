// The stand-in server written for this project: uploads (/api/files/...) and serving them (/files/...).
package com.landalix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class FileRoutes implements Routes {
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry(".jpg", "image/jpeg"), Map.entry(".jpeg", "image/jpeg"), Map.entry(".png", "image/png"),
            Map.entry(".gif", "image/gif"), Map.entry(".webp", "image/webp"), Map.entry(".bmp", "image/bmp"),
            Map.entry(".mp4", "video/mp4"), Map.entry(".3gp", "video/3gpp"), Map.entry(".mov", "video/quicktime"),
            Map.entry(".mp3", "audio/mpeg"), Map.entry(".amr", "audio/amr"), Map.entry(".txt", "text/plain; charset=utf-8"),
            Map.entry(".json", "application/json; charset=utf-8"), Map.entry(".html", "text/html; charset=utf-8"));

    @Override
    public void register(Router router, Store store) {
        // one file part ("file") -> {"url":"upload/<name>"}
        router.add("/api/files/upload", request -> {
            if (request.uploads.isEmpty()) {
                return Reply.fail("请选择要上传的文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", save(store, request.uploads.get(0)));
            return Reply.ok(data);
        });
        // several file parts ("file" or "files") -> {"url":[...]} in upload order (none for none)
        router.add("/api/files/uploads", request -> {
            JsonArray urls = new JsonArray();
            for (Request.Upload upload : request.uploads) {
                urls.add(save(store, upload));
            }
            JsonObject data = new JsonObject();
            data.add("url", urls);
            return Reply.ok(data);
        });
        router.addPrefix("/files/", request -> {
            Store.StoredFile file = store.file(request.path.substring("/files/".length()));
            if (file == null) {
                return Reply.fail("文件不存在").status(404);
            }
            return Reply.bytes(file.contentType, file.bytes);
        });
    }

    private static String save(Store store, Request.Upload upload) {
        String ext = extension(upload.fileName);
        if (ext.isEmpty() && upload.contentType != null) {
            String type = upload.contentType.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, String> e : TYPES.entrySet()) {
                if (type.startsWith(e.getValue().split(";")[0]) && !e.getKey().equals(".jpeg")) {
                    ext = e.getKey();
                    break;
                }
            }
        }
        return store.putUpload(ext, contentType(ext), upload.bytes);
    }

    /** ".jpg" from "a/b.JPG"; "" when the name has no plain extension. */
    static String extension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return "";
        }
        String ext = fileName.substring(dot).toLowerCase(Locale.ROOT);
        return ext.matches("\\.[a-z0-9]{1,8}") ? ext : "";
    }

    static String contentType(String extension) {
        return TYPES.getOrDefault(extension, "application/octet-stream");
    }
}
