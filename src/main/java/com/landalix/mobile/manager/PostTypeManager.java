package com.landalix.mobile.manager;

/**
 * The post type dictionary of the app config, kept as its JSON text ("common_setting",
 * "post_type_dict").
 */
public class PostTypeManager {

    private static final String FILE = "common_setting";
    private static final String KEY = "post_type_dict";

    private static PostTypeManager instance;

    public static synchronized PostTypeManager getInstance() {
        if (instance == null) {
            instance = new PostTypeManager();
        }
        return instance;
    }

    /**
     * Replaces the stored dictionary with this JSON text.
     */
    public void insertOrReplace(String json) {
        SharedPreferencesManager.putString(FILE, KEY, json);
    }

    /**
     * The stored JSON text, "" when none.
     */
    public String getJson() {
        return SharedPreferencesManager.getString(FILE, KEY, "");
    }
}
