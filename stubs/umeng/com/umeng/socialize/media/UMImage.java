// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * Stand-in written for this project, replacing UMImage of the Umeng share SDK (com.umeng.socialize): an
 * image to share, from a file.
 */
public class UMImage {

    private final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }
}
