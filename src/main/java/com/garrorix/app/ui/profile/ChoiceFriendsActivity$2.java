/*
 * Filters the friend list as the user types in the search field inside the chip layout. On every
 * change the field's whole current text, not just the changed span, goes to the adapter's filter,
 * which runs off the UI thread; nothing happens until buildFriendSections has created the adapter.
 */
package com.garrorix.app.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

class ChoiceFriendsActivity$2 implements TextWatcher {

    final ChoiceFriendsActivity activity;

    ChoiceFriendsActivity$2(ChoiceFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = activity.searchEditText.getText().toString();
        if (null != activity.adapter) {
            activity.adapter.getFilter().filter(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
