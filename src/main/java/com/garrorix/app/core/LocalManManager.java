/*
 * Reads a cached set of per-city activities and finds the activity id for a city. getActivityList
 * reads the value stored under the "activity_list_city" key in the CacheManager singleton.
 * getActivityIdByType scans that set for the first entry whose city id matches.
 */
package com.garrorix.app.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.ui.personaltailor.model.BaseUserActivity;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Set;

public class LocalManManager {
    private CacheManager cacheManager;
    private Context context;

    public LocalManManager(Context mContext) {
        this.context = mContext;
        cacheManager = CacheManager.getInstance(context);
    }


    public Set<BaseUserActivity> getActivityList() {
        // The anonymous TypeToken subclass keeps the generic element type, so the cache can
        // rebuild a Set of BaseUserActivity rather than raw objects.
        Type typeToken = new TypeToken<Set<BaseUserActivity>>() {
        }.getType();
        return (Set<BaseUserActivity>) cacheManager.get("activity_list_city", typeToken);
    }

    /**
     * The parameter is compared with city ids, not with a type. If several entries share a city
     * id, whichever the set's iterator yields first wins.
     */
    public long getActivityIdByType(int cityId) {
        Set<BaseUserActivity> activityList = getActivityList();
        if (activityList != null) {
            Iterator<BaseUserActivity> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                BaseUserActivity activity = iterator.next();
                if (activity.getCityId() == cityId) {
                    return activity.getActivityId();
                }
            }
        }
        // -1 is returned both when nothing is cached under the key and when no entry matches the
        // city, so callers cannot tell these cases apart.
        return -1L;

    }

}
