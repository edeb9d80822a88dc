/*
 * Lets the user pick friends from alphabetical sections, with a row of removable name chips and a
 * search field above the list. onCreate binds the views, reads any preselected ids from the
 * intent, wires the listeners and starts loading. The friends observer pages through the server
 * using nextCursor until the last page, then buildFriendSections groups the users and installs the
 * adapter. Selection is held in three places that the listeners keep in step: checkedStates by
 * section and id, the selectedIds and selectedNames collections, and the chip views keyed by id.
 * The confirm menu item returns ids and names as the result, and onDestroy cancels pending
 * requests.
 */
package com.garrorix.app.ui.profile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.bean.ChoiceBean;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.AmazingListView;
import com.garrorix.app.ui.custom.LineBreakLayout;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.PinyinUtil;
import com.garrorix.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ChoiceFriendsActivity extends GarrorixActivity {

    /**
     * Fixed display order of sections; a group whose key is not in this list is never shown.
     */
    private static final List<String> INDEX_LETTERS =
            Collections.unmodifiableList(Arrays.asList("A", "B", "C", "D", "E", "F", "G",
                    "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                    "V", "W", "X", "Y", "Z", "#"));

    LineBreakLayout lineBreakLayout;
    ScrollView scrollView;
    AmazingListView listView;
    View loadingView;
    TextView emptyView;

    /**
     * Taken from the chip layout when the first chip is added; the pre-draw listener removes
     * itself through it.
     */
    ViewTreeObserver viewTreeObserver;
    @Inject
    UserManager userManager;
    @Inject
    UserService userService;
    /**
     * Groups in INDEX_LETTERS order, filled by buildFriendSections and handed to the adapter.
     */
    private List<Pair<String, List<ChoiceBean>>> sections = new ArrayList<>();
    /**
     * Maps a section key to a map of friend id to checked flag; a missing entry means unchecked.
     */
    Map<String, Map<String, Boolean>> checkedStates = new HashMap<>();
    /**
     * Ids in selection order, seeded from the intent in onCreate.
     */
    List<Long> selectedIds = new ArrayList<>();
    /**
     * A set, so equal nicknames collapse into one entry.
     */
    Set<String> selectedNames = new HashSet<>();
    EditText searchEditText;
    private LayoutInflater layoutInflater;

    /**
     * Paging cursor sent with each friends request; it starts at 0 and holds -1 after the last
     * page.
     */
    int nextCursor;
    ChoiceFriendsActivity$AddPeopleAdapter adapter;
    protected SubscriptionController subscriptionController;
    /**
     * Accumulates users across all pages until sections are built.
     */
    List<GarrorixUser> users;

    public ChoiceFriendsActivity() {
        subscriptionController = SubscriptionController.create();
        users = new ArrayList<>();
    }

    // Lets the split-out listener classes reach the private setItemChecked.
    static void updateItemChecked(ChoiceFriendsActivity activity, String sectionKey, String id, boolean checked) {
        activity.setItemChecked(sectionKey, id, checked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_item_confirm:
                // A result is returned only when at least one id is selected and the chip layout's
                // child count is not one; otherwise a toast is shown and the screen stays open.
                if (selectedIds.size() != 0 && lineBreakLayout.getChildCount() != 1) {
                    int length = selectedIds.size();
                    // Unboxed into a long array under the same key and type that onCreate reads
                    // with getLongArrayExtra.
                    long[] friends = new long[length];
                    for (int i = 0; i < length; i++) {
                        friends[i] = selectedIds.get(i);
                    }

                    List<String> nameList = new ArrayList<>(selectedNames);
                    String[] names = nameList.toArray(new String[nameList.size()]);
                    Intent data = new Intent();

                    if (length > 0) {
                        // Sends the text of the chip layout's first child as extra_user; the cast
                        // requires that child to be a Button.
                        Button btn = (Button) lineBreakLayout.getChildAt(0);
                        if (btn != null) {
                            data.putExtra("extra_user", btn.getText().toString());
                        }
                    }
                    data.putExtra("EXTRA_CHOICE_USER_TYPE", friends);
                    data.putExtra("EXTRA_CHOICE_USER_name_TYPE", names);

                    this.setResult(RESULT_OK, data);
                    this.getActivity().finish();
                    handled = true;
                } else {
                    ToastHelper.show2(this.getApplicationContext(), "请至少选择一位好友");
                    handled = true;
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lineview_adpeople);
        ButterKnife.inject(this);
        this.setTitle("选择同行的人");
        emptyView.setText("目前没有好友");
        layoutInflater = LayoutInflater.from(this.getActivity());
        // Each preselected id becomes a chip and a pending check once its user turns up in
        // buildFriendSections.
        long[] selectedIds = this.getIntent().getLongArrayExtra("EXTRA_CHOICE_USER_TYPE");
        if (selectedIds != null && selectedIds.length > 0) {
            int i = 0;
            for (int length = selectedIds.length; i < length; ++i) {
                this.selectedIds.add(selectedIds[i]);
            }
        }
        this.initViews();
        // The first request uses nextCursor 0.
        this.loadFriends();
    }

    final void loadFriends() {
        // Each call asks for the page at nextCursor; the subscription is kept so onDestroy can
        // cancel it, and results come back on the main thread because the observer updates views.
        subscriptionController.add(userService.getFriends(
                userManager.getUserId(), nextCursor, 2000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendsObserver)
        );
    }

    /**
     * One shared observer serves every page and calls loadFriends again until the cursor is -1.
     */
    private RetrofitObserver friendsObserver = new ChoiceFriendsActivity$1(this);

    /**
     * Called by the friends observer after the last page: turns users into ChoiceBeans, groups
     * them by first pinyin letter in arrival order, then reorders the groups by INDEX_LETTERS.
     */
    final void buildFriendSections() {
        List<Pair<String, List<ChoiceBean>>> choiceList = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            GarrorixUser garrorixUser = users.get(i);
            Timber.d(garrorixUser.toString());
            String name = garrorixUser.getNickName();
            String pinyin = PinyinUtil.toPinyin(name, "");
            ChoiceBean bean = new ChoiceBean();
            bean.setId("" + garrorixUser.getUserId());
            bean.setName(name);
            // Holds the full pinyin, a space, then the pinyin of the short form, which gives the
            // filter more words to match by prefix.
            bean.setPinyin(pinyin + " " + PinyinUtil.toPinyin(PinyinUtil.toShortPinyin(name, false), ""));
            bean.setAvatarUrl(garrorixUser.getAvatarUrl());
            // For example, a pinyin starting with 'm' gives "M" and the section M, while a digit
            // such as '3' is below 'A' and goes to "#".
            String firstLetter = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
            char[] string = firstLetter.toCharArray();
            if (string[0] < 'A' || string[0] > 'z' || (string[0] > 'Z' && string[0] < 'a')) {
                firstLetter = "#";
            }
            bean.setSectionKey(firstLetter);
            int size = selectedIds.size();
            for (int j = 0; j < size; j++) {
                // A preselected user is flagged for a pending check, gets a chip and has its
                // nickname added to selectedNames.
                if (garrorixUser.getUserId() == selectedIds.get(j)) {
                    bean.setPendingCheck(true);
                    addSelectedChip(bean, firstLetter);
                    selectedNames.add(garrorixUser.getNickName());
                }
            }

            // Linear search for a group with this key; if the loop reaches the last group without
            // a match, a new group is appended.
            if (choiceList.size() != 0) {
                int sectionSize = choiceList.size();
                for (int k = 0; k < sectionSize; ++k) {
                    Pair<String, List<ChoiceBean>> pair = choiceList.get(k);
                    if (pair.first.equals(firstLetter)) {
                        pair.second.add(bean);
                        break;
                    } else if (k == sectionSize - 1) {
                        List<ChoiceBean> indexArray = new ArrayList<>();
                        indexArray.add(bean);
                        choiceList.add(new Pair<>(firstLetter, indexArray));
                    }
                }
            } else {
                List<ChoiceBean> indexArray = new ArrayList<>();
                indexArray.add(bean);
                choiceList.add(new Pair<>(firstLetter, indexArray));
            }
        }

        // Copies groups into sections in INDEX_LETTERS order and skips letters that have no
        // friends; groups found as M, #, A end up as A, M, #.
        int size = INDEX_LETTERS.size();
        for (int k = 0; k < size; ++k) {
            String letter = INDEX_LETTERS.get(k);
            int i = 0;
            for (int c = choiceList.size(); i < c; ++i) {
                Pair<String, List<ChoiceBean>> pair = choiceList.get(i);
                if (pair.first.equals(letter)) {
                    this.sections.add(choiceList.get(i));
                    break;
                }
            }
        }

        adapter = new ChoiceFriendsActivity$AddPeopleAdapter(this, this.getActivity().getApplicationContext(), sections);
        // Inflated against the list for its layout params but not attached, then set as the list's
        // pinned header.
        View selectedSection = layoutInflater.inflate(R.layout.item_selected_header, this.listView, false);
        this.listView.setPinnedHeaderView(selectedSection);
        this.listView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d(keyCode + "---onKey");
        boolean handled;

        // For key code 67 with an empty search field, the last chip is removed instead of passing
        // the key on; with no chip the key goes to the superclass.
        if (67 == keyCode && searchEditText.getText().length() == 0 && lineBreakLayout != null) {
            Button btn = (Button) lineBreakLayout.getLastPositionButton();
            if (btn == null) {
                handled = super.onKeyDown(keyCode, event);
            } else {
                String key = btn.getText().toString();
                try {
                    // Rebuilds the section key from the chip text the same way buildFriendSections
                    // does from the nickname, because the chip stores only the id tag.
                    String firstLetter = PinyinUtil.toPinyin(key, "").substring(0, 1).toUpperCase(Locale.getDefault());
                    char first = firstLetter.charAt(0);
                    if (first < 'A' || first > 'z' || (first > 'Z' && first < 'a')) {
                        firstLetter = "#";
                    }
                    this.setItemChecked(firstLetter, (String) btn.getTag(), false);
                    lineBreakLayout.removeKeyedView((String) btn.getTag());
                    selectedNames.remove(key);
                    // Removes by Long value, matching how ids were added.
                    selectedIds.remove(Long.valueOf(btn.getTag().toString()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                handled = true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Must run after ButterKnife.inject because it uses the bound chip layout, scroll view and
     * list.
     */
    private void initViews() {
        lineBreakLayout.setScrollView(scrollView);
        lineBreakLayout.setShowEditview(true);
        // The search field comes from inside the chip layout, so chips and typed text share one
        // area.
        searchEditText = lineBreakLayout.getEditText();
        searchEditText.addTextChangedListener(new ChoiceFriendsActivity$2(this));
        KeyboardUtil.hideKeyboard(searchEditText);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // setFastScrollAlwaysVisible exists only from API level 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            listView.setFastScrollAlwaysVisible(true);
        }
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(new ChoiceFriendsActivity$3(this));
    }

    /**
     * Creates the section map on first use, then refreshes the adapter; this requires
     * buildFriendSections to have set adapter first.
     */
    private void setItemChecked(String sectionKey, String id, boolean checked) {
        Map<String, Boolean> hashMap = checkedStates.get(sectionKey);
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }

        hashMap.put(id, checked);
        this.checkedStates.put(sectionKey, hashMap);
        this.adapter.notifyDataSetChanged();
    }

    final void addSelectedChip(final ChoiceBean bean, final String sectionName) {
        // Inflated without a parent; only its button goes into the chip layout, keyed by the
        // friend id so removeKeyedView can find it.
        View chipView = layoutInflater.inflate(R.layout.item_button, null);
        Button button = (Button) chipView.findViewById(R.id.bt_awardname);
        button.setTextSize(12.0f);
        button.setText(bean.getName());
        // The id tag is what onKeyDown reads back when it removes the last chip.
        button.setTag(bean.getId());
        button.setOnClickListener(new ChoiceFriendsActivity$4(this, bean, sectionName));
        lineBreakLayout.addKeyedView(button, bean.getId());

        if (viewTreeObserver == null) {
            viewTreeObserver = lineBreakLayout.getViewTreeObserver();
        }

        // Registers the scroll listener, which removes itself after the next pre-draw.
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ChoiceFriendsActivity$5(this);

    @Override
    public void onDestroy() {
        // Cancels outstanding friend requests before teardown so the observer stops updating this
        // activity's views.
        this.subscriptionController.unsubscribeAll();
        super.onDestroy();
    }
}
