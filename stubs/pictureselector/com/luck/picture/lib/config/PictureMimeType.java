// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib.config;

import java.util.Locale;

/**
 * Stand-in written for this project, replacing PictureMimeType of PictureSelector 2.x (com.luck.picture.lib):
 * which media a picker shows (ofAll / ofImage / ofVideo / ofAudio) and the kind of a MIME type or
 * file (PictureConfig.TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO).
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type ("image/jpeg" -> TYPE_IMAGE); anything unknown counts as an image. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** Same as isPictureType. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    /** The MIME type of a file, from its extension ("a.mp4" -> "video/mp4", "a.png" -> "image/png"). */
    public static String createVideoType(String path) {
        String ext = extension(path);
        switch (ext) {
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov":
                return "video/" + (ext.equals("mov") ? "quicktime" : ext.equals("3gp") ? "3gpp" : ext);
            case "mp3": case "aac": case "wav": case "amr": case "m4a": case "ogg":
                return "audio/" + (ext.equals("mp3") ? "mpeg" : ext);
            case "png": case "gif": case "webp": case "bmp":
                return "image/" + ext;
            default:
                return "image/jpeg";
        }
    }

    static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
