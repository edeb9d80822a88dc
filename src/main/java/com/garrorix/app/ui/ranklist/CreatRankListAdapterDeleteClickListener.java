/*
 * On click, shows a confirmation dialog for deleting one row, tagged with REQUEST_DELETE_OBJECT
 * and the row position captured when the adapter bound it. The fragment's onDialogResult removes
 * that row on a positive result.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;

class CreatRankListAdapterDeleteClickListener implements View.OnClickListener {
    final int position;
    final CreateRankListThreeFragment$CreatRankListAdapter adapter;

    /**
     * The position is fixed when the row is bound; getView creates a new listener on every bind,
     * so it follows the row's current position.
     */
    CreatRankListAdapterDeleteClickListener(CreateRankListThreeFragment$CreatRankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        new CommonDialogFragment.CommonDialogBuild(adapter.fragment.getActivity())
                .setRequestCode(CreateRankListThreeFragment.REQUEST_DELETE_OBJECT)
                .setTitleRes(R.string.dialog_title_hint)
                .setMessage(adapter.fragment.getString(R.string.ranklist_restaurant_delete_hint))
                .setPosition(position)
                .build();
    }
}
