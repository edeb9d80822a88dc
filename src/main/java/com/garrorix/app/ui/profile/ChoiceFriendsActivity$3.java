/*
 * Toggles a friend's selection when its list row is tapped. The state is read from the activity's
 * per-section map of id to checked flag, with a missing section or id counting as unchecked. A
 * checked friend is removed from the selected names, the selected ids and the chip row; an
 * unchecked one is added and given a chip. The inverse state is then written back through
 * updateItemChecked, which also refreshes the adapter.
 */
package com.garrorix.app.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.garrorix.app.data.model.bean.ChoiceBean;

import java.util.HashMap;
import java.util.Map;

class ChoiceFriendsActivity$3 implements AdapterView.OnItemClickListener {

    final ChoiceFriendsActivity activity;

    ChoiceFriendsActivity$3(ChoiceFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChoiceBean bean = activity.adapter.getChoiceBean(position);
        String sectionKey = bean.getSectionKey();
        Map<String, Boolean> checkedStates = activity.checkedStates.get(sectionKey);
        if (checkedStates == null) {
            checkedStates = new HashMap<>();
        }

        Boolean checked = checkedStates.get(bean.getId());
        if (checked == null) {
            checked = false;
        }

        if (checked) {
           activity.selectedNames.remove(bean.getName());
           // Long.valueOf turns the String id into a boxed Long, so List.remove(Object) removes by
           // value rather than by index.
           activity.selectedIds.remove(Long.valueOf(bean.getId()));
           activity.lineBreakLayout.removeKeyedView(bean.getId());
        } else {
           activity.selectedNames.add(bean.getName());
           activity.selectedIds.add(Long.valueOf(bean.getId()));
           activity.addSelectedChip(bean, sectionKey);
            // Clearing a non-empty search also fires the text watcher with an empty string, which
            // restores all sections.
            if (activity.searchEditText.getText().toString().length() > 0) {
                activity.searchEditText.setText("");
            }
        }

        ChoiceFriendsActivity.updateItemChecked(activity, sectionKey, bean.getId(), !checked);
    }
}
