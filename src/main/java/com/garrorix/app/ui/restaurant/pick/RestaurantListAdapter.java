/*
 * Backs a list of restaurants with its own list of entries, which the constructor and
 * addRestaurants fill and clear empties, each change followed by a redraw notice. getView inflates
 * the given row layout only when no recycled row is offered and caches its three text views in a
 * ViewsHolder tag. It then fills them with the name, a formatted distance and an
 * area-plus-category line.
 */
package com.garrorix.app.ui.restaurant.pick;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.utils.DistanceUtils;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Entries are copied into this list rather than holding the caller's list, so clear() empties
     * only the adapter's copy.
     */
    private List<GarrorixRestaurant> restaurants = new ArrayList<GarrorixRestaurant>();
    private int layoutResId;

    public RestaurantListAdapter(Context context, List<GarrorixRestaurant> restaurants, int layoutResId) {
        this.layoutResId = layoutResId;
        // A null or empty list leaves the adapter empty; the picker activity passes null and adds
        // rows later.
        if (restaurants != null && restaurants.size() > 0) {
            this.restaurants.addAll(restaurants);
        }
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear() {
        restaurants.clear();
        // Notifying makes the list view query getCount again and rebind its rows; without it the
        // old rows stay on screen.
        notifyDataSetChanged();
    }

    public void addRestaurants(List<GarrorixRestaurant> restaurants) {
        if (restaurants != null) {
            this.restaurants.addAll(restaurants);
        }
        // The notice is sent even when null is passed, which just redraws the unchanged rows.
        notifyDataSetChanged();
    }

    private String formatDistance(Double distance) {
        return DistanceUtils.formatDistance(distance);
    }

    @Override
    public int getCount() {
        return restaurants.size();
    }

    public GarrorixRestaurant getRestaurant(int position) {
        // Positions past the entries throw IndexOutOfBoundsException, so callers check against
        // getCount first.
        return restaurants.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRestaurant(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewsHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            holder = new ViewsHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.garrorix_list_item_top_title);
            holder.distanceView = (TextView) convertView.findViewById(R.id.garrorix_list_item_city);
            holder.categoryView = (TextView) convertView.findViewById(R.id.garrorix_list_item_category);
            // The holder rides on the view's tag so a recycled row reuses its text views and skips
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewsHolder) convertView.getTag();
        }

        GarrorixRestaurant restaurant = getRestaurant(position);

        holder.nameView.setText(restaurant.getRestaurantName());
        // A distance of exactly zero is shown as blank text rather than formatted.
        if (restaurant.getDistance() == 0) {
            holder.distanceView.setText("");
        } else {
            holder.distanceView.setText(formatDistance(restaurant.getDistance()));
        }

        // With area "Downtown" and category "Noodles" this gives "Downtown Noodles", with only the
        // area "Downtown " (trailing space), and with neither an empty string.
        StringBuffer buffer = new StringBuffer();

        if (!TextUtils.isEmpty(restaurant.getAreaName())) {
            buffer.append(restaurant.getAreaName()).append(" ");
        }
        if (!TextUtils.isEmpty(restaurant.getCategoryName())) {
            buffer.append(restaurant.getCategoryName());
        }
        holder.categoryView.setText(buffer.toString());

        return convertView;
    }

    static class ViewsHolder {
        TextView nameView;
        TextView distanceView;
        TextView categoryView;
    }
}
