// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

/**
 * Stand-in written for this project, replacing LocalMedia of PictureSelector 2.x (com.luck.picture.lib): one
 * picked file, its MIME type (pictureType), kind (mimeType, PictureConfig.TYPE_*) and duration in
 * ms. Nothing is cropped or compressed here, so cutPath and compressPath stay empty.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;
    private long duration;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {
    }

    /** A file, its type taken from its extension. */
    public LocalMedia(String path) {
        this.path = path;
        this.pictureType = PictureMimeType.createVideoType(path);
        this.mimeType = PictureMimeType.isPictureType(pictureType);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }
}
