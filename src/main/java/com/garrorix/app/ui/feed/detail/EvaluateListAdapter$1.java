/*
 * Click listener for a comment's more button. It posts a Comment event with the position and
 * comment captured when the row was bound.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixComment;

class EvaluateListAdapter$1
    implements android.view.View.OnClickListener
{
    final EvaluateListAdapter adapter;
    final int position;
    final GarrorixComment comment;

    EvaluateListAdapter$1(EvaluateListAdapter listAdapter, int position, GarrorixComment item)
    {
        adapter = listAdapter;
        this.position = position;
        comment = item;
    }

    @Override
    public void onClick(View view)
    {
        adapter.bus.post(new Comment(position, comment));
    }
}
