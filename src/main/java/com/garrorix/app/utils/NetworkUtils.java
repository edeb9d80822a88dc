/*
 * Labels the current connection and checks whether any network is connected. getNetworkType2 looks
 * only at the active network: Wi-Fi and Ethernet get fixed labels, and mobile gets a generation
 * label from the telephony network type. isNetworkConnected instead scans every network the
 * ConnectivityManager reports.
 */
package com.garrorix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * A null active network and any type other than mobile, Wi-Fi or Ethernet, such as Bluetooth
     * or VPN, both return the same fallback string.
     */
    public static String getNetworkType2(Context c){

        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();

        if ( info != null ) {

            switch (info.getType()) {

                case ConnectivityManager.TYPE_MOBILE:
                    return getMobileNetworkType(c);

                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";

                case ConnectivityManager.TYPE_ETHERNET:
                    return "ethernet";

                default:
                    return "没网";
            }
        }else{
            return "没网";
        }

    }


    private static String getMobileNetworkType(Context c ) {
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        int type = tm.getNetworkType();
        return getGenerationFromTelephonyType(type);
    }

    /**
     * Example: NETWORK_TYPE_HSPAP falls through to "3g" and LTE gives "4g"; NETWORK_TYPE_UNKNOWN
     * and any type not listed give "mobile".
     */
    private static String getGenerationFromTelephonyType(int type){
        switch (type) {

            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:

            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3g";

            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return "mobile";
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, whether or not it is the active one;
     * a null manager or null array gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] netWorkInfo = connectivity.getAllNetworkInfo();
            if (netWorkInfo != null) {
                for (int i = 0; i < netWorkInfo.length; i++) {
                    if (netWorkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

}
