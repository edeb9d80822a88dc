/*
 * Caches one row's child views so a recycled row skips its findViewById lookups.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

class CreateRankListThreeFragment$ViewsHolder
{
  View divider;
  TextView contentView;
  TextView nameView;
  ImageButton deleteButton;
  ImageButton editButton;
}
