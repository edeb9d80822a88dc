/*
 * List adapter for ranking rows. It holds PointRankObject entries from the constructor and
 * GarrorixActivityLeaderboard entries added later in one Object list. getView reads the id, name,
 * points and avatar URL from whichever type a row holds and reuses row views through
 * StandingsAdapter$ViewsHolder. It highlights the viewer's row and badges the first three
 * positions. The shown rank is the list position plus one, not a value from the data.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.model.GarrorixPointRankResult.PointRankObject;
import com.garrorix.app.ui.custom.AvatarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StandingsAdapter extends BaseAdapter {

	/**
	 * The list is initialised here and never reassigned, so it is never null.
	 */
	private List<Object> items = new ArrayList<>();
	private LayoutInflater inflater;
	Activity activity;
	/**
	 * This is the 1-based rank of the row to highlight among PointRankObject entries.
	 */
	private int rank;
	@Inject UserManager userManager;

	public StandingsAdapter(Activity activity, List<PointRankObject> items, int rank) {
		// Injection runs first so userManager is set before any row is bound.
		GarrorixApp.get(activity).inject(this);
		if (items != null) {
			this.items.addAll(items);
		}
		this.activity = activity;
		this.rank = rank;
		this.inflater = LayoutInflater.from(activity.getApplicationContext());
	}

	/**
	 * Rows appear only after the caller calls notifyDataSetChanged.
	 */
	public void addItems(List<GarrorixActivityLeaderboard> leaderboards) {
		this.items.addAll(leaderboards);
	}

	/**
	 * This returns the backing list itself, so changes through it affect the adapter.
	 */
	public List<Object> getItems() {
		return this.items;
	}

	public int getCount() {
		if (items != null) return items.size();
		return 0;
	}

	public Object getItem(int position) {
		if (this.items == null) return null;
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Object item = this.items.get(position);
		// Items of any other type fall back to id 0, 0 points and empty strings.
		long userId = 0L;
		long point = 0;
		String nickName = "";
		String avatarImageUrl = "";
		if ((item instanceof PointRankObject)) {
			PointRankObject rankObject = (PointRankObject) item;
			userId = rankObject.getUserId();
			nickName = rankObject.getUserName();
			point = rankObject.getPoint();
			avatarImageUrl = rankObject.getUserAvatarUrl();
		} else if ((item instanceof GarrorixActivityLeaderboard)) {
			GarrorixActivityLeaderboard leaderboard = (GarrorixActivityLeaderboard) item;
			userId = leaderboard.getUserId();
			nickName = leaderboard.getNickName();
			point = leaderboard.getPoint();
			avatarImageUrl = leaderboard.getAvatarImageUrl();
		}
		StandingsAdapter$ViewsHolder viewsHolder;
		// A new row gets a holder stored as its tag, and a recycled row reads that holder back.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_item_standings, null);
			viewsHolder = new StandingsAdapter$ViewsHolder(this);
			viewsHolder.nameText = ((TextView) convertView.findViewById(R.id.profile_year));
			viewsHolder.rankText = ((TextView) convertView.findViewById(R.id.cv));
			viewsHolder.pointsText = ((TextView) convertView.findViewById(R.id.title_business));
			viewsHolder.rowContainer = ((ViewGroup) convertView.findViewById(R.id.container_row));
			viewsHolder.avatar = ((AvatarView) convertView.findViewById(R.id.article_header_icon));
			viewsHolder.clickArea = convertView.findViewById(R.id.root_icon_container);
			convertView.setTag(viewsHolder);
		} else {
			viewsHolder = (StandingsAdapter$ViewsHolder) convertView.getTag();
		}
		// Point-rank rows highlight at position rank - 1, so rank 4 highlights position 3.
		// Leaderboard rows highlight when their id matches the logged-in user's. Other rows are
		// reset to transparent because recycled views keep their old colour.
		if ((item instanceof PointRankObject)) {
			if (position == this.rank - 1) {
				viewsHolder.rowContainer.setBackgroundColor(Color.parseColor("#fee4dc"));
			} else {
				viewsHolder.rowContainer.setBackgroundColor(0);
			}
		} else {
			if (userId == this.userManager.getUserId())
				viewsHolder.rowContainer.setBackgroundColor(Color.parseColor("#fee4dc"));
			else {
				viewsHolder.rowContainer.setBackgroundColor(0);
			}
		}
		// A fresh listener is set on each bind so the click follows this row's user, not the row
		// the view was recycled from.
		viewsHolder.clickArea.setOnClickListener(new StandingsAdapter$1(this, userId));
		viewsHolder.nameText.setText(nickName);
		viewsHolder.rankText.setText(String.valueOf(position + 1));
		// Positions 0 to 2 get white text (-1) on a badge drawable. Later rows use the accent
		// colour with a cleared background, which resets recycled badge rows.
		if (position == 0) {
			viewsHolder.rankText.setTextColor(-1);
			viewsHolder.rankText.setBackgroundResource(R.drawable.icon_0);
		} else if (position == 1) {
			viewsHolder.rankText.setTextColor(-1);
			viewsHolder.rankText.setBackgroundResource(R.drawable.icon_1);
		} else if (position == 2) {
			viewsHolder.rankText.setTextColor(-1);
			viewsHolder.rankText.setBackgroundResource(R.drawable.icon_2);
		} else {
			viewsHolder.rankText.setTextColor(Color.parseColor("#e85628"));
			viewsHolder.rankText.setBackgroundColor(0);
		}
		// Points are shown with the 分 suffix.
		viewsHolder.pointsText.setText(point + "分");
		viewsHolder.avatar.setAvatar(avatarImageUrl, 0L);
		return convertView;
	}
}
