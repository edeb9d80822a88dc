/*
 * Adapts the activity's users list to friend rows and keeps one checked flag per position in
 * checkedStates. Row clicks flip one flag, setAllChecked writes every flag, and the activity reads
 * the flags in largePressed. getView reuses a row view together with its holder and draws the
 * check icon from the flag.
 */
package com.garrorix.app.ui.unlogin;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.ui.custom.AvatarView;

import java.util.List;

class RegistrationSNSFriendActivity$ContactsAdapter extends BaseAdapter {
   SparseBooleanArray checkedStates;
   private LayoutInflater inflater;
   private List<GarrorixUser> users;

   public RegistrationSNSFriendActivity$ContactsAdapter(Context context, List<GarrorixUser> users) {
      this.users = users;
      // The capacity is only a size hint. The activity passes its list before the friends load, so
      // it starts at 0 and grows as flags are put.
      this.checkedStates = new SparseBooleanArray(users.size());
      this.inflater = LayoutInflater.from(context);
   }

   public SparseBooleanArray getCheckedStates() {
      return this.checkedStates;
   }

   /**
    * Writes flags only for positions 0 to getCount minus 1. With no friends loaded nothing is
    * stored, and rows added later start unchecked.
    */
   public void setAllChecked(boolean isChecked) {
      int length = this.getCount();

      for(int i = 0; i < length; ++i) {
         this.checkedStates.put(i, isChecked);
      }

      this.notifyDataSetChanged();
   }

   public int getCount() {
      // A null list counts as empty here, but getItem does not check for null.
      return this.users != null?this.users.size():0;
   }

   public Object getItem(int position) {
      return this.users.get(position);
   }

   public long getItemId(int position) {
      // Rows are identified by their position, which matches the keys in checkedStates.
      return position;
   }

   public View getView(int position, View v, ViewGroup parent) {
      RegistrationSNSFriendActivity$ViewsHolderChild child;
      // A new row is inflated only when there is no view to recycle. Its child views are looked up
      // once and kept in a holder stored as the view's tag.
      if(v == null) {
         v = this.inflater.inflate(R.layout.item_weibo_friend_choice_layout, null);
         child = new RegistrationSNSFriendActivity$ViewsHolderChild();
         child.nickName = (TextView)v.findViewById(R.id.item_fans_attention_name_textview);
         child.avatar = (AvatarView)v.findViewById(R.id.item_fans_attention_icon_imagebutton);
         child.verifyText = (TextView)v.findViewById(R.id.people_page_level_button);
         child.checkIcon = (ImageView)v.findViewById(R.id.item_fans_attention_checkbox);
         v.setTag(child);
      } else {
         child = (RegistrationSNSFriendActivity$ViewsHolderChild)v.getTag();
      }

      GarrorixUser user = (GarrorixUser)this.getItem(position);
      // The verify label is hidden with INVISIBLE (4), so rows keep the same layout whether or not
      // the user is verified.
      child.verifyText.setVisibility(user.isVerify()?0:4);
      child.nickName.setText(user.getNickName());
      child.avatar.setAvatar(user.getAvatarUrl(), 0L);
      // The icon is set from the stored flag on every bind, so a recycled row never keeps the
      // previous row's icon.
      if(this.checkedStates.get(position, false)) {
         child.checkIcon.setImageResource(R.drawable.ic_friend_checked);
      } else {
         child.checkIcon.setImageResource(R.drawable.ic_friend_unchecked);
      }

      // A new listener is set on each bind, so a recycled view flips the position it now shows and
      // not the one it was first made for.
      v.setOnClickListener(new RegistrationSNSFriendActivity$ContactsAdapter$1(this, position));
      return v;
   }
}
