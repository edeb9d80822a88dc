/*
 * Holds a row's title, author and check-mark views so a recycled row reuses them without new
 * lookups.
 */
package com.garrorix.app.ui.ranklist;

import android.widget.CheckedTextView;
import android.widget.TextView;

class RankListAdapter$ViewHolder
{
  public TextView authorView;
  public CheckedTextView checkedView;
  public TextView titleView;
  final RankListAdapter adapter;
  
  RankListAdapter$ViewHolder(RankListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
