package com.garrorix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public final class Utils {

    private Utils() {
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.w(e, "close failed");
            }
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static float pxToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Whether dialogs take the pre-Material (ICS) alert style.
     */
    public static boolean useBaseDialogStyle() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isAtLeastJellyBeanMr1() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Hands the downloaded APK at that path to the system installer.
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new java.io.File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Set in app_settings when the features beyond the app's own (device info upload for
     * partners) are switched off.
     */
    public static boolean isOtherFeatureDisabled(Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getBoolean("pref_key_other_feature_disabled", false);
    }

    /**
     * The national-day holiday week (1 to 7 October), when the promo splash is shown.
     */
    public static boolean isRestWeek(Context context) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        return calendar.get(java.util.Calendar.MONTH) == java.util.Calendar.OCTOBER
                && calendar.get(java.util.Calendar.DAY_OF_MONTH) <= 7;
    }

    /**
     * Package of the companion deals app ("Enjoy", code name HighGarden).
     */
    public static final String HIGH_GARDEN_PACKAGE = "com.garrorix.highgarden";

    public static boolean isHighGardenInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HIGH_GARDEN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Deals are bought in the companion app: opens it on the product, or tells the user to
     * install it.
     */
    public static void startDealDetail(android.app.Activity activity, long productId) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(HIGH_GARDEN_PACKAGE);
        if (intent == null) {
            ToastHelper.show2(activity, "请先安装享吃应用查看优惠");
            return;
        }
        intent.putExtra("product_id", productId);
        activity.startActivity(intent);
    }

    /**
     * Short vibration telling that a background post went through.
     */
    public static void notifySuccess(Context context) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 100, 100, 100}, -1);
        }
    }

    public static boolean isValidEmail(String text) {
        return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * Marks text as a link for CommondTagHandler: the tag carries the id, e.g. "<user_12>Tom</user_12>".
     */
    public static String wrapXmlElement(String tag, String text, String id) {
        String element = tag + "_" + id;
        return "<" + element + ">" + text + "</" + element + ">";
    }

    /**
     * A time in milliseconds relative to now, e.g. "5 minutes ago".
     */
    public static String getRelativeTime(long time) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(time).toString();
    }

    public static boolean isAtLeastIceCreamSandwich() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * The text with the current time appended, e.g. a unique transaction id "webpage1420000000000".
     */
    public static String appendTimestamp(String text) {
        return text == null ? String.valueOf(System.currentTimeMillis()) : text + System.currentTimeMillis();
    }

    /**
     * Tints the status bar (Lollipop and later).
     */
    public static void setStatusBarColor(android.app.Activity activity, int color) {
        if (hasLollipop()) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * The colour with its red, green and blue scaled by factor, e.g. 0.8 for a darker shade; the
     * alpha is kept only when keepAlpha is set, otherwise the result is opaque.
     */
    public static int darkenColor(int color, float factor, boolean keepAlpha) {
        int alpha = keepAlpha ? android.graphics.Color.alpha(color) : 0xFF;
        return android.graphics.Color.argb(alpha,
                Math.min(255, (int) (android.graphics.Color.red(color) * factor)),
                Math.min(255, (int) (android.graphics.Color.green(color) * factor)),
                Math.min(255, (int) (android.graphics.Color.blue(color) * factor)));
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialPhone(android.app.Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Deletes the file if it exists.
     */
    public static boolean deleteFile(java.io.File file) {
        return file != null && file.exists() && file.delete();
    }
}
