/*
 * Wraps a bitmap blur in an RxJava Observable that does the work on subscription, on whatever
 * thread the subscription runs. It emits one blurred bitmap and then completes. It completes
 * without emitting when the bitmap is null, and it reports failures through onError. blur maps the
 * result to a drawable.
 */
package com.garrorix.app.ui.timeline.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.garrorix.app.utils.Blur;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class BlurImageObservable implements Observable.OnSubscribe<Bitmap> {
    private Context context;
    private Bitmap bitmap;

    public static Observable<Bitmap> create(Context context, Bitmap bitmap) {
        return Observable.create(new BlurImageObservable(context, bitmap));
    }

    /**
     * The blurred bitmap as a drawable, for the post dialog's background.
     */
    public static Observable<Drawable> blur(final Context context, Bitmap bitmap) {
        return create(context, bitmap).map(new Func1<Bitmap, Drawable>() {
            @Override
            public Drawable call(Bitmap blurred) {
                // Uses the context's resources so the drawable is given the display density.
                return new BitmapDrawable(context.getResources(), blurred);
            }
        });
    }

    public BlurImageObservable(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void call(Subscriber<? super Bitmap> subscriber) {

        // Skips the blur entirely when the subscriber has already unsubscribed.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (bitmap == null) {
            subscriber.onCompleted();
            return;
        }
        try {
            subscriber.onNext(blurBitmap());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        } catch (OutOfMemoryError error) {
            subscriber.onError(new Exception("out of memory"));
        }

    }

    private Bitmap blurBitmap() {
        long startNanos = System.nanoTime();
        Bitmap blurredBitmap = Blur
                .blur(context, bitmap, 8);
        Timber.i("### blur bitmap took %sms", TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos));
        return blurredBitmap;
    }

}
