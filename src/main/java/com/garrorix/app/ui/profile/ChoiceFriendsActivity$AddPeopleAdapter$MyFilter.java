/*
 * Filters the adapter's sections by a typed prefix. On first use it copies the adapter's current
 * groups as the unfiltered source. Each later query searches that copy in section order, and
 * publishResults swaps the result into the adapter's groups and refreshes the list. A friend
 * matches when any space-separated word of its pinyin or name starts with the lower-cased query; a
 * null or empty query restores the full copy.
 */
package com.garrorix.app.ui.profile;

import android.util.Pair;
import android.widget.Filter;

import com.garrorix.app.data.model.bean.ChoiceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ChoiceFriendsActivity$AddPeopleAdapter$MyFilter extends Filter {

    /**
     * Snapshot of the full section list; refilled from adapter.groups only while it is null or
     * empty.
     */
    private List<Pair<String, List<ChoiceBean>>> originalSections;

    final ChoiceFriendsActivity$AddPeopleAdapter adapter;

    ChoiceFriendsActivity$AddPeopleAdapter$MyFilter(
            ChoiceFriendsActivity$AddPeopleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence filterStr) {
        FilterResults results = new FilterResults();
        if (originalSections == null || originalSections.size() == 0) {
            // Taken before any result is published, because publishResults replaces adapter.groups
            // with filtered lists.
            originalSections = new ArrayList<>(adapter.groups);
        }

        if (filterStr != null && filterStr.length() != 0) {
            filterStr = filterStr.toString().toLowerCase(Locale.getDefault());
            List<Pair<String, List<ChoiceBean>>> refreshedSection = originalSections;
            List<Pair<String, List<ChoiceBean>>> filteredSection = new ArrayList<>();
            int originalSize = refreshedSection.size();
            for (int i = 0; i < originalSize; ++i) {
                Pair<String, List<ChoiceBean>> section = refreshedSection.get(i);
                String sectionKey = section.first;
                List<ChoiceBean> originalChilds = section.second;
                int childSize = originalChilds.size();
                for (int j = 0; j < childSize; ++j) {
                    ChoiceBean choiceBean = originalChilds.get(j);
                    String allStr = choiceBean.getPinyin() + " " + choiceBean.getName(); // pinyin and name, matched word by word
                    // For example, if pinyin holds "li lm" and the name is "Li", the words are li,
                    // lm and Li, so the query "lm" matches the second word.
                    String[] allStrArray = allStr.split(" ");
                    for (String fieldStr : allStrArray) {
                        if (!fieldStr.toLowerCase(Locale.getDefault()).startsWith((String) filterStr)) {
                            continue;
                        }

                        // Matches arrive grouped by section because the outer loop walks sections
                        // in order, so only the last filtered section has to be checked before a
                        // new one is started.
                        int sectionSize = filteredSection.size();
                        if (sectionSize == 0) {
                            List<ChoiceBean> selectedChilds = new ArrayList<>();
                            selectedChilds.add(choiceBean);
                            filteredSection.add(new Pair(sectionKey, selectedChilds));
                        } else {
                            Pair<String, List<ChoiceBean>> pair = filteredSection.get(sectionSize - 1);
                            if (pair.first.equals(sectionKey)) {
                                pair.second.add(choiceBean);
                            } else {
                                List<ChoiceBean> selectedChilds = new ArrayList<>();
                                selectedChilds.add(choiceBean);
                                filteredSection.add(new Pair<>(sectionKey, selectedChilds));
                            }
                        }
                        // Stops at the first matching word, so a friend is added at most once.
                        break;
                    }

                }
            }

            results.values = filteredSection;
            // count is the number of sections, not of friends.
            results.count = filteredSection.size();
        } else {
            results.values = originalSections;
            results.count = originalSections.size();
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread, so the swap and the refresh happen where the list reads its data.
        adapter.groups = (List<Pair<String, List<ChoiceBean>>>) results.values;
        adapter.notifyDataSetChanged();
    }
}
