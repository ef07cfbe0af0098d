/*
 * Reports whether the device has an active connection of any kind, over Wi-Fi, or over mobile
 * data, through ConnectivityManager. On API 23 and above each check reads the transports of the
 * active network's NetworkCapabilities; on older APIs it reads the deprecated NetworkInfo state
 * and type instead. Every method returns false when the service or the active network is
 * unavailable. iConnected uses the application context; the other two take a caller-supplied
 * Context.
 */
package com.android.farming.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.android.farming.base.App;

public class NetworkUtils {

    /**
     * 网络是否链接
     */
    public static boolean iConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.context().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm != null) {
            // On API 23 and above, only the transport type is checked, so a network that reports
            // Wi-Fi, cellular or Ethernet counts as connected even if it has not been validated
            // for internet access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

                // 判断网络是WIFI、蜂窝网络还是以太网
                if (networkCapabilities != null) {
                    // Any other transport, such as VPN-only or Bluetooth, makes the device count
                    // as not connected.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    } else {
                        return false;
                    }
                }
                // Null capabilities mean there is no active network, so the answer is false.
                return false;
            } else {
                // Before API 23 the answer comes from NetworkInfo.isConnected() of the active
                // network alone.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

                // With no active network the capabilities are null, and control falls through to
                // the final false.
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            } else {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // 判断网络是否为WIFI
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() ==
                        ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Also reached when the ConnectivityManager service is unavailable.
        return false;
    }

    public static boolean isMobileData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            } else {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // 判断网络是否为蜂窝网络
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() ==
                        ConnectivityManager.TYPE_MOBILE) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
