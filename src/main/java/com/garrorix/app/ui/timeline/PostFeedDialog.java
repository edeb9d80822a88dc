/*
 * A frameless, translucent, full-screen dialog fragment that hosts the post-feed animation layout.
 * The window animation is attached once the dialog exists, and the back key is intercepted so the
 * layout can run its collapse instead of the dialog closing at once. setBlurDrawable hands the
 * background bitmap to the layout through a static field, so every PostFeedAnimationLayout sees
 * the latest one. The two nested event types only carry an int type.
 */
package com.garrorix.app.ui.timeline;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.ui.timeline.animation.PostFeedAnimationLayout;

import timber.log.Timber;

public class PostFeedDialog extends DialogFragment {

    public static PostFeedDialog newInstance() {
        return new PostFeedDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's XML layout parameters are not
        // applied.
        return inflater.inflate(R.layout.dialog_timeline_post, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The dialog and its window exist by this callback, which is why the animation style is
        // applied here and not in onCreate.
        super.onActivityCreated(savedInstanceState);
        // add animations
        getDialog().getWindow().getAttributes().windowAnimations = R.style.TimelinePostAnimation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        setRetainInstance(true);

        final PostFeedAnimationLayout layout = (PostFeedAnimationLayout) view.findViewById(R.id.post_feed_layout);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Timber.d("is animating:%s", String.valueOf(layout.isAnimating()));
                // Only the first back press triggers collapse, not key repeats. Returning true
                // consumes it so the dialog does not dismiss itself; every other key falls through
                // to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    layout.collapse();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hands over the blurred screen shot (a quarter-size bitmap) that the post layout draws,
     * scaled up, behind its buttons.
     */
    public void setBlurDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            PostFeedAnimationLayout.blurredBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (getView() != null) {
                getView().invalidate();
            }
        }
    }

    public static class DialogPostEvent {
        public int type;

        public DialogPostEvent(int type) {
            this.type = type;
        }
    }

    public static class DismissPostDialogEvent {
        public int type;

        public DismissPostDialogEvent(int type) {
            this.type = type;
        }
    }
}
