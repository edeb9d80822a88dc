/*
 * Holds the looked-up views of one standings row, so getView can reuse them from the row's tag
 * without calling findViewById again.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class StandingsAdapter$ViewsHolder
{
  AvatarView avatar;
  View clickArea;
  TextView nameText;
  TextView pointsText;
  TextView rankText;
  ViewGroup rowContainer;
  final StandingsAdapter adapter;

  StandingsAdapter$ViewsHolder(StandingsAdapter adapter)
  {
    this.adapter = adapter;
  }
}
