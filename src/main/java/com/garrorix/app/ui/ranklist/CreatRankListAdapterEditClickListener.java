/*
 * On click, opens a text-edit dialog prefilled with the row's current content, tagged with
 * REQUEST_EDIT_OBJECT and the row position. The fragment's onDialogResult writes the edited text
 * back to the row at that position and refreshes the list.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.ui.custom.dialog.EditDialogCommonFragment;

class CreatRankListAdapterEditClickListener implements View.OnClickListener {
    final int position;
    final GarrorixRankinglistObjects objects;
    final CreateRankListThreeFragment$CreatRankListAdapter adapter;

    CreatRankListAdapterEditClickListener(CreateRankListThreeFragment$CreatRankListAdapter adapter, GarrorixRankinglistObjects objects, int position) {
        this.adapter = adapter;
        this.objects = objects;
        this.position = position;
    }

    /**
     * The row object is used only to prefill the dialog; the edit is applied by position, not
     * through this object reference.
     */
    @Override public void onClick(View view) {
        EditDialogCommonFragment.showEditDialog(adapter.fragment.getActivity(),CreateRankListThreeFragment.REQUEST_EDIT_OBJECT,adapter.fragment.getActivity().getString(R.string.ranklist_restaurant_edit_hint),objects.getContent(),position);
    }
}
