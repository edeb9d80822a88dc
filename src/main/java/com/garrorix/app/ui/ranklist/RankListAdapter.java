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
  
  public RankListAdapter(Activity activity, List<GarrorixRankinglist> rankingLists, int layoutId)
  {
    this.layoutId = layoutId;
    this.activity = activity;
    // Injection runs before any row is drawn, so userManager is set by the time getView compares
    // authors.
    GarrorixApp.get(activity).inject(this);
    if (rankingLists != null) {
      this.rankingLists.addAll(rankingLists);
    }
  }
  
  public void addRankingLists(List<GarrorixRankinglist> rankingLists)
  {
    if (rankingLists != null) {
      this.rankingLists.addAll(rankingLists);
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
  
  public void setSelectedIds(long[] ids)
  {
    // Null or empty input returns early and keeps the current selection instead of clearing it.
    if ((ids == null) || (ids.length <= 0)) {
      return;
    }
    Long[] boxedIds = new Long[ids.length];
    for (int i = 0; i < ids.length; i++) {
      boxedIds[i] = Long.valueOf(ids[i]);
    }
    // Replaces the set wholesale; duplicates collapse, so {5, 5, 7} gives a selection of two ids.
    this.selectedIds = new HashSet<>();
    for (Long id : boxedIds) {
      this.selectedIds.add(id);
    }
  }
  
  private void openRankingList(int position)
  {
    Intent intent = new Intent(this.activity, RankListDetailActivity.class);
    intent.putExtra("extra_ranklist_id", getRankingList(position).getRankingListId());
    this.activity.startActivity(intent);
  }
  
  public long[] getSelectedIds()
  {
    // The array follows the HashSet's iteration order, not the order of selection or of the rows.
    long[] ids = new long[this.selectedIds.size()];
    int i = 0;
    Iterator<Long> iterator = this.selectedIds.iterator();
    while (iterator.hasNext())
    {
      ids[i] = iterator.next().longValue();
      i++;
    }
    return ids;
  }
  
  @Override
  public int getCount()
  {
    if (this.rankingLists == null) {
      return 0;
    }
    return this.rankingLists.size();
  }
  
  public GarrorixRankinglist getRankingList(int position)
  {
    return this.rankingLists.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Uses the ranking list's own id, so ids stay stable as pages are appended and match the ids
    // kept in selectedIds.
    return getRankingList(position).getRankingListId();
  }
  
  @Override
  public Object getItem(int position)
  {
    return getRankingList(position);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    RankListAdapter$ViewHolder holder;
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(this.layoutId, null);
      holder = new RankListAdapter$ViewHolder(this);
      holder.titleView = ((TextView)convertView.findViewById(R.id.title));
      holder.authorView = ((TextView)convertView.findViewById(R.id.description));
      holder.checkedView = ((CheckedTextView)convertView.findViewById(R.id.checkedstate));
      long itemId = getItemId(position);
      holder.checkedView.setTag(Long.valueOf(itemId));
      convertView.setTag(holder);
    }
    else
    {
      holder = (RankListAdapter$ViewHolder)convertView.getTag();
    }
    long itemId = getItemId(position);
    // Click state and background are set on every bind because a recycled row still holds the
    // listener of the position it showed last.
    convertView.setClickable(true);
    convertView.setBackgroundResource(R.drawable.bg_rank_list_item);
    // The listener captures id, holder and position so a click toggles this row's check mark or
    // opens this list.
    convertView.setOnClickListener(new RankListAdapter$1(this, itemId, holder, position));
    GarrorixRankinglist rankingList = getRankingList(position);
    holder.titleView.setText(rankingList.getRankingListName());
    // The author line names the current user as the author when the author is the logged-in user,
    // otherwise the nickname.
    String authorName = "我";
    if (!rankingList.getAuthor().isCurrentLoginUser(this.userManager)) {
      authorName = rankingList.getAuthor().getNickName();
    }
    holder.authorView.setText("来自 " + authorName + " 的榜单");
    if (this.multiMode)
    {
      // A recycled row may have been checked for another list, so the check mark is set both ways
      // here.
      if (this.selectedIds.contains(Long.valueOf(itemId)))
      {
        holder.checkedView.setVisibility(View.VISIBLE);
        return convertView;
      }
      holder.checkedView.setVisibility(View.GONE);
    }
    return convertView;
  }
}
