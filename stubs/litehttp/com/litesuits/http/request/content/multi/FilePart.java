// Stand-in written for this project for LiteHttp (com.litesuits.http); the work is handed on to OkHttp.
package com.litesuits.http.request.content.multi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A file part, sent with the file's name and the given MIME type.
 */
public class FilePart extends AbstractPart {

    private final File file;
    private final String mimeType;

    public FilePart(String key, File file, String mimeType) {
        super(key);
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    @Override
    public void addTo(MultipartBody.Builder builder) {
        builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
    }
}
