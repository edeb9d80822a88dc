/*
 * Runs the subclass's loadData on the loader thread, stores any exception it throws and returns
 * null in that case.
 */
package com.garrorix.app.core.loader;

import android.content.Context;

public abstract class ThrowableLoader<D> extends AsyncLoader<D> {

    private Exception exception;

    public ThrowableLoader(Context context) {
        super(context);
    }

    @Override
    public D loadInBackground() {
        // Cleared first so a failure from an earlier load is not reported for this one.
        exception = null;
        D data = null;
        try {
            data = loadData();
        } catch (Exception e) {
            exception = e;
        }
        return data;
    }

    public abstract D loadData();

    /**
     * Hands out the stored exception once and clears it, so a second call returns null until
     * another load fails.
     */
    public Exception takeException() {
        Exception e = exception;
        exception = null;
        return e;
    }
}
