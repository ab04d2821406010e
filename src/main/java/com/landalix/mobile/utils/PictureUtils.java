package com.landalix.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Image helpers for uploads.
 */
public class PictureUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG of the picture, scaled down to at most 1280 px a side, to destPath and returns
     * that path; returns srcPath when the picture can't be read or written.
     */
    public static String compressImage(String srcPath, String destPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? destPath : srcPath;
        } catch (Exception e) {
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
