/*
 * Writes a checkbox change into the adapter's shared checkedStates at the row position captured
 * when getView bound the listener; onOptionsItemSelected later reads that array.
 */
package com.garrorix.app.ui.unlogin;

import android.widget.CompoundButton;

import timber.log.Timber;

class RegistrationRecommendFriendActivity$RegistrationRecommendAdapter$1 implements CompoundButton.OnCheckedChangeListener {

    final RegistrationRecommendFriendActivity$RegistrationRecommendAdapter adapter;
    final int position;

    RegistrationRecommendFriendActivity$RegistrationRecommendAdapter$1(RegistrationRecommendFriendActivity$RegistrationRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores both true and false explicitly, which overrides the default of true used for
        // absent entries.
        adapter.checkedStates.put(position, isChecked);
        Timber.d("onCheckedChanged---%d", this.position);
    }
}
