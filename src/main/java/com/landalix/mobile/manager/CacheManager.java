package com.landalix.mobile.manager;

import com.landalix.mobile.App;

import java.io.File;

/**
 * The app's cache folder (for compressed images before upload).
 */
public class CacheManager {

    private static CacheManager instance;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The folder's path, ending with a separator.
     */
    public String getCacheDirectory() {
        File dir = new File(App.mContext.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
