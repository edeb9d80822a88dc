/*
 * Decodes one photo (file or content URI) in the background, scaled down by powers of two until
 * neither side exceeds maxSize. resultCode 1 marks a failed decode (CropImageActivity treats it so).
 */
package com.garrorix.app.ui.photos.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.garrorix.app.ui.photos.data.BitmapResult;
import com.garrorix.app.utils.Utils;

import java.io.InputStream;

import timber.log.Timber;

public class PhotoBitmapLoader extends AsyncTaskLoader<BitmapResult> {

    private final Uri uri;
    private final Integer maxSize;
    /**
     * The last result is cached so that restarting the loader redelivers it without decoding
     * again; onReset clears it.
     */
    private BitmapResult result;

    public PhotoBitmapLoader(Context context, Uri uri, Integer maxSize) {
        super(context);
        this.uri = uri;
        this.maxSize = maxSize;
    }

    @Override
    public BitmapResult loadInBackground() {
        return loadBitmap();
    }

    /**
     * This decodes in two passes. The bounds-only pass allocates no pixels and only fills outWidth
     * and outHeight, which pick the sample size; the second pass decodes the real bitmap. Each
     * pass opens its own stream, because the first pass consumes its stream.
     */
    protected BitmapResult loadBitmap() {
        BitmapResult bitmapResult = new BitmapResult();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            int sampleSize = 1;
            // For example, a 4000x3000 photo with maxSize 1024 gives sampleSize 1, then 2 (2000 is
            // still too wide), then 4 (1000x750 fits), so the photo decodes at about 1000x750. A
            // null or non-positive maxSize keeps the full size.
            if (maxSize != null && maxSize > 0) {
                while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
                    sampleSize *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bitmapResult.bitmap = decode(options);
        } catch (Exception e) {
            Timber.e(e, "load bitmap failed: %s", uri);
        } catch (OutOfMemoryError e) {
            Timber.e("load bitmap out of memory: %s", uri);
        }
        // An exception, an out-of-memory error and a null from decodeStream all leave bitmap null,
        // so resultCode 1 covers every failure.
        bitmapResult.resultCode = bitmapResult.bitmap == null ? 1 : 0;
        return bitmapResult;
    }

    private Bitmap decode(BitmapFactory.Options options) throws Exception {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            Utils.closeQuietly(in);
        }
    }

    @Override
    public void deliverResult(BitmapResult data) {
        // The result is cached even while the loader is stopped, and is only handed on while it is
        // started.
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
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
        // Any running load is cancelled before the cached result is dropped.
        onStopLoading();
        result = null;
    }
}
