/*
 * Deselects a friend when its chip is tapped: removes the chip by its id key, drops the id and
 * name from the selection and unchecks the row under the section key captured when the chip was
 * made.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.data.model.bean.ChoiceBean;

class ChoiceFriendsActivity$4 implements View.OnClickListener {

    final ChoiceFriendsActivity activity;
    final ChoiceBean bean;
    final String sectionName;

    ChoiceFriendsActivity$4(ChoiceFriendsActivity activity, ChoiceBean bean, String sectionName) {
        this.activity = activity;
        this.bean = bean;
        this.sectionName = sectionName;
    }

    @Override
    public void onClick(View v) {
        activity.lineBreakLayout.removeKeyedView(bean.getId());
        // Long.valueOf makes this remove by value, not by index.
        activity.selectedIds.remove(Long.valueOf(bean.getId()));
        activity.selectedNames.remove(bean.getName());
        ChoiceFriendsActivity.updateItemChecked(activity, sectionName, bean.getId(), false);
    }
}
