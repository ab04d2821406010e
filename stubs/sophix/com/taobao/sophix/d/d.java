// Stand-in written for this project, replacing part of the Sophix hot-fix SDK (com.taobao.sophix); see the class comment.
package com.taobao.sophix.d;

import android.util.Log;

/**
 * Stand-in written for this project, replacing the logger class d of the Sophix hot-fix SDK
 * (com.taobao.sophix.d) that the in-tree class i calls: b (debug), c (info) and e (error) write
 * the method name and the values, and the stack of a Throwable among them, to android.util.Log
 * under the given tag.
 */
public final class d {

    private d() {
    }

    public static void b(String tag, String method, Object... values) {
        Log.d(tag, text(method, values));
    }

    public static void c(String tag, String method, Object... values) {
        Log.i(tag, text(method, values));
    }

    public static void e(String tag, String method, Object... values) {
        Log.e(tag, text(method, values));
    }

    private static String text(String method, Object... values) {
        StringBuilder sb = new StringBuilder(method == null ? "" : method);
        if (values != null) {
            for (Object v : values) {
                sb.append(' ');
                sb.append(v instanceof Throwable ? Log.getStackTraceString((Throwable) v) : String.valueOf(v));
            }
        }
        return sb.toString();
    }
}
