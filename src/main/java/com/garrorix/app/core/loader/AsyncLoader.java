/*
 * Caches the last delivered result of an AsyncTaskLoader. A restarted loader redelivers the cached
 * result at once and loads again only when content changed or nothing is cached. Reset drops the
 * cache.
 */
package com.garrorix.app.core.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class AsyncLoader<D> extends AsyncTaskLoader<D> {

    private D data;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // A result arriving after reset is discarded, so a late load cannot refill the cache that
        // onReset cleared.
        if (!isReset()) {
            this.data = data;
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }

        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        data = null;
    }
}
