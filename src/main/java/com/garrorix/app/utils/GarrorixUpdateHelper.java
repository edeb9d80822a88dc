/*
 * Decides whether to run an update check, shows the check's result, and queues APK downloads
 * through the system DownloadManager. checkUpdate reads a boolean resource and the "app_settings"
 * preferences. It then hands the check itself to BackgroundService through an intent that carries
 * the caller's type as the "type" extra. showUpdateResult turns a result into a dialog or a toast.
 * Each download method enqueues a Wi-Fi-only download unless the same link is the first running
 * download. LogoutUtil clears this same "app_settings" file, so logging out resets the auto-update
 * and ignore flags to their defaults.
 */
package com.garrorix.app.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.UpdataResult;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.data.prefs.LongPreference;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.custom.dialog.UpdateDialogFragment;

import timber.log.Timber;

public class GarrorixUpdateHelper{

    /**
     * A manual check (isInitiative true) skips every preference and starts the service at once. An
     * automatic check runs only when auto-update is on (default true) and either the ignore flag
     * is unset or it was set more than seven days ago. Nothing happens at all when the outmarkets
     * resource is false.
     */
    public static void checkUpdate(Activity activity, boolean isInitiative, int outMarketUpateType) {

        boolean isOutMarkets = false;
        try {
            // A missing resource counts as false, which turns every call into a no-op.
            isOutMarkets = activity.getResources().getBoolean(R.bool.outmarkets);
        } catch (Resources.NotFoundException e) {
            isOutMarkets = false;
        }
        final SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);

        if (isOutMarkets) {
            if (isInitiative) {
                startUpdateService(activity,outMarketUpateType);
            } else {
                BooleanPreference autoUpdate = new BooleanPreference(preferences, "pref_key_auto_update" , true);
                if (autoUpdate.getValue()) {
                    BooleanPreference autoUpdateIgnore = new BooleanPreference(preferences, "pref_key_update_is_ignore" , false);
                    if (autoUpdateIgnore.getValue()) {
                        LongPreference autoUpdateIgnoreTime = new LongPreference(preferences, "pref_key_update_last_ignore_time");
                        // 60*60*1000*24*7 = 604,800,000 ms, or seven days; the product still fits
                        // in an int before it is widened to long.
                        final long UPDATE_IGNORE_MISEC = 60*60*1000*24*7;
                        // Example: ignored at time T, a check at T plus eight days is past the
                        // window, so the flag is cleared and a check starts. At T plus six days
                        // nothing happens and the flag stays set.
                        if (System.currentTimeMillis() - autoUpdateIgnoreTime.getValue() > UPDATE_IGNORE_MISEC) {
                            autoUpdateIgnore = new BooleanPreference(preferences, "pref_key_update_is_ignore" , false);
                            // With the flag cleared here, later automatic checks skip the time
                            // test until something sets the flag again.
                            autoUpdateIgnore.setValue(false);
                            startUpdateService(activity,outMarketUpateType);
                        }
                    } else {
                        startUpdateService(activity,outMarketUpateType);
                    }
                }
            }
        }
    }

    /**
     * Runs the check in BackgroundService under the action string below, with the caller's type
     * passed unchanged as the "type" extra; the application context is used for the intent's
     * component.
     */
    private static void startUpdateService(Activity activity,int outMarketUpateType) {
        Intent intent = new Intent(activity.getApplicationContext(), BackgroundService.class);
        intent.setAction("com.garrorix.activity.action.check.updata");
        intent.putExtra("type", outMarketUpateType);
        activity.startService(intent);
    }

    /**
     * Type 0 gets the upgrade2 message and true as the dialog's flag; any other type gets the
     * other message and false. An update whose URL is null or empty shows nothing. A result
     * without an update shows the latest-version toast only for type 1.
     */
    public static void showUpdateResult(Activity activity, UpdataResult result, int type){
        String title ;
        String message;
        if (type == 0) {
            title = activity.getString(R.string.checking_update_title);
            message = activity.getString(R.string.garrorix_need_upgrade2);
        } else {
            title = activity.getString(R.string.checking_update_title);
            message = activity.getString(R.string.garrorix_need_upgrade);
        }

        if (result.isHasUpdate()) {
            String url = result.getUrl();

            if (!TextUtils.isEmpty(url)) {
                UpdateDialogFragment.showUpdateDialog(activity, title, message, type == 0, url);
            }

        } else if (type == 1) {
            ToastHelper.show2(activity.getApplicationContext(), activity.getString(R.string.checking_update_info_latest_version));
        }
    }

    /**
     * Enqueues a Wi-Fi-only download of apkLink into the public Downloads folder as Garrorix.apk.
     * Any exception is printed and replaced by a failure toast, including one thrown inside the
     * duplicate check.
     */
    public static void downloadApk(Context context, String apkLink) {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
            // Only the first running download is compared, so the early return skips a second copy
            // only when that row holds the same URI. The finally block closes the cursor even on
            // that return.
            Cursor downloadCursor = downloadManager.query(query);
            try {
                int uriColumnIndex = downloadCursor.getColumnIndex(DownloadManager.COLUMN_URI);
                if (downloadCursor.moveToFirst() && downloadCursor.getString(uriColumnIndex).equals(apkLink)) {
                    return;
                }
            } finally {
                downloadCursor.close();
            }

            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(apkLink));
            downloadRequest.setTitle("饭本");
            downloadRequest.setDescription("正在下载最新版");
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

            // allowScanningByMediaScanner and setNotificationVisibility exist only from Honeycomb
            // on, so older releases skip both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                downloadRequest.allowScanningByMediaScanner();
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }

            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Garrorix.apk");

            downloadManager.enqueue(downloadRequest);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show2(context, "下载失败，请到官网更新最新版本");
        }
    }


    /**
     * Follows the same flow as downloadApk but saves as Enjoy.apk. It also logs the link and any
     * exception through Timber, and uses its own title, description and failure toast.
     */
    public static void downloadEnjoy(Context context, String apkLink) {

        Timber.d("downloadEnjoy-------%s",apkLink);
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
            Cursor downloadCursor = downloadManager.query(query);
            try {
                int uriColumnIndex = downloadCursor.getColumnIndex(DownloadManager.COLUMN_URI);
                if (downloadCursor.moveToFirst() && downloadCursor.getString(uriColumnIndex).equals(apkLink)) {
                    return;
                }
            } finally {
                downloadCursor.close();
            }

            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(apkLink));
            downloadRequest.setTitle("饭本Enjoy");
            downloadRequest.setDescription("正在下载Enjoy");
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                downloadRequest.allowScanningByMediaScanner();
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }

            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Enjoy.apk");

            downloadManager.enqueue(downloadRequest);

        } catch (Exception e) {
            Timber.e(e,"downloadEnjoy----exception---");
            e.printStackTrace();
            ToastHelper.show2(context, "下载失败，请到官网下载Enjoy");
        }
    }

}
