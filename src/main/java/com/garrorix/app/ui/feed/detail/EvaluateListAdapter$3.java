/*
 * Long-press listener for a comment row, posting a CommentContextMenuEvent with the bound position
 * and comment.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixComment;

class EvaluateListAdapter$3
    implements android.view.View.OnLongClickListener
{
    final EvaluateListAdapter adapter;
    final int position;
    final GarrorixComment comment;

    EvaluateListAdapter$3(EvaluateListAdapter listAdapter, int position, GarrorixComment item)
    {
        adapter = listAdapter;
        this.position = position;
        comment = item;
    }

    @Override
    public boolean onLongClick(View view)
    {
        adapter.bus.post(new CommentContextMenuEvent(position, comment));
        // Returning true consumes the long press.
        return true;
    }
}
