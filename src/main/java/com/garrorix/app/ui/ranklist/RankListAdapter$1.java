/*
 * Click handler for one adapter row, fixed to the item id, holder and position captured at bind
 * time. In multi mode a click toggles the id in the adapter's shared selectedIds and shows or
 * hides the row's check mark to match; otherwise it opens the list's detail screen through the
 * adapter's static helper.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

class RankListAdapter$1
  implements View.OnClickListener
{
  final RankListAdapter adapter;
  final long itemId;
  final RankListAdapter$ViewHolder holder;
  final int position;
  
  RankListAdapter$1(RankListAdapter adapter, long itemId, RankListAdapter$ViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.itemId = itemId;
    this.holder = holder;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.adapter.multiMode)
    {
      if (this.adapter.selectedIds.contains(Long.valueOf(this.itemId)))
      {
        this.adapter.selectedIds.remove(Long.valueOf(this.itemId));
        this.holder.checkedView.setVisibility(View.GONE);
        return;
      }
      this.adapter.selectedIds.add(Long.valueOf(this.itemId));
      this.holder.checkedView.setVisibility(View.VISIBLE);
      return;
    }
    RankListAdapter.openRankingListFor(this.adapter, this.position);
  }
}
