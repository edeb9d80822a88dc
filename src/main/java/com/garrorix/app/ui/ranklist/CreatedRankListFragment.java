/*
 * Lists the ranking lists a user created, paging through the service with a cursor that
 * CreatedRankListFragment$1 advances after each page. All settings come from the arguments bundle:
 * the user id, a created-type code sent as a string (3 when absent), and a multi-mode flag. In
 * multi mode the list becomes a picker: rows toggle selection instead of opening, ids from the
 * arguments start out selected, the sum view is hidden, and a menu item returns the chosen ids to
 * the calling activity and closes it.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.util.List;

import rx.Observable;

public class CreatedRankListFragment
  extends RankListFragment
{
  /**
   * Cursor for the next request; starts at 0 and is overwritten by the mapper with the server's
   * next cursor, where -1 marks the last page.
   */
  int cursor = 0;
  private boolean multiMode = false;
  
  @Override
  public void onActivityCreated(Bundle bundle)
  {
    getActivity().setTitle("创建的榜单");
    super.onActivityCreated(bundle);
    ListView listView = getListView();
    this.multiMode = isMultiMode();
    if (this.multiMode)
    {
      // May be null or empty, in which case setSelectedIds keeps the selection empty.
      long[] selectedIds = getArguments().getLongArray("extra_selected_ranklist");
      setHasOptionsMenu(true);
      // Child views of a row do not take focus, so a tap reaches the row's own click listener that
      // toggles selection.
      listView.setItemsCanFocus(false);
      this.adapter.enableMultiMode();
      this.adapter.setSelectedIds(selectedIds);
      getActivity().setTitle("选择榜单");
      this.sumView.setVisibility(View.GONE);
      // Returning here keeps the options menu on only in multi mode.
      return;
    }
    setHasOptionsMenu(false);
  }
  
  @Override
  protected Observable<List<GarrorixRankinglist>> loadRankingLists(Observable<Integer> pages)
  {
    // Requests the page at the current cursor; the mapper then stores the next one, so pages must
    // be requested one after another for the cursor to stay in step.
    return this.rankingListService.listRankingLists(getUserId().longValue(), String.valueOf(getArguments().getInt("extra_ranklist_created_type", 3)), this.cursor).map(new CreatedRankListFragment$1(this));
  }
  
  private Long getUserId()
  {
    if (getArguments() == null) {
      return null;
    }
    return Long.valueOf(getArguments().getLong("extra_user_id"));
  }
  
  private boolean isMultiMode()
  {
    if (getArguments() != null) {
      return getArguments().getBoolean("extra_list_multi_mode", false);
    }
    return false;
  }
  
  @Override
  protected String formatSumNumber(long number)
  {
    return getActivity().getApplicationContext().getString(R.string.rank_list_creat_title, new Object[] { Long.valueOf(number) });
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.menu_save, menu);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.action_save)
    {
      Intent intent = new Intent();
      // Returns the current selection, including preselected ids that were not toggled off.
      intent.putExtra("extra_selected_ranklist", this.adapter.getSelectedIds());
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
      return true;
    }
    // This id closes the activity without setting a result.
    if (item.getItemId() == android.R.id.home)
    {
      getActivity().finish();
      return true;
    }
    return false;
  }
}
