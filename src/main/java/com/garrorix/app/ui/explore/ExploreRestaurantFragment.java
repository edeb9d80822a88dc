/*
 * Shows the restaurant explore screen: a keyword box with auto-complete, a city picker and a list
 * of fixed entries that open nearby, ranked, saved and tagged restaurant lists. The located city
 * and coordinates come from the location manager in onCreate and feed every search intent. cityId
 * changes when the user picks another city and decides which titles and popular words apply.
 * Search history and hot keywords are read from the cache manager, shown above the fixed entries,
 * and rewritten as keywords are searched or cleared. City areas, hot areas and food categories are
 * fetched per city and user only when missing from the cache, and every request is tracked so
 * onDestroy can cancel it.
 */
package com.garrorix.app.ui.explore;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.model.GarrorixCityArea;
import com.garrorix.app.data.api.model.SearchHot;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.cache.MetaDataCacheHelper;
import com.garrorix.app.data.model.FoodCategory;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.model.enums.TagType;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity;
import com.garrorix.app.ui.explore.search.ExploreSearchListActivity;
import com.garrorix.app.ui.timeline.UserTimelineActivity;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.ParseUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives history and hot-keyword text clicks from the adapter through onTextViewClick.
 */
public class ExploreRestaurantFragment extends GarrorixFragment implements ExploreRestaurantAdapter$OnTextViewClickListener {
    /**
     * The same key is also read as the literal "clear_focus" in the analytics branches, so both
     * spellings must change together.
     */
    private static final String EXTRA_CLEAR_FOCUS = "clear_focus";
    ListView listView;

    ListView autoCompleteListView;

    ImageButton searchButton;

    EditText autoCompleteTextView;

    Button citySelector;

    @Inject
    MetaDataService metaDataService;
    @Inject
    CacheManager cacheManager;
    @Inject
    UserManager userManager;
    @Inject
    RestaurantService restaurantService;
    @Inject
    GarrorixLocationManager locationManager;

    // 设置cityid,选择城市后重新设置
    int cityId;
    // 记录当前地址
    private GarrorixLocation location;
    ExploreRestaurantAdapter adapter;
    // 历史记录
    ArrayList<String> searchHistory;
    // 热门
    ArrayList<String> hotKeywords;
    // 自动完成列表
    ExploreRestaurantAutoCompleteAdapter autoCompleteAdapter;
    private final SubscriptionController subscriptionController = SubscriptionController.create();
    /**
     * Handed to the auto-complete adapter built in onCreateView, which reads from this same list.
     */
    List<SearchHot> hotSearches = GarrorixCollections.newArrayList();

    /**
     * Built once with this fragment, these observers are reused for every metadata request instead
     * of being created per call.
     */
    private final RetrofitObserver<List<GarrorixCityArea>> cityAreaObserver = new ExploreRestaurantFragmentClosure11(this);

    private final RetrofitObserver<List<GarrorixCityArea>> hotAreaObserver = new ExploreRestaurantFragmentClosure12(this);

    private final RetrofitObserver<List<FoodCategory>> foodCategoryObserver = new ExploreRestaurantFragmentClosure13(this);

    /**
     * clearFocus is stored as an argument and read later to swap the search button icon and to
     * label analytics events as coming from the drawer or from the search button.
     */
    public static ExploreRestaurantFragment newInstance(boolean clearFocus) {
        ExploreRestaurantFragment fragment = new ExploreRestaurantFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_CLEAR_FOCUS, clearFocus);
        fragment.setArguments(bundle);
        return fragment;
    }

    public View getAutoCompleteListView() {
        return autoCompleteListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The last known location fixes the home city; cityId starts equal to it, and later
        // comparisons between the two decide whether the user is browsing another city.
        location = locationManager.getLastLocation();
        cityId = location.getCityId();


        final List<ExploreRestaurantAdapter$Enity> mEntityList = ExploreRestListItemFactory.createItems();
        Type type = null;
        type = new TypeToken<List<String>>() {
        }.getType();
        // The same cache key is read again in onResume and rewritten by saveSearchHistory and
        // onTextViewClick, so all of them must agree on it and on the list-of-strings type.
        searchHistory = cacheManager.get("key_search_history", type);

        type = new ExploreRestaurantFragmentClosure2(this).getType();
        hotKeywords = cacheManager.get("search_hot_key", type);

        // The adapter is built before any view exists so onResume and onActivityResult can update
        // it; it is attached to the list later in initViews.
        adapter = new ExploreRestaurantAdapter(getActivity(), mEntityList, searchHistory, hotKeywords);
        adapter.setOnTextViewClickListener(this);

        loadMetaDataIfMissing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eating, container, false);
        // Must run before initViews, which sets listeners on the views bound here.
        ButterKnife.inject(this, view);
        // 用户定位的城市
        if (!TextUtils.isEmpty(location.getCityName())) {
            citySelector.setText(location.getCityName());
        }


        initViews();

        autoCompleteAdapter = new ExploreRestaurantAutoCompleteAdapter(getActivity(), hotSearches);
        autoCompleteListView.setAdapter(autoCompleteAdapter);
        autoCompleteListView.setOnItemClickListener(new ExploreRestaurantFragment$OnItemClickListener(this));

        getActivity().invalidateOptionsMenu();
        return view;
    }

    // 直接输入关键词搜索
    public void searchKeyword(String keyword, int businessCircleId, int categoryId) {
        KeyboardUtil.hideKeyboard(autoCompleteTextView);
        // Search type is fixed at 6 here; callers in this class pass -1 for both the business
        // circle and the category.
        openSearchResults(keyword, 6, businessCircleId, categoryId);
    }

    /**
     * 展开城市选择开关
     */
    public void openCityPicker() {
        // Request code 8 must match the check in onActivityResult, which reads the chosen city
        // back.
        ToActivities.openSelectCityForResult(getActivity(), 8);
    }

    @Override
    // 回收相应资源
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the next onCreateView binds them again.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Type type = new ExploreRestaurantFragmentClosure3(this).getType();
        // 上一个界面搜索获取新的历史记录,更新Adapter
        searchHistory = cacheManager.get("key_search_history", type);
        adapter.setSearchHistory(searchHistory);

        autoCompleteTextView.setOnTouchListener(new ExploreRestaurantFragmentClosure4(this));
    }

    private void saveSearchHistory(String searchKeyword) {
        Type type = new ExploreRestaurantFragmentClosure6(this).getType();
        List<String> searchData = cacheManager.get("key_search_history", type);

        // Only a keyword not already stored changes the history; a repeat leaves both order and
        // cache untouched.
        if (searchData == null || !searchData.contains(searchKeyword)) {
            // The new keyword goes first, so the newest search heads the list.
            List<String> list = new LinkedList<String>();
            list.add(searchKeyword);
            if (GarrorixCollections.isEmpty(searchData)) {
                // A first entry is followed by the clear-history label, which then stays as the
                // last item of every stored list.
                list.add(getResources().getString(R.string.clear_search_history));
                adapter.setSearchHistory(searchHistory);
            } else {
                // 最后一项为清除历史记录,保留它
                if (searchData.size() >= 10) {
                    // Example: ten stored items are nine keywords at 0 to 8 plus the label at 9;
                    // removing index 8 drops the oldest keyword, and prepending the new one brings
                    // the list back to ten.
                    searchData.remove(8);
                }
                list.addAll(searchData);
            }
            adapter.setSearchHistory(list);
            cacheManager.put("key_search_history", list, type);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(R.string.title_search);
    }

    // 初始化搜索button、城市选择button及输入框的listener
    public void initViews() {
        searchButton.setOnClickListener(new ExploreRestaurantFragmentClosure7(this));

        citySelector.setOnClickListener(new ExploreRestaurantFragmentClosure8(this));

        listView.setAdapter(adapter);
        setupEditorAction();

        autoCompleteTextView.addTextChangedListener(new ExploreRestaurantFragmentClosure5(this));

        // Only the icon changes here; the same flag is read again by the analytics branches.
        if (getArguments().getBoolean(EXTRA_CLEAR_FOCUS)) {
            searchButton.setImageResource(R.drawable.ic_explore_search);
        }
    }

    public void onListItemClick(AdapterView<?> l, View v, int position, long id) {
        // The raw position still counts the history and hot-keyword rows; openListByPosition
        // removes that offset.
        openListByPosition(position);
    }

    @Override
    // 重写onActivityResult,从切换城市返回之后
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 8 is the one sent by openCityPicker; a cancelled pick leaves the screen as it was.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            GarrorixCity city = data.getParcelableExtra("select_city_key");
            if (city != null) {
                FlurryAgentUtils.logEvent("app使用统计点", "切换城市分布", city.getCityName());
                cityId = city.getCityId();
                citySelector.setText(city.getCityName());

                // Counts the rows ahead of the fixed entries, one for non-empty history and one
                // for non-empty hot keywords. Example: both present gives 2, so entries 2 and 3
                // get the new titles.
                int position = 0;
                if (GarrorixCollections.isNotEmpty(searchHistory)) {
                    position += 1;
                }

                if (GarrorixCollections.isNotEmpty(hotKeywords)) {
                    position += 1;
                }

                // A city other than the located one relabels the first two fixed entries and
                // fetches that city's popular words on the main thread; returning to the located
                // city restores the nearby titles.
                if (cityId != location.getCityId()) {
                    adapter.getItem(position).setTitleRes(R.string.explore_local_restaurant);
                    adapter.getItem(position + 1).setTitleRes(R.string.explore_current_list);

                    subscriptionController.add(metaDataService.searchPopularWords(cityId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExploreRestaurantFragmentClosure9(this)));
                } else {
                    adapter.getItem(position).setTitleRes(R.string.explore_near_restaurant);
                    adapter.getItem(position + 1).setTitleRes(R.string.explore_local_list);
                }

                adapter.notifyDataSetChanged();
                // Fetches area and category metadata for the new cityId when the cache has none
                // for it.
                loadMetaDataIfMissing();
            }
        }
    }

    private void openListByPosition(int position) {
        Intent intent = new Intent(getActivity(), ExploreRestaurantListActivity.class);

        // Coordinates come from the located position even after another city is picked; the chosen
        // city travels separately as cityId.
        intent.putExtra("extra_latitude", location.getLatitude());
        intent.putExtra("extra_longitude", location.getLongitude());
        intent.putExtra("EXTRA_CHOICE_BUSINESS_CITY_ID", cityId);
        // The title is the string resource of the tapped item, read at the raw position before it
        // is adjusted.
        intent.putExtra("extra_actionbar_title", getResources().getString(((ExploreRestaurantAdapter$Enity) listView.getAdapter().getItem(position)).getTitleRes()));

        // 实际点击position,计算逻辑position
        int newPosition = 0;
        // Subtracts one row per non-empty list above the fixed entries. Example: with history and
        // hot keywords both present, a tap at position 3 becomes 1 and opens the ranking timeline;
        // with only history present it becomes 2 and opens saved restaurants.
        if (GarrorixCollections.isNotEmpty(searchHistory) && GarrorixCollections.isNotEmpty(hotKeywords)) {
            newPosition = position - 2;
        } else if (GarrorixCollections.isNotEmpty(searchHistory) || GarrorixCollections.isNotEmpty(hotKeywords)) {
            newPosition = position - 1;
        } else {
            newPosition = position;
        }

        // A negative value or one above 5 matches no case, so the tap opens nothing.
        switch (newPosition) {
            case 0:
                // Search type 5 is set only while browsing the located city; elsewhere the list
                // opens without it.
                if (cityId == location.getCityId()) {
                    intent.putExtra("flag_search_type", 5);
                }
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_near_restaurant));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_near_restaurant));
                }
                startActivity(intent);
                break;

            case 1:
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_local_list));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_local_list));
                }
                // Passes the raw position, since openUserTimeline reads the title straight from
                // the adapter.
                openUserTimeline(position);
                break;
            case 2:
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_my_fav));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_my_fav));
                }
                ToActivities.openMyCollectionList(getActivity());
                break;
            case 3:
                // Cases 3 to 5 open the same list screen and differ only in the tag extra.
                intent.putExtra("extra_tag", TagType.HOT);
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_city_hot));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_city_hot));
                }
                startActivity(intent);
                break;
            // 网红名流美食家
            case 4:
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_celebrity_recommend));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_celebrity_recommend));
                }
                intent.putExtra("extra_tag", TagType.CELEBRITY);
                startActivity(intent);
                break;
            case 5:
                if (getArguments().getBoolean("clear_focus")) {
                    FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_media_recommend));
                } else {
                    FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_media_recommend));
                }
                intent.putExtra("extra_tag", TagType.MEDIA);
                startActivity(intent);
                break;
        }
    }

    private void openUserTimeline(int position) {
        // The ranking user id comes from a string resource; an unparsable value yields 0, and then
        // nothing opens.
        long userId = ParseUtils.parseLongOrDefault(getResources().getString(R.string.best_of_local_rankinglist_user_id), 0L);
        if (userId != 0L) {
            Intent userIntent = new Intent(getActivity(), UserTimelineActivity.class);
            userIntent.putExtra("extra_user_id", userId);
            userIntent.putExtra("extra_city_id", cityId);
            userIntent.putExtra("extra_empty_text", "暂无推荐榜单");
            userIntent.putExtra("extra_actionbar_title", getResources().getString(adapter.getItem(position).getTitleRes()));
            startActivity(userIntent);
        }
    }

    /**
     * 关键字搜索单独列表页
     */
    public void openSearchResults(String keyword, int searchType, int businessCircleId, int categoryId) {
        // Empty or null keywords do nothing: no history entry, no event and no screen.
        if (!TextUtils.isEmpty(keyword)) {
            // Saved before the screen opens, so the keyword is already in the cache when onResume
            // reloads history on return.
            saveSearchHistory(keyword);
            if (getArguments().getBoolean("clear_focus")) {
                FlurryAgentUtils.logEvent("app使用统计点", "从抽屉进到查找餐馆", getResources().getString(R.string.explore_search_label_tip));
            } else {
                FlurryAgentUtils.logEvent("app使用统计点", "从搜索按钮进到查找餐馆", getResources().getString(R.string.explore_search_label_tip));
            }

            Intent intent = new Intent(getActivity(), ExploreSearchListActivity.class);
            intent.putExtra("EXTRA_CHOICE_BUSINESS_CITY_ID", cityId);
            intent.putExtra("extra_query_key", keyword);
            intent.putExtra("extra_actionbar_title", keyword);
            intent.putExtra("extra_latitude", location.getLatitude());
            intent.putExtra("extra_longitude", location.getLongitude());
            intent.putExtra("flag_search_type", searchType);
            intent.putExtra("businesscircleF_id", businessCircleId);
            intent.putExtra("food_category_id", categoryId);
            startActivity(intent);
        }
    }

    private void setupEditorAction() {
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_NULL covers the Enter key from a hardware keyboard, alongside the soft
                // keyboard's search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_NULL) {
                    if (autoCompleteListView != null) {
                        String searchKey = autoCompleteTextView.getText().toString();
                        if (!TextUtils.isEmpty(searchKey)) {
                            openSearchResults(searchKey, 6, -1, -1);
                            KeyboardUtil.hideKeyboard(autoCompleteTextView);
                        }
                    }
                    // Returns true for either action even when the box is empty, so the key is
                    // consumed and nothing else handles it.
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request added to the controller, including popular-word and metadata
        // loads.
        subscriptionController.unsubscribeAll();
    }

    public void loadMetaDataIfMissing() {
        // Each key combines the data kind, cityId and the user id, so a city change or another
        // user triggers fetches only for the kinds not yet cached.
        if (!cacheManager.contains(MetaDataCacheHelper.buildCacheKey("cityarea", cityId, userManager.getUserId()))) {
            loadCityAreas();
        }
        if (!cacheManager.contains(MetaDataCacheHelper.buildCacheKey("hotarea", cityId, userManager.getUserId()))) {
            loadHotAreas();
        }
        if (!cacheManager.contains(MetaDataCacheHelper.buildCacheKey("foodcategory", cityId, userManager.getUserId()))) {
            loadFoodCategories();
        }
    }

    public void loadCityAreas() {
        // load current city data
        subscriptionController.add(metaDataService.listCityAreas(cityId == -1 ? null : cityId, location.getLatitude(), location.getLongitude()).subscribe(cityAreaObserver));
    }

    private void loadHotAreas() {
        subscriptionController.add(metaDataService.listCityHotAreas(cityId == -1 ? null : cityId, location.getLatitude(), location.getLongitude()).subscribe(hotAreaObserver));
    }

    private void loadFoodCategories() {
        subscriptionController.add(metaDataService.listCityFoodCategoriesByLocation(cityId == -1 ? null : cityId, location.getLatitude(), location.getLongitude()).subscribe(foodCategoryObserver));
    }

    // 实现TextView点击回调,根据text参数,点击是清除动画或加入输入框的关键字并关闭输入框进入搜索
    @Override
    public void onTextViewClick(String text) {
        // Compared, ignoring case, with the label that saveSearchHistory appends after the
        // keywords.
        if (text.equalsIgnoreCase(getResources().getString(R.string.clear_search_history))) {
            // Row 0 is animated away and the cache then holds an empty list, so the next onResume
            // reads no history.
            animateRemoveItem(listView, adapter, 0);
            ArrayList<String> newData = GarrorixCollections.newArrayList();
            cacheManager.put("key_search_history", newData, new ExploreRestaurantFragmentClosure14(this).getType());
        } else {
            searchKeyword(text, -1, -1);
            saveSearchHistory(text);
        }
    }

    public void animateRemoveItem(final ListView lv, final ExploreRestaurantAdapter adapter, final int pos) {

        if (lv != null && adapter != null) {
            if (pos >= 0 && pos < adapter.getCount()) {
                // Converts the adapter position to a child index among visible rows. Example: pos
                // 0 with one header and first visible position 0 gives child 1; an off-screen row
                // gives null and no animation.
                View view = lv.getChildAt(pos + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
                if (view == null) {
                    return;
                }
                // Keeps the list from recycling this row while it animates.
                ViewCompat.setHasTransientState(view, true);

                final ViewGroup.LayoutParams lp = view.getLayoutParams();


                ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(400);
                final ValueAnimator aHeight = ValueAnimator.ofInt(view.getHeight(), 0);
                aHeight.addUpdateListener(new ExploreRestaurantFragmentClosure15(this, lp, view));

                AnimatorSet as = new AnimatorSet();
                // The fade runs for 400 ms first, then the height animates from the row's current
                // height down to 0.
                as.play(a1).before(aHeight);
                as.addListener(new ExploreRestaurantFragmentClosure16(this, adapter, view, lp));
                as.start();
            }
        }
    }
}
