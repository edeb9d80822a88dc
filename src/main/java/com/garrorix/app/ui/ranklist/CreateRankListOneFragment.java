/*
 * First creation step, where the user types the list name. The name field is prefilled from the
 * argument list's title when that title is non-empty. Pressing Enter and choosing the menu action
 * both run submitName, which checks the text and hands it to the host through toggleListener. The
 * home action finishes the activity.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.ToastHelper;

/**
 * 创建排行榜第一步，输入名称
 */
public class CreateRankListOneFragment extends CreateRankListBaseFragment {
    private EditText nameEditText;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_rankinglist_one, null);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameEditText = (EditText) view.findViewById(R.id.create_rankinglist_name);
        nameEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 1. 当按下回车键时
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 2. 提交名称
                    submitName();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself after the name is submitted.
                return false;
            }
        });
        
        if(hasPostRankinglist()) {
            String title = getPostRankinglist().getTitle();
            // A null or empty title leaves the field as inflated, so it is never overwritten with
            // blank text.
            if(!TextUtils.isEmpty(title)) {
                nameEditText.setText(title);
            }
        }
    }

    @Override
    public void onResume() {
        // Forces the soft keyboard to show each time this step comes back to the foreground.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.rankinglist_menu_name, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        boolean result;
        switch (itemId) {
        case R.id.rankinglist_menu_name:
            submitName();
            result = true;
            break;
        case android.R.id.home:
            getActivity().finish();
            result = true;
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
        }

        return result;
    }
    
    /**
     * Rejects an empty name, or one longer than 14 characters, with a toast: a 14-character name
     * passes and a 15-character name fails. Only a valid name reaches the listener, tagged with
     * KEYCODE_ENTER as its code, and the keyboard is hidden only in that case.
     */
    final void submitName(){
        String rankListName = nameEditText.getText().toString();
        if (TextUtils.isEmpty(rankListName)) {
            ToastHelper.show2(getActivity().getApplicationContext(), "榜单名称不能为空");
        } else if (rankListName.length() > 14) {
            ToastHelper.show2(getActivity().getApplicationContext(), "榜单名称过长拉~");
        } else {
            toggleListener.onNameEntered(rankListName, KeyEvent.KEYCODE_ENTER);
            KeyboardUtil.hideKeyboard(nameEditText);
        }
    }
}
