/*
 * Supplies rows for explore restaurant entries. createView inflates the row layout once and stores
 * a view holder in the view's tag, and bindView reads that holder back to show the entry's image
 * and title, so bindView needs a view that createView has already prepared.
 */
package com.garrorix.app.ui.explore;

import android.view.LayoutInflater;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.ItemBaseAdapter;

public class ExploreRestaurantAdapter extends ItemBaseAdapter<ExploreRestaurantAdapter$Enity> {

    private LayoutInflater inflater;


    @Override
    public View newView(int position, View convertView) {
        // Recycled views already carry their holder, so only new ones are inflated and tagged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_explore_restaurant, null);
            convertView.setTag(new ExploreRestaurantAdapter$ViewHolder(convertView));
        }
        return convertView;
    }

    @Override
    public void bindView(int position, View convertView) {

        ExploreRestaurantAdapter$ViewHolder holder = (ExploreRestaurantAdapter$ViewHolder) convertView.getTag();
        ExploreRestaurantAdapter$Enity item = getItem(position);
        holder.imageView.setImageResource(item.imageRes);
        holder.textView.setText(item.title);

    }

    protected ExploreRestaurantAdapter() {
        super(null);
    }

}
