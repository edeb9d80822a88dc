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

	StandingsActivity$2(StandingsActivity paramStandingsActivity, GarrorixUser paramGarrorixUser) {
		this.activity = paramStandingsActivity;
		this.user = paramGarrorixUser;
	}

	@Override
	public void onNext(Object paramObject) {
		showResult((GarrorixPointRankResult) paramObject);
	}

	@Override
	public void onGarrorixError(GarrorixException paramGarrorixException) {
		if (paramGarrorixException.getErrorCode() == 2L) {
			ToastHelper.show2(activity.getApplicationContext(), "网络不给力，请稍后再试");
		}
		ViewHelper.show(activity.networkErrorView);
		ViewHelper.hide(activity.progressBar);
	}

	public void showResult(GarrorixPointRankResult paramGarrorixPointRankResult) {
		if (paramGarrorixPointRankResult != null) {
			List<PointRankObject> localList = paramGarrorixPointRankResult.getList();
			if (localList != null) {
				activity.rank = paramGarrorixPointRankResult.getIndex();
				activity.rankList.setAdapter(new StandingsAdapter(activity.getActivity(), localList, activity.rank));
				activity.progressBar.setVisibility(View.INVISIBLE);
				activity.rankList.setVisibility(View.VISIBLE);
				StringBuffer localStringBuffer = new StringBuffer();
				if (user.isCurrentLoginUser(activity.userManager)) {
					localStringBuffer.append("我");
				} else {
					GarrorixGender localGarrorixGender = user.getGender();
					if ((localGarrorixGender == null) || (localGarrorixGender == GarrorixGender.Male)) {
						localStringBuffer.append("他");
					} else {
						localStringBuffer.append("她");
					}
				}
				localStringBuffer.append("目前有").append("<font  color=\"#e85628\" >").append(paramGarrorixPointRankResult.getPoint()).append("</font>").append("积分,在好友排名第")
						.append("<font  color=\"#e85628\" >").append(activity.rank).append("</font>");
				activity.pointsText.setText(Html.fromHtml(localStringBuffer.toString()));
				activity.pointsText.setGravity(Gravity.LEFT);
				int i = activity.rank;
				int j;
				if (i - 2 > 0) {
					j = i - 2;
				} else {
					j = i;
				}
				activity.rankList.setSelection(j);
			}
		}
	}
}
