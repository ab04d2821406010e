package com.taobao.sophix.d;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class i {

    /**
     * Blacklisted device: model name and SDK version (0 matches every version).
     */
    private static class a {
        String a;
        int b;

        a(String model, int sdkVersion) {
            this.a = model;
            this.b = sdkVersion;
        }
    }

    private static List<a> b = new ArrayList<a>();
    private static boolean a = false;

    /**
     * Entries are appended as given; duplicates are kept, and matching stops at the first hit.
     */
    public static void a(String modelName, int sdkVersion) {
        d.b("SupportUtils", "addModelToBlackList", "modelName", modelName, "sdkVersion", sdkVersion);
        a entry = new a(modelName, sdkVersion);
        b.add(entry);
    }

    /**
     * True when the flag is set or the device is not in the black list.
     */
    public static boolean a() {
        return a || !b();
    }

    /**
     * Check If We Are In Black List, Or Other Reasons causes use to cease using sophix
     */
    private static boolean b() {
        String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Anything below SDK 14 is excluded before the list is consulted.
        if (sdkVersion < 14) {
            d.e("SupportUtils", "isInBlackList", "don't support sdk " + sdkVersion);
            return true;
        }
        for (a entry : b) {
            // A model must match exactly; SDK 0 matches every version, so ("X", 0) excludes model
            // X on all versions and ("X", 19) only on SDK 19.
            if ((sdkVersion == entry.b || entry.b == 0) && model.equals(entry.a)) {
                return true;
            }
        }
        // SystemProperties is reached by reflection; any failure is logged and the check falls
        // through to false.
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getDeclaredMethod("get", String.class);
            String version;
            version = (String) get.invoke(null, "ro.yunos.version");
            if (!TextUtils.isEmpty(version)) {
                d.c("SupportUtils", "isInBlackList", "yunos version", version);
                // A non-empty ro.yunos.version excludes the device only below SDK 21.
                if (Build.VERSION.SDK_INT < 21) {
                    d.e("SupportUtils", "isInBlackList", "don't support this yunos device");
                    return true;
                }
            }
        } catch (Exception e) {
            d.b("SupportUtils", "isInBlackList", e);
        }
        return false;
    }
}
