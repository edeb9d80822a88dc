/*
 * On the first global layout pass of the dialog's result image, sets the image's top and bottom
 * margins, width and height from dimension resources and assigns its gravity. It changes the
 * existing LinearLayout params object in place.
 */
package com.garrorix.app.ui.custom.dialog;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrorix.app.R;

class UserActivityDialog$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final UserActivityDialog dialog;
    final ImageView view;

    UserActivityDialog$1(UserActivityDialog dialog, ImageView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // The cast requires the image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.view.getLayoutParams();
        params.topMargin = this.dialog.getResources().getDimensionPixelOffset(R.dimen.dialog_personal_margin_top);
        params.height = this.dialog.getResources().getDimensionPixelOffset(R.dimen.dialog_personal_image_height);
        params.width = this.dialog.getResources().getDimensionPixelOffset(R.dimen.dialog_personal_image_width);
        params.bottomMargin = this.dialog.getResources().getDimensionPixelOffset(R.dimen.dialog_personal_margin_bottom);
        params.gravity = Gravity.CENTER;
        this.view.setLayoutParams(params);
    }
}
