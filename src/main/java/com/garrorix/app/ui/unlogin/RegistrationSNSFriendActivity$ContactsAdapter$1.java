/*
 * Flips one row's checked state when that row is clicked, then redraws the list.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;

class RegistrationSNSFriendActivity$ContactsAdapter$1 implements View.OnClickListener {
   final RegistrationSNSFriendActivity$ContactsAdapter adapter;
   final int position;

   RegistrationSNSFriendActivity$ContactsAdapter$1(RegistrationSNSFriendActivity$ContactsAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View v) {
      // Missing entries read as false, so a first click on position 2 stores true and a second
      // click stores false. The position is the one captured when the row was last bound.
      this.adapter.checkedStates.put(this.position, !this.adapter.checkedStates.get(this.position, false));
      this.adapter.notifyDataSetChanged();
   }
}
