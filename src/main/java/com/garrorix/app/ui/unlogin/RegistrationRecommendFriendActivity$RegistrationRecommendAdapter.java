/*
 * Feeds the list rows from a fixed list of option beans and keeps one checked flag per row in
 * checkedStates, where an absent entry counts as checked. Rows reuse views through a view holder.
 * The row checkbox and the activity's item click listener both write into the same sparse array,
 * and the activity reads it when the next button is pressed.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;

import java.util.List;

class RegistrationRecommendFriendActivity$RegistrationRecommendAdapter
        extends BaseAdapter {


    SparseBooleanArray checkedStates;

    @Override
    public Object getItem(int position) {
        return getRecommendBean(position);
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    RegistrationRecommendFriendActivity$RegistrationRecommendAdapter(List<RegistrationRecommendFriendActivity$RecommendBean> recommendBeans
            , Activity activity) {
        this.recommendBeans = recommendBeans;
        this.activity = activity;
        // Capacity is only a size hint; entries start absent, so every row shows as checked at
        // first.
        checkedStates = new SparseBooleanArray(recommendBeans.size() + 1);
    }

    @Override
    public int getCount() {
        return recommendBeans.size();
    }

    public RegistrationRecommendFriendActivity$RecommendBean getRecommendBean(int position) {
        return recommendBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final RegistrationRecommendFriendActivity$ViewsHolderChild viewHolder;
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(R.layout.activity_registration_recommend_child_item_view, null);
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            viewHolder = new RegistrationRecommendFriendActivity$ViewsHolderChild();
            viewHolder.title = (TextView) view.findViewById(R.id.textview);
            viewHolder.image = (ImageView) view.findViewById(R.id.imageview);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RegistrationRecommendFriendActivity$ViewsHolderChild) convertView.getTag();
            view = convertView;
        }
        RegistrationRecommendFriendActivity$RecommendBean recommendBean = getRecommendBean(position);
        viewHolder.title.setText(recommendBean.getTitle());
        viewHolder.image.setImageBitmap(recommendBean.getImage());
        // Clearing the listener first matters on a recycled view: otherwise setChecked would fire
        // the old listener and write this row's state under the earlier row's position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(checkedStates.get(position, true));
        viewHolder.checkBox.setOnCheckedChangeListener(new RegistrationRecommendFriendActivity$RegistrationRecommendAdapter$1(this, position));
        return view;
    }

    private List<RegistrationRecommendFriendActivity$RecommendBean> recommendBeans;
    private Activity activity;
}
