/*
 * Declares a class with no Java logic: its state is a set of static fields, including a context, a
 * flag, an instance slot, a connector, three listeners, a lock object, a worker thread with its
 * handler and four string values, and every method is native.
 */
package com.bun.miitmdid.supplier.provider;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

// All behaviour is implemented in native code; the native method names are bound by it and must not change.
public class DeviceIdHelper {
    private static Context appContext;
    /**
     * Starts false when the class loads, and no Java statement in the class changes it.
     */
    private static boolean initialized = false;
    private static DeviceIdHelper instance = null;
    private static ServiceConnector connector = null;
    private static IdListener oaidListener = null;
    private static IdListener vaidListener = null;
    private static IdListener aaidListener = null;
    private static Object lock = new Object();
    private static HandlerThread workerThread = null;
    private static Handler workerHandler = null;
    /**
     * These four strings start null, so reads before any assignment see null.
     */
    private static String oaid = null;
    private static String vaid = null;
    private static String aaid = null;
    private static String udid = null;

    /**
     * Private, so only code inside this class, native methods included, can create an instance.
     */
    private DeviceIdHelper() {}

    public static native DeviceIdHelper a(Context context);

    public static native String a(String key, String defaultValue);

    private static native void a(Context context, int type, String value);

    private native void b(int code, String value);

    static native String access$6200(String value);

    public static native void c();

    static native ServiceConnector access$6700();

    static native Object access$6900();

    private static native void f();

    public native String a(String key);

    public native void a(int code, String value);

    public native boolean a();

    public native String b();

    public native String b(String key);
}
