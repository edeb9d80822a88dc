/*
 * Backs the city list. It holds the list passed to setCities, renders each city's name in a
 * single-TextView row, and offers a Filter that narrows the list by prefix match on each city's
 * abbreviations. The filter snapshots the adapter's list the first time it runs on a non-empty
 * list. Each later run feeds its result back through setCities, which replaces the list shown.
 */
package com.garrorix.app.ui.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectCityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays empty until setCities is called, so getCount returns 0 before any data arrives.
     */
    List<GarrorixCity> cities = Collections.emptyList();
    private SearchFilter searchFilter;

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    public SelectCityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        searchFilter = new SearchFilter(this);
    }

    /**
     * A null list is ignored and the previous list is kept.
     */
    public void setCities(List<GarrorixCity> cities) {
        if (cities != null) {
            this.cities = cities;
            notifyDataSetChanged();
        }
    }

    public Filter getSearchFilter() {
        return searchFilter;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    /**
     * An out-of-range position yields a fresh, empty GarrorixCity instead of throwing.
     */
    public GarrorixCity getCity(int position) {
        if (position < 0 || position >= cities.size()) {
            return new GarrorixCity();
        } else {
            GarrorixCity city = cities.get(position);
            return city;
        }
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position gives id 0.
        if (position < 0 || position >= cities.size()) {
            return 0;
        } else {
            return getCity(position).getCityId();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder viewHolder;
        // Rows are recycled. A row is inflated, and its TextView cached in the tag, only when
        // convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_city_layout, null);
            viewHolder = new Holder();
            viewHolder.textView = (TextView) ButterKnife.findById(convertView, R.id.text_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        GarrorixCity city = getCity(position);
        viewHolder.textView.setText(city.getCityName());
        return convertView;
    }

    private static class Holder {
        TextView textView;
    }

    private class SearchFilter extends Filter {

        private List<GarrorixCity> allCities;
        final SelectCityAdapter adapter;

        SearchFilter(SelectCityAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // The full list is copied from the adapter only while the snapshot is empty. Once
            // filled, later setCities calls do not change what searches run over.
            if (allCities == null || allCities.size() == 0) {
                allCities = new ArrayList<GarrorixCity>(adapter.cities);
            }
            if (charSequence != null && charSequence.length() != 0) {
                List<GarrorixCity> cities = new ArrayList<GarrorixCity>(allCities);
                // The query is lower-cased with the default locale and compared with startsWith.
                // Example: "Be" becomes "be", which matches "bei" but not "Bei".
                String seachString = charSequence.toString().toLowerCase(Locale.getDefault());
                int count = cities.size();
                List<GarrorixCity> newValues = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    GarrorixCity city = cities.get(i);
                    List<String> abs = city.getAbbreviations();
                    for (String abbreviation : abs) {
                        // break stops at the first abbreviation that matches, and the contains
                        // check keeps a city from being added twice.
                        if (abbreviation.startsWith(seachString)) {
                            if (!newValues.contains(city)) {
                                newValues.add(city);
                            }
                            break;
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            } else {
                // An empty or null query restores the full snapshot.
                results.values = allCities;
                results.count = allCities.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Filter calls this on the main thread; setCities then notifies the list, so the shown
            // rows become the filter result.
            List<GarrorixCity> values = (List<GarrorixCity>) filterResults.values;
            adapter.setCities(values);
        }
    }
}
