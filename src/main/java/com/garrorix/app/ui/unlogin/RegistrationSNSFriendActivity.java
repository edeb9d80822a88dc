/*
 * Shows the newly registered user's friends as a checkable list and lets them follow the chosen
 * ones before going to the home screen. onCreate builds the list with three header views and an
 * adapter over the shared users list. loadFriends then fills that list asynchronously through the
 * observer in $3. The done menu item runs largePressed, which joins the checked users' ids and
 * either goes straight home or sends one batchFollow call, whose result $1 handles. The adapter's
 * checkedStates, indexed by position in users, is the state shared by the check-all header box,
 * the row clicks and largePressed.
 */
package com.garrorix.app.ui.unlogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 注册成功后，显示好友列表
 */
public class RegistrationSNSFriendActivity extends GarrorixActivity {

    /**
     * Set by the view injector when ButterKnife.inject runs, and set again by findViewById in
     * initViews.
     */
    ListView listView;
    LinearLayout emptyLayout;
    View progressBar;

    @Inject
    UserService userService;

    /**
     * One list instance is shared with the adapter; $3 appends to it in place, so the adapter sees
     * the friends without being rebuilt.
     */
    List<GarrorixUser> users = new ArrayList<>();
    RegistrationSNSFriendActivity$ContactsAdapter contactsAdapter;
    private ProgressDialogCommonFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHomeAsUpEnabled(false);
        setContentView(R.layout.activity_registration_sns_friend);
        // Must run after setContentView, because the views it looks up come from that layout;
        // initViews and the load callbacks rely on listView, emptyLayout and progressBar being
        // set.
        ButterKnife.inject(this);
        setTitle("添加好友");

        initViews();
        // Runs after initViews because the friends callback calls notifyDataSetChanged on
        // contactsAdapter, which must already exist.
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_done, menu);
        return true;
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(String text) {
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // 完成关注
            case R.id.done:
                largePressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: returning true stops the default handling, which would finish the
        // activity, so the screen is left through the done item.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts HomeActivity with the unread-fetch extra, and FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing HomeActivity; this one then finishes. It is called by
     * largePressed and by $1 after a successful follow.
     */
    final void goToHome() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("extra_is_need_get_unread", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Goes home at once when no friends were loaded or none are checked; otherwise it follows all
     * checked users in one request.
     */
    private void largePressed() {

        if (users.size() == 0) {
            goToHome();
            return;
        }

        StringBuffer snsIdList = new StringBuffer();
        // Keys are indexes into users, the same ones the adapter uses, because row clicks store
        // the adapter position and not the list view position, which counts the headers.
        SparseBooleanArray checkedStates = this.contactsAdapter.getCheckedStates();
        int length = users.size();
        for (int i = 0; i < length; i++) {
            // Positions never touched have no entry and default to false, so they count as
            // unchecked.
            if (checkedStates.get(i, false)) {
                GarrorixUser user = users.get(i);

                // Example: if the users with ids 12 and 34 are checked, the buffer holds "12,34,";
                // the trailing comma is removed below, so "12,34" is sent.
                snsIdList.append(user.getUserId()).append(",");
            }
        }

        if (snsIdList.length() == 0) {
            goToHome();
        } else {
            showProgressDialog("关注中");
            // 去掉末尾的逗号
            snsIdList.deleteCharAt(snsIdList.length() - 1);
            // On a successful result $1 goes home; on failure it shows a toast and leaves the user
            // here, so done can be pressed again.
            GarrorixObservable.bindActivity(this, userService.batchFollow(snsIdList.toString()))
                    .subscribe(new RegistrationSNSFriendActivity$1(this));
        }
    }


    private void initViews() {
        listView = (ListView) findViewById(R.id.amazing_listview);
        // The headers are added before setAdapter. The first carries an icon and a description,
        // and the second is a plain header layout.
        View headerView = getLayoutInflater().inflate(R.layout.layout_list_icon_desc, null);
        ((ImageView) headerView.findViewById(R.id.icon)).setImageResource(R.drawable.icon_done_friend);
        ((TextView) headerView.findViewById(R.id.description)).setText("关注你身边的好友，可以获取他们最新的美食动态，不错过任何值得一去的地方。");
        listView.addHeaderView(headerView);
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.layout_listview_head, null));

        View checkHeaderView = getLayoutInflater().inflate(R.layout.layout_listview_head_check_input, null);
        ((CheckBox) checkHeaderView.findViewById(R.id.check_all_checkbox)).setOnCheckedChangeListener(new RegistrationSNSFriendActivity$2(this));
        listView.addHeaderView(checkHeaderView);
        // The adapter is built over the still-empty users list, so it has no rows until $3 fills
        // the list.
        contactsAdapter = new RegistrationSNSFriendActivity$ContactsAdapter(getApplicationContext(), this.users);
        listView.setAdapter(contactsAdapter);
    }

    private void loadData() {
        loadFriends();
    }

    /**
     * 加载用户的好友
     */
    private void loadFriends() {
        // The result goes to $3, which either fills users or shows the empty layout.
        GarrorixObservable.bindActivity(this, userService.getFriends())
                .subscribe(new RegistrationSNSFriendActivity$3(this));
    }
}
