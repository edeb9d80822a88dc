/*
 * Passes the check-all box's state to the adapter, which selects or clears every loaded friend at
 * once.
 */
package com.garrorix.app.ui.unlogin;

import android.widget.CompoundButton;

class RegistrationSNSFriendActivity$2 implements CompoundButton.OnCheckedChangeListener {
   final RegistrationSNSFriendActivity activity;

   RegistrationSNSFriendActivity$2(RegistrationSNSFriendActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // contactsAdapter is null until initViews creates it, and initViews does that only after
      // attaching this listener.
      if(this.activity.contactsAdapter != null) {
         this.activity.contactsAdapter.setAllChecked(isChecked);
      }

   }
}
