/*
 * Observer for the point-rank request started by StandingsActivity.loadStandings. A successful
 * response goes through showResult, which stores the viewer's rank on the activity and fills the
 * list with a StandingsAdapter. It then replaces the progress bar with the list and writes a
 * coloured summary line. Any error shows the retry view and hides the progress bar.
 */
package com.garrorix.app.ui.profile;

import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixPointRankResult;
import com.garrorix.app.data.api.model.GarrorixPointRankResult.PointRankObject;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.ViewHelper;

import java.util.List;

class StandingsActivity$2 extends RetrofitObserver {

	final StandingsActivity activity;
	final GarrorixUser user;

	StandingsActivity$2(StandingsActivity activity, GarrorixUser user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onNext(Object result) {
		showResult((GarrorixPointRankResult) result);
	}

	@Override
	public void onGarrorixError(GarrorixException exception) {
		// Error code 2 also shows a toast; all errors switch to the retry view.
		if (exception.getErrorCode() == 2L) {
			ToastHelper.show2(activity.getApplicationContext(), "网络不给力，请稍后再试");
		}
		ViewHelper.show(activity.networkErrorView);
		ViewHelper.hide(activity.progressBar);
	}

	public void showResult(GarrorixPointRankResult result) {
		// A null result or a null list changes nothing, so the progress bar stays visible.
		if (result != null) {
			List<PointRankObject> ranks = result.getList();
			if (ranks != null) {
				activity.rank = result.getIndex();
				activity.rankList.setAdapter(new StandingsAdapter(activity.getActivity(), ranks, activity.rank));
				activity.progressBar.setVisibility(View.INVISIBLE);
				activity.rankList.setVisibility(View.VISIBLE);
				StringBuffer text = new StringBuffer();
				// The summary uses the first-person pronoun for the user's own standings.
				// Otherwise it picks a pronoun by gender, and a missing gender counts as male.
				if (user.isCurrentLoginUser(activity.userManager)) {
					text.append("我");
				} else {
					GarrorixGender gender = user.getGender();
					if ((gender == null) || (gender == GarrorixGender.Male)) {
						text.append("他");
					} else {
						text.append("她");
					}
				}
				// The points and the rank are wrapped in font tags so that Html.fromHtml colours
				// them.
				text.append("目前有").append("<font  color=\"#e85628\" >").append(result.getPoint()).append("</font>").append("积分,在好友排名第")
						.append("<font  color=\"#e85628\" >").append(activity.rank).append("</font>");
				activity.pointsText.setText(Html.fromHtml(text.toString()));
				activity.pointsText.setGravity(Gravity.LEFT);
				int rank = activity.rank;
				int selection;
				// The list scrolls so the row one above the highlighted row sits at the top. For
				// example, rank 5 selects position 3, the row ranked 4. Ranks 1 and 2 fall through
				// to a selection equal to the rank.
				if (rank - 2 > 0) {
					selection = rank - 2;
				} else {
					selection = rank;
				}
				activity.rankList.setSelection(selection);
			}
		}
	}
}
