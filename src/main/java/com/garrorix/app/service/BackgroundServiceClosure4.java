/*
 * Observer that stores the hot search keys returned by a background service request in the
 * service's cache manager under "search_hot_key"; errors are ignored.
 */
package com.garrorix.app.service;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;

import java.lang.reflect.Type;
import java.util.List;

class BackgroundServiceClosure4 extends RetrofitObserver<List<String>>
{
    final BackgroundService service;

    BackgroundServiceClosure4(BackgroundService service)
    {
        this.service = service;
    }

    @Override
    public void onNext(List<String> hotKeys)
    {
        handleHotKeys(hotKeys);
    }

    public void handleHotKeys(List<String> hotKeys)
    {
        // The anonymous TypeToken subclass keeps the full generic type List<String>, which a plain
        // List.class would lose to erasure; that type is passed to the cache manager with the
        // value.
        Type type = new TypeToken<List<String>>()
        {
        }
        .getType();
        this.service.cacheManager.put("search_hot_key", hotKeys, type);
    }

    @Override
    public void onGarrorixError(GarrorixException e)
    {
    }
}
