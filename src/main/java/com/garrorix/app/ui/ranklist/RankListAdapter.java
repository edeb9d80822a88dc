/*
 * Shows ranking lists as rows with a title, an author line and a check mark, in a layout the
 * caller chooses. A row click opens the detail screen for its list or, in multi mode, toggles the
 * list's id in selectedIds, the set shared by RankListAdapter$1 and getSelectedIds. The
 * constructor injects UserManager, which getView uses to show the current user's own lists as
 * theirs. Rows are held in an internal copy that the constructor and addRankingLists append to.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RankListAdapter
  extends BaseAdapter
{
  private Activity activity;
  boolean multiMode = false;
  private int layoutId;
  /**
   * Owned here; caller lists are copied in, so later changes to them do not show.
   */
  private List<GarrorixRankinglist> rankingLists = new ArrayList<>();
  /**
   * Ids of selected lists, changed by the row click listener and replaced by setSelectedIds; as a
   * set, adding an id twice keeps one entry.
   */
  HashSet<Long> selectedIds = new HashSet<>();
  @Inject
  UserManager userManager;
  
  // lets the click listener class reach the private openRankingList
  static void openRankingListFor(RankListAdapter adapter, int position)
  {
    adapter.openRankingList(position);
  }
  
  public RankListAdapter(Activity paramActivity, List<GarrorixRankinglist> paramList, int paramInt)
  {
    this.layoutId = paramInt;
    this.activity = paramActivity;
    // Injection runs before any row is drawn, so userManager is set by the time getView compares
    // authors.
    GarrorixApp.get(paramActivity).inject(this);
    if (paramList != null) {
      this.rankingLists.addAll(paramList);
    }
  }
  
  public void addRankingLists(List<GarrorixRankinglist> paramList)
  {
    if (paramList != null) {
      this.rankingLists.addAll(paramList);
    }
    // Notifies even when nothing was added, so a null page still triggers a redraw.
    notifyDataSetChanged();
  }
  
  public int getLayoutId()
  {
    return this.layoutId;
  }
  
  public Activity getActivity()
  {
    return this.activity;
  }
  
  public void enableMultiMode()
  {
    this.multiMode = true;
  }
  
  public void setSelectedIds(long[] paramArrayOfLong)
  {
    // Null or empty input returns early and keeps the current selection instead of clearing it.
    if ((paramArrayOfLong == null) || (paramArrayOfLong.length <= 0)) {
      return;
    }
    Long[] arrayOfLong = new Long[paramArrayOfLong.length];
    for (int i = 0; i < paramArrayOfLong.length; i++) {
      arrayOfLong[i] = Long.valueOf(paramArrayOfLong[i]);
    }
    // Replaces the set wholesale; duplicates collapse, so {5, 5, 7} gives a selection of two ids.
    this.selectedIds = new HashSet<>();
    for (Long localLong : arrayOfLong) {
      this.selectedIds.add(localLong);
    }
  }
  
  private void openRankingList(int position)
  {
    Intent localIntent = new Intent(this.activity, RankListDetailActivity.class);
    localIntent.putExtra("extra_ranklist_id", getRankingList(position).getRankingListId());
    this.activity.startActivity(localIntent);
  }
  
  public long[] getSelectedIds()
  {
    // The array follows the HashSet's iteration order, not the order of selection or of the rows.
    long[] arrayOfLong = new long[this.selectedIds.size()];
    int i = 0;
    Iterator<Long> localIterator = this.selectedIds.iterator();
    while (localIterator.hasNext())
    {
      arrayOfLong[i] = localIterator.next().longValue();
      i++;
    }
    return arrayOfLong;
  }
  
  @Override
  public int getCount()
  {
    if (this.rankingLists == null) {
      return 0;
    }
    return this.rankingLists.size();
  }
  
  public GarrorixRankinglist getRankingList(int paramInt)
  {
    return this.rankingLists.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    // Uses the ranking list's own id, so ids stay stable as pages are appended and match the ids
    // kept in selectedIds.
    return getRankingList(paramInt).getRankingListId();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return getRankingList(paramInt);
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RankListAdapter$ViewHolder localViewHolder;
    if (paramView == null)
    {
      paramView = this.activity.getLayoutInflater().inflate(this.layoutId, null);
      localViewHolder = new RankListAdapter$ViewHolder(this);
      localViewHolder.titleView = ((TextView)paramView.findViewById(R.id.title));
      localViewHolder.authorView = ((TextView)paramView.findViewById(R.id.description));
      localViewHolder.checkedView = ((CheckedTextView)paramView.findViewById(R.id.checkedstate));
      long l = getItemId(paramInt);
      localViewHolder.checkedView.setTag(Long.valueOf(l));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (RankListAdapter$ViewHolder)paramView.getTag();
    }
    long l = getItemId(paramInt);
    // Click state and background are set on every bind because a recycled row still holds the
    // listener of the position it showed last.
    paramView.setClickable(true);
    paramView.setBackgroundResource(R.drawable.bg_rank_list_item);
    // The listener captures id, holder and position so a click toggles this row's check mark or
    // opens this list.
    paramView.setOnClickListener(new RankListAdapter$1(this, l, localViewHolder, paramInt));
    GarrorixRankinglist localGarrorixRankinglist = getRankingList(paramInt);
    localViewHolder.titleView.setText(localGarrorixRankinglist.getRankingListName());
    // The author line names the current user as the author when the author is the logged-in user,
    // otherwise the nickname.
    String str = "我";
    if (!localGarrorixRankinglist.getAuthor().isCurrentLoginUser(this.userManager)) {
      str = localGarrorixRankinglist.getAuthor().getNickName();
    }
    localViewHolder.authorView.setText("来自 " + str + " 的榜单");
    if (this.multiMode)
    {
      // A recycled row may have been checked for another list, so the check mark is set both ways
      // here.
      if (this.selectedIds.contains(Long.valueOf(l)))
      {
        localViewHolder.checkedView.setVisibility(View.VISIBLE);
        return paramView;
      }
      localViewHolder.checkedView.setVisibility(View.GONE);
    }
    return paramView;
  }
}
