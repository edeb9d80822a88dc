/*
 * Shows a dialog with no title whose background image is loaded with Picasso at a size matched to
 * the image view's laid-out width. Only its cancel view closes it.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.squareup.picasso.Picasso;

public class PostEnjoyDialogFragment extends DialogFragment implements
		View.OnClickListener {

	public static void show(Activity context) {
		final FragmentManager fm = context.getFragmentManager();
		final String tag = PostEnjoyDialogFragment.class.toString();
		new PostEnjoyDialogFragment().show(fm, tag);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(
				DialogFragment.STYLE_NO_TITLE,
				R.style.SimpleDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_post_enjoy, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.findById(view, R.id.dialog_post_enjoy_cancel).setOnClickListener(
				this);
		final ImageView image = (ImageView) view
				.findViewById(R.id.dialog_post_enjoy_bg);
		ViewTreeObserver vto = image.getViewTreeObserver();
		// The view's width is zero until layout, so loading waits for the first global layout
		// pass.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed at once, so the image loads only on the first pass and not on every
				// later relayout.
				image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int width = image.getWidth();
				// height-to-width ratio of the background image
				double scale = 0.5013888888888889;
				// The target height is width times scale, truncated to an int; for a width of
				// 720px that is 720 × 0.50138… = 361px.
				Picasso.with(getActivity().getApplicationContext()).load(R.drawable.dialog_bg_post_enjoy)
						.resize(width, (int) (scale * (float) width)).centerCrop().into(image);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// Only the cancel view is registered, so the dismiss in this case is the only way the
		// click handler closes the dialog.
		switch (view.getId()) {
		case R.id.dialog_post_enjoy_cancel:
			dismiss();
			break;
		}

	}
}
