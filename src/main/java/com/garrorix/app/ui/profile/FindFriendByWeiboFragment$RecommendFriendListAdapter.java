/*
 * Backs a sectioned list of friend suggestions, where each section is a pair of a title and its
 * items, and flat list positions map onto sections by adding up section sizes in order. Items are
 * either GarrorixUser rows, which show verification, a subtitle and a follow button, or WeiboUser
 * rows, which show an invite button. Follow toggling runs through requestFollow, which shows a
 * progress dialog and calls the fragment's userService with the result observed on the main
 * thread. onFollowChanged then updates the user and refreshes the list, and showFollowError
 * reports a failure. The static access methods let other classes in the package reach these
 * private methods.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.weibo.WeiboUser;
import com.garrorix.app.ui.custom.AmazingAdapter;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class FindFriendByWeiboFragment$RecommendFriendListAdapter extends AmazingAdapter
{
    final FindFriendByWeiboFragment fragment;
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Each Pair holds a section title as first and that section's items as second; the item lists'
     * sizes drive every position lookup below.
     */
    private List<Pair<String, List<Object>>> sections;
    private float density;

    /**
     * Forwards to showFollowError, where the flag is the follow state before the failed request.
     */
    static void access$3300(FindFriendByWeiboFragment$RecommendFriendListAdapter adapter, boolean following)
    {
        adapter.showFollowError(following);
    }

    static void access$3400(FindFriendByWeiboFragment$RecommendFriendListAdapter adapter, boolean following, GarrorixUser user)
    {
        adapter.onFollowChanged(following, user);
    }

    /**
     * Forwards to requestFollow, so code outside the adapter can start a follow or unfollow for a
     * row.
     */
    static void access$3500(FindFriendByWeiboFragment$RecommendFriendListAdapter adapter, boolean following, GarrorixUser user, int position)
    {
        adapter.requestFollow(following, user, position);
    }

    @Override
    public Object[] getSections()
    {
        return getSectionTitles();
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 0 is a GarrorixUser row and type 1 is anything else, including null past the end,
        // so each kind of row is recycled only into its own kind.
        if ((getItem(position) instanceof GarrorixUser))
            return 0;
        return 1;
    }

    public FindFriendByWeiboFragment$RecommendFriendListAdapter(FindFriendByWeiboFragment ownerFragment, Activity ownerActivity, List sectionList)
    {
        fragment = ownerFragment;
        activity = ownerActivity;
        sections = sectionList;
        inflater = LayoutInflater.from(ownerActivity);
        density = GarrorixApp.get(ownerActivity).getDensity();
    }

    @Override
    public int getCount()
    {
        int i;
        int count = 0;
        // If any section access throws, the stack trace is printed and the sum reached so far is
        // returned instead.
        try
        {
            for (i = 0; i < sections.size(); i++)
                count = (count + ((List)sections.get(i).second).size());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return count;
    }
    

    @Override
    public Object getItem(int position)
    {
        int i = 0;
        // Walks sections while i holds the first flat position of section j. With sizes [3, 2],
        // position 4 misses 0..2, so i becomes 3, and it falls in 3..4, which returns item 4 - 3 =
        // 1 of the second section.
        for (int j = 0; j < this.sections.size(); j++)
        {
            if ((position >= i) && (position < i + ((List)((Pair)this.sections.get(j)).second).size()))
                return ((List)((Pair)this.sections.get(j)).second).get(position - i);
            i += ((List)((Pair)this.sections.get(j)).second).size();
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    protected void loadPage(int page)
    {
    }

    @Override
    protected void bindItemView(View view, int position, boolean displayHeader)
    {
        // When displayHeader is true the inline group header shows the title of the section that
        // holds this position; otherwise the header is hidden.
        if (displayHeader)
        {
            view.findViewById(R.id.group_layout).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(position)]);
            return;
        }
        view.findViewById(R.id.group_layout).setVisibility(View.GONE);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        Object item = getItem(position);
      
        FindFriendByWeiboFragment$ViewsHolder holder;        
        // New rows are inflated once and their child views cached in a holder on the tag; recycled
        // rows reuse that holder.
        if (convertView == null)
        {
        	convertView = this.inflater.inflate(R.layout.item_fans_attention_layout, null);
        	holder = new FindFriendByWeiboFragment$ViewsHolder();
        	holder.nickName = ((TextView)convertView.findViewById(R.id.item_fans_attention_name_textview));            
        	holder.subtitle = ((TextView)convertView.findViewById(R.id.item_fans_attention_content_textview));
        	holder.avatar = ((AvatarView)convertView.findViewById(R.id.item_fans_attention_icon_imagebutton));
            holder.followButton = ((TextView)convertView.findViewById(R.id.item_fans_attention_button));
            holder.verifyIcon = ((TextView)convertView.findViewById(R.id.people_page_level_button));
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
            
        } else
        {
        	holder = (FindFriendByWeiboFragment$ViewsHolder)convertView.getTag();
        }
        
        // Divider visibility is set on both branches because a recycled row may carry the state of
        // another position.
        int i = getSectionForPosition(position);
        
        // 最后一项底部分隔线隐藏
        if (isLastInSection(i, position))
        	holder.divider.setVisibility(View.GONE);
        else
        	holder.divider.setVisibility(View.VISIBLE);
        
        if ((item instanceof GarrorixUser))
        {
            GarrorixUser garrorixUser = (GarrorixUser)item;
            if (garrorixUser != null)
            {                
                // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or
                // not the user is verified.
                if (garrorixUser.isVerify())
                    holder.verifyIcon.setVisibility(View.VISIBLE);
                else
                    holder.verifyIcon.setVisibility(View.INVISIBLE);
               
                // Any exception from loading the avatar is printed, and the rest of the row is
                // still filled in.
                try {                	
					holder.avatar.setAvatar(garrorixUser.getAvatarUrl(), garrorixUser.getUserId());
				} catch (Exception e) {					
					e.printStackTrace();
				}              
                
                holder.nickName.setText(garrorixUser.getNickName());
               
                // Top-10 users get a subtitle of city name, feed count and a reviews label, hidden
                // when the city is empty; other users show their verify reason, hidden when empty.
                if (garrorixUser.isTop10())
                {
                    if ((TextUtils.isEmpty(garrorixUser.getCityName())))
                    	holder.subtitle.setVisibility(View.GONE);
                    else
                    {
                    	holder.subtitle.setVisibility(View.VISIBLE);
                    	holder.subtitle.setText(garrorixUser.getCityName() + "  " + garrorixUser.getFeedCount() + " 条点评" + "  ");
                    }
                } else
                {
                
                   if (TextUtils.isEmpty(garrorixUser.getVerifyReason()))
                	   holder.subtitle.setVisibility(View.GONE);
                   else
                   {
                	    holder.subtitle.setVisibility(View.VISIBLE);
                		holder.subtitle.setText(garrorixUser.getVerifyReason());
                   }
                }
               

                holder.followButton.setVisibility(View.VISIBLE);
                // The button style follows the user's current flag, so after onFollowChanged flips
                // it and the list refreshes, the row redraws with the new state.
                if (garrorixUser.isFollowing())
                {
                	holder.followButton.setText("已关注");
                	holder.followButton.setTextColor(this.fragment.getResources().getColor(R.color.garrorix_light_black));
                	holder.followButton.setBackgroundResource(R.drawable.widget_follow_btn_following_bg);                                        
                   
                } else
                {
                    holder.followButton.setText("关注");                    
                    holder.followButton.setTextColor(this.fragment.getResources().getColor(R.color.white));
                    holder.followButton.setBackgroundResource(R.drawable.bg_notification_follow_button);
                }
                                
                holder.followButton.setOnClickListener(new FindFriendByWeiboFragmentRecommendFriendListAdapterClosure(this, garrorixUser, position));
            }
        } else
        {        
        	WeiboUser weiboUser = (WeiboUser)item;
        	holder.nickName.setText(weiboUser.getName());
        	
        	// The Weibo profile image URL gets "/100" appended, and the avatar is given user id 0.
        	String avatarUrl = weiboUser.getProfileImageUrl();
        	avatarUrl = avatarUrl + "/100";
        	holder.avatar.setAvatar(avatarUrl, 0L);
               
        	holder.subtitle.setVisibility(View.GONE);
            
        	holder.followButton.setText("邀请");
        	holder.followButton.setTextColor(this.fragment.getResources().getColor(R.color.garrorix_light_black));
        	holder.followButton.setBackgroundResource(R.drawable.widget_follow_btn_following_bg); 

            
        	holder.followButton.setOnClickListener(new FindFriendByWeiboFragmentRecommendFriendListAdapterClosure2(this, weiboUser));
        }
        return convertView;
    }

    private void requestFollow(boolean following, GarrorixUser user, int position)
    {
        ProgressDialogCommonFragment progressDialog = ProgressDialogCommonFragment.show(this.activity, R.string.progress_loading);
        (!following ? this.fragment.userService.followUser(user.getUserId()) : this.fragment.userService.unfollowUser(user.getUserId()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FindFriendByWeiboFragmentRecommendFriendListAdapterClosure3(this, progressDialog, following, user));
    }

    private void showFollowError(boolean following)
    {
        // True means the user was being unfollowed, so the unfollow-failed message is shown;
        // otherwise the follow-failed one.
        if (following)
        {
            ToastHelper.show2(this.activity, "取消关注失败");
            return;
        }
        ToastHelper.show2(this.activity, "关注失败");
    }

    private void onFollowChanged(boolean following, GarrorixUser user)
    {
        // Mutates the shared user object in place, then redraws the list and marks the activity
        // result OK so the screen that started it can see a change.
        setUserFollowing(following, user);
        notifyDataSetChanged();
        this.activity.setResult(Activity.RESULT_OK);
    }

    private void setUserFollowing(boolean following, GarrorixUser user)
    {
        user.setFollowing(following);
    }

    @Override
    public void bindSection(View header, int position, int alpha)
    {
        ((TextView)((ViewGroup)header).findViewById(R.id.setting_item_group_textview)).setText(getSectionTitles()[getSectionForPosition(position)]);
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Out-of-range sections are clamped first: with two sections, section 5 becomes 1, and the
        // loop returns its start, 3 for sizes [3, 2]. With no sections the clamp gives -1, the
        // loop never matches, and 0 is returned.
        if (section < 0)
            section = 0;
        if (section >= this.sections.size())
            section = this.sections.size() - 1;
        int i = 0;
        for (int j = 0; j < this.sections.size(); j++)
        {
            if (section == j)
                return i;
            i += ((List)((Pair)this.sections.get(j)).second).size();
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        int i = 0;
        int j = 0;
        // j is the first flat position of section i. It returns -1 when the position lies past
        // every section.
        while (i < this.sections.size())
        {
            if ((position >= j) && (position < j + ((List)((Pair)this.sections.get(i)).second).size()))
                return i;
            j += ((List)((Pair)this.sections.get(i)).second).size();
            i++;
        }
        return -1;
    }
    
   
    /**
     * Sums sizes through the given section to find its last flat position: for section 1 with
     * sizes [3, 2], the count is 5, so only position 4 is last. It expects a valid section index,
     * not -1.
     */
    private boolean isLastInSection(int section, int position) {
        int count = 0;
       for (int i = 0; i <= section; i++)        	
            count = count + this.sections.get(i).second.size();       
        return (count - 1) == position;
    }

    public String[] getSectionTitles()
    {
        // Builds a new array of titles on each call, in section order, so index k matches the
        // section index returned by getSectionForPosition.
        String[] titles = new String[this.sections.size()];
        for (int i = 0; i < this.sections.size(); i++)
            titles[i] = ((String)((Pair)this.sections.get(i)).first);
        return titles;
    }
}
