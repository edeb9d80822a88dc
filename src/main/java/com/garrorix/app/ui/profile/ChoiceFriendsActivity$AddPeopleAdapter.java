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
      int i = 0;
      try
      {
        for (int j = 0; j < this.groups.size(); j++)
        {
          int k = ((List)((Pair)this.groups.get(j)).second).size();
          i += k;
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return i;
    }

    public ChoiceBean getChoiceBean(int paramInt)
    {
      int i = 0;
      for (int j = 0; ; j++)
      {
        if (j >= this.groups.size())
          return null;
        if ((paramInt >= i) && (paramInt < i + ((List)((Pair)this.groups.get(j)).second).size()))
          return (ChoiceBean)((List)((Pair)this.groups.get(j)).second).get(paramInt - i);
        i += ((List)((Pair)this.groups.get(j)).second).size();
      }
    }

    @Override
    public Object getItem(int paramInt)
    {
      return getChoiceBean(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
      return paramInt;
    }

    @Override
    public int getPositionForSection(int paramInt)
    {
      if (paramInt < 0)
        paramInt = 0;
      while (true)
      {
        if (paramInt >= this.groups.size())
          paramInt = this.groups.size() - 1;
        int i = 0;
        for (int j = 0; ; j++)
        {
          if (j >= this.groups.size())
            return 0;
          if (paramInt == j)
            return i;
          i += ((List)((Pair)this.groups.get(j)).second).size();
        }
      }
    }

    @Override
    public int getSectionForPosition(int paramInt)
    {
      int i = 0;
      for (int j = 0; ; j++)
      {
        if (j >= this.groups.size())
          return -1;
        if ((paramInt >= i) && (paramInt < i + ((List)((Pair)this.groups.get(j)).second).size()))
          return j;
        i += ((List)((Pair)this.groups.get(j)).second).size();
      }
    }

    public String[] getSectionTitles()
    {
      String[] arrayOfString = new String[this.groups.size()];
      for (int i = 0; ; i++)
      {
        if (i >= this.groups.size())
          return arrayOfString;
        arrayOfString[i] = ((String)((Pair)this.groups.get(i)).first);
      }
    }

    @Override
    public Object[] getSections()
    {
      return getSectionTitles();
    }

    @Override
    public View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      ChoiceFriendsActivity$ViewsHolderChild localViewsHolderChild;
      if (paramView == null)
      {
        paramView = this.inflater.inflate(R.layout.item_addpeople_list_child, null);
        localViewsHolderChild = new ChoiceFriendsActivity$ViewsHolderChild();
        localViewsHolderChild.avatar = ((AvatarView)paramView.findViewById(R.id.item_addpeople_imageview));
        localViewsHolderChild.title = ((TextView)paramView.findViewById(R.id.item_addpeople_textView));
        localViewsHolderChild.checkIcon = ((ImageView)paramView.findViewById(R.id.item_addpeople_selected_imageview));
        paramView.setTag(localViewsHolderChild);
      }
      else
      {
        localViewsHolderChild = (ChoiceFriendsActivity$ViewsHolderChild)paramView.getTag();
      }
      ChoiceBean localChoiceBean = getChoiceBean(paramInt);
      // a pending check is applied once and then cleared
      if (localChoiceBean.isPendingCheck())
      {
        ChoiceFriendsActivity.updateItemChecked(this.activity, localChoiceBean.getSectionKey(), localChoiceBean.getId(), true);
        localChoiceBean.setPendingCheck(false);
      }
      Boolean localBoolean = Boolean.valueOf(false);
      Map localMap = (Map)this.activity.checkedStates.get(localChoiceBean.getSectionKey());
      if (localMap != null)
        localBoolean = (Boolean)localMap.get(localChoiceBean.getId());
      if ((localBoolean != null) && (localBoolean.booleanValue()))
        localViewsHolderChild.checkIcon.setVisibility(View.VISIBLE);
      else
        localViewsHolderChild.checkIcon.setVisibility(View.INVISIBLE);
      localViewsHolderChild.avatar.setAvatar(localChoiceBean.getAvatarUrl(), 0L);
      localViewsHolderChild.title.setText(localChoiceBean.getName());
      return paramView;
    }

    @Override
    protected void loadPage(int paramInt)
    {
    }

    @Override
    protected void bindItemView(View paramView, int paramInt, boolean paramBoolean)
    {
      if (paramBoolean)
      {
        paramView.findViewById(R.id.item_addpeople_group_layout).setVisibility(View.VISIBLE);
        ((TextView)paramView.findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(paramInt)]);
        return;
      }
      paramView.findViewById(R.id.item_addpeople_group_layout).setVisibility(View.GONE);
    }

    @Override
    public void bindSection(View paramView, int paramInt1, int paramInt2)
    {
      ((TextView)((ViewGroup)paramView).findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(paramInt1)]);
    }

    public Filter getFilter()
    {
      if (this.filter == null)
        this.filter = new ChoiceFriendsActivity$AddPeopleAdapter$MyFilter(this);
      return this.filter;
    }
  }
