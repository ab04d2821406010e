package com.landalix.mobile.manager;

import android.content.Context;

import com.landalix.mobile.App;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

/**
 * The signed-in user, kept as JSON in SharedPreferences ("common_setting", "login_user_info").
 * Without a user the item is an empty one, never null.
 */
public class UserInfoData {

    private static final String FILE = "common_setting";
    private static final String KEY = "login_user_info";

    private static UserInfoData instance;

    private UserInfoItem userInfoItem;

    /**
     * The application the item was read for; a new one (as in tests) reads it again.
     */
    private Context loadedFor;

    private UserInfoData() {
    }

    public static synchronized UserInfoData getInstance() {
        if (instance == null) {
            instance = new UserInfoData();
        }
        return instance;
    }

    public synchronized UserInfoItem getUserInfoItem() {
        if (userInfoItem == null || loadedFor != App.mContext) {
            loadedFor = App.mContext;
            userInfoItem = null;
            String json = SharedPreferencesManager.getString(FILE, KEY, "");
            if (!Utils.isStringEmpty(json)) {
                try {
                    userInfoItem = GsonUtils.getGsson().fromJson(json, UserInfoItem.class);
                } catch (RuntimeException e) {
                    userInfoItem = null;
                }
            }
            if (userInfoItem == null) {
                userInfoItem = new UserInfoItem();
            }
        }
        return userInfoItem;
    }

    /**
     * Keeps the item and saves it.
     */
    public synchronized void setUserInfoItem(UserInfoItem item) {
        userInfoItem = item == null ? new UserInfoItem() : item;
        loadedFor = App.mContext;
        save();
    }

    /**
     * Saves the current item, e.g. after one of its fields changed.
     */
    public synchronized void save() {
        SharedPreferencesManager.putString(FILE, KEY, GsonUtils.getGsson().toJson(getUserInfoItem()));
    }

    public synchronized void clear() {
        userInfoItem = new UserInfoItem();
        loadedFor = App.mContext;
        SharedPreferencesManager.remove(FILE, KEY);
    }
}
