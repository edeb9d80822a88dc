/*
 * Presents titled groups of ChoiceBean items as one flat, sectioned list. Every position lookup
 * walks the groups and adds up their sizes to turn a flat position into a group and an offset
 * within it. Each row's check mark is read from the owning activity's checkedStates map, keyed
 * first by section key and then by item id. A bean marked as pending-check is first pushed into
 * that map through the activity and then cleared.
 */
package com.garrorix.app.ui.profile;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.model.bean.ChoiceBean;
import com.garrorix.app.ui.custom.AmazingAdapter;
import com.garrorix.app.ui.custom.AvatarView;

import java.util.List;
import java.util.Map;

  class ChoiceFriendsActivity$AddPeopleAdapter extends AmazingAdapter
  {
    private ChoiceFriendsActivity$AddPeopleAdapter$MyFilter filter;
    final ChoiceFriendsActivity activity;
    /**
     * Each pair holds a section title as first and that section's beans as second, and the list
     * order is the display order.
     */
    List<Pair<String, List<ChoiceBean>>> groups;
    private LayoutInflater inflater;

    public ChoiceFriendsActivity$AddPeopleAdapter(ChoiceFriendsActivity activity, Context context, List groups)
    {
      super();
      this.activity = activity;
      this.groups = groups;
      this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
      // Sums every group's size, so groups of 3 and 2 give 5. If a group fails while summing, the
      // exception is logged and the partial total so far is returned.
      int i = 0;
      try
      {
        for (int j = 0; j < this.groups.size(); j++)
        {
          i += ((List)((Pair)this.groups.get(j)).second).size();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return i;
    }

    public ChoiceBean getChoiceBean(int position)
    {
      int i = 0;
      // Keeps a running start offset i. With groups of 3 and 2, position 4 fails group 0 (0 to 2),
      // then i becomes 3 and group 1 holds it, so item 1 of group 1 is returned. A position past
      // the end returns null.
      for (int j = 0; ; j++)
      {
        if (j >= this.groups.size())
          return null;
        if ((position >= i) && (position < i + ((List)((Pair)this.groups.get(j)).second).size()))
          return (ChoiceBean)((List)((Pair)this.groups.get(j)).second).get(position - i);
        i += ((List)((Pair)this.groups.get(j)).second).size();
      }
    }

    @Override
    public Object getItem(int position)
    {
      return getChoiceBean(position);
    }

    @Override
    public long getItemId(int position)
    {
      return position;
    }

    @Override
    public int getPositionForSection(int section)
    {
      // Clamps the section into the valid range, so a section of 5 with two groups becomes 1. If
      // there are no groups, the section becomes -1 and the inner loop returns 0.
      if (section < 0)
        section = 0;
      while (true)
      {
        if (section >= this.groups.size())
          section = this.groups.size() - 1;
        int i = 0;
        // Returns the total size of all groups before the chosen section. With groups of 3 and 2,
        // section 1 starts at 3.
        for (int j = 0; ; j++)
        {
          if (j >= this.groups.size())
            return 0;
          if (section == j)
            return i;
          i += ((List)((Pair)this.groups.get(j)).second).size();
        }
      }
    }

    @Override
    public int getSectionForPosition(int position)
    {
      int i = 0;
      // Uses the same cumulative walk as getChoiceBean but returns the group index, or -1 when the
      // position lies past every group.
      for (int j = 0; ; j++)
      {
        if (j >= this.groups.size())
          return -1;
        if ((position >= i) && (position < i + ((List)((Pair)this.groups.get(j)).second).size()))
          return j;
        i += ((List)((Pair)this.groups.get(j)).second).size();
      }
    }

    public String[] getSectionTitles()
    {
      String[] titles = new String[this.groups.size()];
      for (int i = 0; ; i++)
      {
        if (i >= this.groups.size())
          return titles;
        titles[i] = ((String)((Pair)this.groups.get(i)).first);
      }
    }

    @Override
    public Object[] getSections()
    {
      return getSectionTitles();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
      ChoiceFriendsActivity$ViewsHolderChild holder;
      if (convertView == null)
      {
        convertView = this.inflater.inflate(R.layout.item_addpeople_list_child, null);
        holder = new ChoiceFriendsActivity$ViewsHolderChild();
        holder.avatar = ((AvatarView)convertView.findViewById(R.id.item_addpeople_imageview));
        holder.title = ((TextView)convertView.findViewById(R.id.item_addpeople_textView));
        holder.checkIcon = ((ImageView)convertView.findViewById(R.id.item_addpeople_selected_imageview));
        convertView.setTag(holder);
      }
      else
      {
        holder = (ChoiceFriendsActivity$ViewsHolderChild)convertView.getTag();
      }
      ChoiceBean bean = getChoiceBean(position);
      // a pending check is applied once and then cleared
      if (bean.isPendingCheck())
      {
        ChoiceFriendsActivity.updateItemChecked(this.activity, bean.getSectionKey(), bean.getId(), true);
        bean.setPendingCheck(false);
      }
      // A missing section map or a missing id entry leaves the row unchecked.
      Boolean checked = Boolean.valueOf(false);
      Map sectionStates = (Map)this.activity.checkedStates.get(bean.getSectionKey());
      if (sectionStates != null)
        checked = (Boolean)sectionStates.get(bean.getId());
      if ((checked != null) && (checked.booleanValue()))
        holder.checkIcon.setVisibility(View.VISIBLE);
      else
        holder.checkIcon.setVisibility(View.INVISIBLE);
      holder.avatar.setAvatar(bean.getAvatarUrl(), 0L);
      holder.title.setText(bean.getName());
      return convertView;
    }

    @Override
    protected void loadPage(int page)
    {
    }

    @Override
    protected void bindItemView(View view, int position, boolean isSectionStart)
    {
      // Only the first row of a section shows the inline group header, labelled with that
      // section's title. Every other row hides it completely.
      if (isSectionStart)
      {
        view.findViewById(R.id.item_addpeople_group_layout).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(position)]);
        return;
      }
      view.findViewById(R.id.item_addpeople_group_layout).setVisibility(View.GONE);
    }

    @Override
    public void bindSection(View view, int position, int state)
    {
      ((TextView)((ViewGroup)view).findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(position)]);
    }

    public Filter getFilter()
    {
      // Created once on first request and then reused for every later call.
      if (this.filter == null)
        this.filter = new ChoiceFriendsActivity$AddPeopleAdapter$MyFilter(this);
      return this.filter;
    }
  }
