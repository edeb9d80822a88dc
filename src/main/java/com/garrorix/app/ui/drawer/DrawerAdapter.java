/*
 * Rows of the navigation drawer: icon and title of each DrawerItem, the selected row highlighted,
 * and on the favorites row the number of things the user has favorited.
 */
package com.garrorix.app.ui.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;

/**
 * Rows come from a fixed array. Selection and the favorites count live here and are pushed in by
 * the drawer fragment.
 */
public class DrawerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final DrawerItem[] items;
    /**
     * Defaults to 0, so the first row is highlighted until something else is selected.
     */
    private int selectedPosition;
    /**
     * Stays 0 until setCollectCount is called. A value of 0 or less hides the badge.
     */
    private long collectCount;

    public DrawerAdapter(Context context, DrawerItem[] items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * notifyDataSetChanged redraws the visible rows so the highlight moves at once.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same redraw, so the badge on the favorites row updates immediately.
     */
    public void setCollectCount(long count) {
        collectCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public DrawerItem getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's type. With createItems that equals the position.
        return items[position].getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep old state, so every view below is set again, including hiding the
        // badge.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.drawer_navigation_item, parent, false);
        }
        DrawerItem item = getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.drawer_navigation_item_image);
        TextView titleView = (TextView) view.findViewById(R.id.drawer_navigation_item_title);
        TextView countView = (TextView) view.findViewById(R.id.drawer_navigation_item_count);
        imageView.setImageResource(item.getIconRes());
        titleView.setText(item.getTitleRes());
        // The badge shows only on the FAVORITE entry and only for a positive count. A count of 12
        // shows "12"; 0 hides it.
        if (item.getType() == DrawerItem.FAVORITE && collectCount > 0) {
            countView.setText(String.valueOf(collectCount));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        // activated drives the row background and selected drives the title color. Both follow the
        // same position.
        view.setActivated(position == selectedPosition);
        titleView.setSelected(position == selectedPosition);
        return view;
    }
}
