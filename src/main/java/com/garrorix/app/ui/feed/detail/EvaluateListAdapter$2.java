/*
 * Click listener for a whole comment row. It posts the same Comment event as the more button, with
 * the position and comment captured at bind time.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixComment;

class EvaluateListAdapter$2
    implements android.view.View.OnClickListener
{
    final EvaluateListAdapter adapter;
    final int position;
    final GarrorixComment comment;

    EvaluateListAdapter$2(EvaluateListAdapter listAdapter, int position, GarrorixComment item)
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
