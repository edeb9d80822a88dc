/*
 * Toggles the checked flag of a tapped row and redraws the list, so the row's checkbox shows the
 * new value.
 */
package com.garrorix.app.ui.unlogin;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import timber.log.Timber;

class RegistrationRecommendFriendActivity$2
        implements android.widget.AdapterView.OnItemClickListener {

    final RegistrationRecommendFriendActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Timber.d("setOnItemClickListener----%d", Integer.valueOf(position));
        // The list has a header view, so with one header a tap at position 1 becomes item 0; a
        // missing entry reads as true, so the first tap stores false.
        position -= ((ListView) (parent)).getHeaderViewsCount();
        SparseBooleanArray checkStates = activity.adapter.getCheckedStates();
        checkStates.put(position, !checkStates.get(position, true));
        activity.adapter.notifyDataSetChanged();
    }

    RegistrationRecommendFriendActivity$2(RegistrationRecommendFriendActivity activity) {
        super();
        this.activity = activity;
    }
}
