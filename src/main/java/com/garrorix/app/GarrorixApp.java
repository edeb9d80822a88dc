/*
 * Sets up the application: on start it plants the analytics logging tree, builds the Dagger object
 * graph, injects itself, asks MiPushHelper to register and schedules notification fetches for a
 * signed-in user. Other objects reach the graph through get(context).inject(object). login stores
 * the user id and token and then rebuilds the graph, and reset rebuilds it as well, so objects
 * injected before a rebuild keep their instances from the old graph.
 */
package com.garrorix.app;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.AnalyticsTree;
import com.garrorix.app.modules.GarrorixModule;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.ui.notification.NotificationController;

import javax.inject.Inject;

import dagger.ObjectGraph;
import timber.log.Timber;

/**
 * Holds the object graph. The RestAdapter bakes the access token into its headers, so logging in
 * or out builds the graph anew.
 */
public class GarrorixApp extends Application {

    private ObjectGraph objectGraph;

    @Inject
    UserManager userManager;

    @Inject
    MiPushHelper miPushHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new AnalyticsTree());
        // Must come before the next two lines, because userManager and miPushHelper stay null
        // until the graph has injected this object.
        buildObjectGraph();
        miPushHelper.registerIfLoggedIn();
        if (userManager.isLoggedIn()) {
            NotificationController.getInstance(this).scheduleFetch();
        }
    }

    public static GarrorixApp get(Context context) {
        // Works for any Context of this app, since its application context is this object.
        return (GarrorixApp) context.getApplicationContext();
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }

    public void login(long userId, String token) {
        userManager.setUserId(userId).setOauthToken(token);
        buildObjectGraph();
    }

    public void reset() {
        buildObjectGraph();
    }

    private void buildObjectGraph() {
        objectGraph = ObjectGraph.create(new GarrorixModule(this));
        objectGraph.inject(this);
    }

    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public int getActionBarHeight() {
        TypedArray attributes = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Converted to pixels, and 0 when the theme does not set the attribute; the TypedArray is
        // recycled before returning.
        int height = attributes.getDimensionPixelSize(0, 0);
        attributes.recycle();
        return height;
    }
}
