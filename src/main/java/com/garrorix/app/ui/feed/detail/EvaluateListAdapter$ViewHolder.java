/*
 * Holds the child views of one comment row. newView finds them once and stores them as the row's
 * tag, so bindView can fill them without looking them up again.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class EvaluateListAdapter$ViewHolder
{
    AvatarView avatar;
    TextView content;
    View divider;
    ImageButton moreButton;
    TextView nickname;
    TextView time;
    final EvaluateListAdapter adapter;

    EvaluateListAdapter$ViewHolder(EvaluateListAdapter listAdapter)
    {
        adapter = listAdapter;
    }
}
