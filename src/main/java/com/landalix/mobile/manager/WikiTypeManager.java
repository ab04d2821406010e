package com.landalix.mobile.manager;

/**
 * The wiki type dictionary of the app config, kept as its JSON text ("common_setting",
 * "wiki_type_dict").
 */
public class WikiTypeManager {

    private static final String FILE = "common_setting";
    private static final String KEY = "wiki_type_dict";

    private static WikiTypeManager instance;

    public static synchronized WikiTypeManager getInstance() {
        if (instance == null) {
            instance = new WikiTypeManager();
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
