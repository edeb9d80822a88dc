/*
 * Observer for the create-restaurant request. On success it dismisses the progress dialog and
 * reads extra_recommend_type from the launching intent. Without that extra, it opens the new
 * restaurant's page and finishes. With it, it starts PostFeedActivity with request code 3 and
 * leaves finishing to onActivityResult. On error it may toast, always logs, and dismisses the
 * dialog.
 */
package com.garrorix.app.ui.restaurant.create;

import android.content.Intent;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.utils.ToastHelper;

import timber.log.Timber;

class CreateRrestaurantActivity$1 extends RetrofitObserver<GarrorixRestaurant> {
	final CreateRrestaurantActivity activity;

	CreateRrestaurantActivity$1(CreateRrestaurantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(GarrorixRestaurant garrorixRestaurant) {
		handleCreated(garrorixRestaurant);
	}

	@Override
	public void onGarrorixError(GarrorixException e) {
		// Only error code 2, a network error without a server error, gets a toast. Every error is
		// logged.
		if (!e.hasGarrorixError() && e.getErrorCode() == 2L) {
			ToastHelper.show2(activity.getActivity().getApplicationContext(), "网络不给力，暂时无法访问");
		}
		Timber.e(e, "onException");
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	public void handleCreated(GarrorixRestaurant restaurant) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// A null restaurant only closes the dialog and leaves the form open.
		if (restaurant != null) {

			// -1 is the default when the caller passed no recommend type, and it selects the
			// restaurant-page branch.
			int recommendType = activity.getIntent().getIntExtra("extra_recommend_type", -1);
			if (recommendType == -1) {
				Intent intent = new Intent(activity.getActivity().getApplicationContext(), RestaurantActivity.class);
				intent.putExtra("extra_restaurant_id", restaurant.getRestaurantId());
				intent.putExtra("is_create", true);
				intent.putExtra("extra_restaurant", restaurant);
				// The typed name is passed on alongside the created restaurant.
				intent.putExtra("name", activity.nameEditText.getText().toString());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
			} else {

				Intent intent = new Intent(activity, PostFeedActivity.class);
				intent.putExtra("extra_restaurant", restaurant);
				intent.putExtra("extra_recommend_type", recommendType);

				// This activity stays open. onActivityResult handles code 3 by returning the
				// FeedResult and finishing.
				activity.startActivityForResult(intent, 3);
			}
		}
	}
}
