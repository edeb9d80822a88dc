/*
 * Supplies the rows of the explore screen. Up to two keyword rows come first, the search history
 * (whose last word is the "clear history" entry) and the hot keywords; each word is a TextView that
 * reports its text to the OnTextViewClickListener. The explore entries follow: createView inflates
 * the row layout once and stores a view holder in the view's tag, and bindView reads that holder
 * back to show the entry's image and title.
 */
package com.garrorix.app.ui.explore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.ItemBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExploreRestaurantAdapter extends ItemBaseAdapter<ExploreRestaurantAdapter$Enity> {

    private static final int TYPE_KEYWORDS = 0;
    private static final int TYPE_ENTRY = 1;

    private LayoutInflater inflater;
    private List<String> searchHistory = new ArrayList<String>();
    private List<String> hotKeywords = new ArrayList<String>();
    private ExploreRestaurantAdapter$OnTextViewClickListener onTextViewClickListener;

    public ExploreRestaurantAdapter(Activity activity, List<ExploreRestaurantAdapter$Enity> items, List<String> searchHistory, List<String> hotKeywords) {
        super(activity, items);
        inflater = LayoutInflater.from(activity);
        setKeywords(this.searchHistory, searchHistory);
        setKeywords(this.hotKeywords, hotKeywords);
    }

    public void setOnTextViewClickListener(ExploreRestaurantAdapter$OnTextViewClickListener listener) {
        onTextViewClickListener = listener;
    }

    public void setSearchHistory(List<String> searchHistory) {
        setKeywords(this.searchHistory, searchHistory);
        notifyDataSetChanged();
    }

    public void setHotKeywords(List<String> hotKeywords) {
        setKeywords(this.hotKeywords, hotKeywords);
        notifyDataSetChanged();
    }

    private static void setKeywords(List<String> target, List<String> words) {
        target.clear();
        if (words != null) {
            target.addAll(words);
        }
    }

    private List<String> getKeywordRow(int position) {
        if (position == 0 && !searchHistory.isEmpty()) {
            return searchHistory;
        }
        return hotKeywords;
    }

    private int getKeywordRowCount() {
        return (searchHistory.isEmpty() ? 0 : 1) + (hotKeywords.isEmpty() ? 0 : 1);
    }

    @Override
    public int getCount() {
        return getKeywordRowCount() + super.getCount();
    }

    @Override
    public ExploreRestaurantAdapter$Enity getItem(int position) {
        int keywordRows = getKeywordRowCount();
        return position < keywordRows ? null : super.getItem(position - keywordRows);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getKeywordRowCount() ? TYPE_KEYWORDS : TYPE_ENTRY;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ENTRY;
    }

    @Override
    public View newView(int position, View convertView) {
        if (getItemViewType(position) == TYPE_KEYWORDS) {
            return inflater.inflate(R.layout.item_explore_keywords, null);
        }
        // Recycled views already carry their holder, so only new ones are inflated and tagged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_explore_restaurant, null);
            convertView.setTag(new ExploreRestaurantAdapter$ViewHolder(convertView));
        }
        return convertView;
    }

    @Override
    public void bindView(int position, View convertView) {
        if (getItemViewType(position) == TYPE_KEYWORDS) {
            bindKeywords(position, convertView);
            return;
        }

        ExploreRestaurantAdapter$ViewHolder holder = (ExploreRestaurantAdapter$ViewHolder) convertView.getTag();
        ExploreRestaurantAdapter$Enity item = getItem(position);
        holder.imageView.setImageResource(item.imageRes);
        holder.textView.setText(item.title);

    }

    private void bindKeywords(int position, View view) {
        List<String> words = getKeywordRow(position);
        TextView titleView = (TextView) view.findViewById(R.id.explore_keywords_title);
        titleView.setText(words == searchHistory ? R.string.explore_search_history : R.string.explore_hot_keywords);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.explore_keywords_container);
        container.removeAllViews();
        for (final String word : words) {
            TextView wordView = (TextView) inflater.inflate(R.layout.item_explore_keyword, container, false);
            wordView.setText(word);
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTextViewClickListener != null) {
                        onTextViewClickListener.onTextViewClick(word);
                    }
                }
            });
            container.addView(wordView);
        }
    }

    protected ExploreRestaurantAdapter() {
        super(null);
    }

}
