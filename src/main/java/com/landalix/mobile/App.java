/*
 * Sets up app-wide state at process start: it keeps the application as a static context,
 * initializes ToastUtil and writes device values into the default SPStaticUtils store, where later
 * requests read them under fixed keys. It also holds oderId with a setter and getter.
 */
package com.landalix.mobile;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldavex.toastutil.ToastUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class App extends Application {

    /**
     * The application itself.
     */
    public static Context mContext;

    private String oderId;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ToastUtil.init(this);
        saveDeviceInfo();
    }

    /**
     * Stores the device values that requests read. The IMEI and the OAID can't be read here, so
     * they are stored empty, which the readers take as absent.
     */
    private void saveDeviceInfo() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is stored as an empty string, like the other absent values.
        SPStaticUtils.put("androidId", androidId == null ? "" : androidId);
        SPStaticUtils.put("imei", "");
        SPStaticUtils.put("oaid", "");
        SPStaticUtils.put("ipAddress", getIpAddress());
        SPStaticUtils.put("channelNumber", BuildConfig.FLAVOR);
        SPStaticUtils.put("appVersionName", BuildConfig.VERSION_NAME);
    }

    /**
     * Returns the first non-loopback IPv4 address found across all interfaces, or an empty string
     * when none exists or the lookup throws.
     */
    private static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public String getOderId() {
        return oderId;
    }
}
