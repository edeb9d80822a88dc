/*
 * Shows a list of food categories for a city type passed in the launching intent, and returns the
 * tapped category as the activity result. onCreate reads the extra, builds an adapter over the
 * shared categories list, and calls loadCuisines. That method fills the list either straight from
 * CacheManager or from a MetaDataService call bound to this activity. The adapter reads the same
 * list by reference, so new rows appear only after notifyDataSetChanged. A tap puts the category's
 * name and id in the result intent and finishes the screen.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.cache.MetaDataCacheHelper;
import com.garrorix.app.data.model.FoodCategory;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.LineBreakLayout;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChoiceCuisinesActivity extends GarrorixActivity {

    private LayoutInflater layoutInflater;

    private int cityIdType;

    @Inject
    MetaDataService metaDataService;

    @Inject
    UserManager userManager;
    LineBreakLayout lineBreakLayout;
    ScrollView scrollView;
    ArrayList<FoodCategory> categories = new ArrayList<FoodCategory>();
    CuisinesAdapter cuisinesAdapter;
    private ListView listView;

    ViewTreeObserver viewTreeObserver;
    private ProgressDialogCommonFragment progressDialog;


    /**
     * Scrolls scrollView down to the measured height of lineBreakLayout and then unregisters
     * itself so it runs only once. If removal throws, the observer reference is cleared. Returning
     * true lets the pending draw go ahead.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            final int height = lineBreakLayout.getMeasuredHeight();
            scrollView.smoothScrollTo(0, height);
            try {
                viewTreeObserver.removeOnPreDrawListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                viewTreeObserver = null;
            }
            return true;
        }
    };

    /**
     * The null check matters because on the cache path showProgress is never called.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String msg) {
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_cuisines);
        // initViews runs only after setContentView, since every findViewById depends on the
        // inflated layout.
        layoutInflater = LayoutInflater.from(getActivity());
        setTitle("选择菜系");
        initViews();
        ScrollView char_scroll = (ScrollView) this.findViewById(R.id.infos_scroll);
        View char_view = this.findViewById(R.id.char_view);
        // If the extra is absent, cityIdType is 0 and the cache key and request use 0.
        cityIdType = getIntent().getIntExtra("EXTRA_CHOICE_CITY_ID_TYPE", 0);
        cuisinesAdapter = new CuisinesAdapter(getActivity().getApplicationContext(),
                categories);
        // The adapter must exist before loadCuisines, because the cache path calls
        // cuisinesAdapter.notifyDataSetChanged synchronously. It wraps the same categories
        // instance that loadCuisines appends to.
        listView.setAdapter(cuisinesAdapter);
        // 请求数据
        loadCuisines();
        // Both the scroll area and char_view are hidden, so only the list is visible.
        char_scroll.setVisibility(View.GONE);
        char_view.setVisibility(View.GONE);
    }

    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.infos_scroll);
        lineBreakLayout = (LineBreakLayout) this.findViewById(R.id.infos);
        listView = (ListView) findViewById(R.id.cuisines_list);
        // click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The item comes from the adapter, which indexes the shared categories list. The
                // cast is needed because getItem returns Object.
                FoodCategory category = (FoodCategory) parent.getAdapter().getItem(
                        position);
                Intent intent = new Intent();
                // The caller reads these two keys from the result intent when RESULT_OK comes
                // back.
                intent.putExtra("food_category_name", category.getCategoryName());
                intent.putExtra("food_category_id", category.getFoodId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Gives lineBreakLayout the scroll view it sits in.
        lineBreakLayout.setScrollView(scrollView);
    }

    private void loadCuisines() {
        // The key combines "foodcategory", the city type and the user id, so each user and city
        // type gets its own cache entry.
        final String key = MetaDataCacheHelper.buildCacheKey("foodcategory", cityIdType,
                userManager.getUserId());
        CacheManager cacheManager = CacheManager.getInstance(getApplicationContext());
        // On a cache hit the list is filled at once with no progress dialog and no network call.
        // The cached entry is used as is.
        if (cacheManager.contains(key)) {
            // The TypeToken supplies the generic List<FoodCategory> type for deserialising the
            // cached value.
            List<FoodCategory> cacheList = (List<FoodCategory>) cacheManager.get(key, new TypeToken<List<FoodCategory>>() {
            }.getType());
            categories.addAll(cacheList);
            cuisinesAdapter.notifyDataSetChanged();
        } else {
            showProgress("加载中");
            // bindActivity ties the subscription to this activity. The result is delivered to
            // onNext as an untyped Object.
            GarrorixObservable
                    .bindActivity(this, metaDataService.listCityFoodCategories(cityIdType))
                    .subscribe(new RetrofitObserver() {
                        @Override
                        public void onNext(Object o) {
                            addCategories((List<FoodCategory>) o);
                        }

                        @Override
                        public void onGarrorixError(GarrorixException e) {
                            dismissProgress();
                            // Only error code 2 shows a toast. Any other error just closes the
                            // dialog and leaves the list empty.
                            if (e.getErrorCode() == 2) {
                                ToastHelper.show2(getActivity().getApplicationContext(), "网络不给力，请稍后再试");
                            }
                        }

                        // Closes the dialog, appends the results to the shared list and refreshes
                        // the list.
                        public void addCategories(List<FoodCategory> resultset) {
                            dismissProgress();
                            categories.addAll(resultset);
                            cuisinesAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    private Map<String, Integer> nameToIdMap = new HashMap<String, Integer>();

    /**
     * Reads categories by reference, so it reflects appends made by loadCuisines once notified.
     * The item id is simply the row position.
     */
    public class CuisinesAdapter extends BaseAdapter {

        private ArrayList<FoodCategory> categories;
        private LayoutInflater inflater;
        private int selectedPosition = -1;

        public CuisinesAdapter(Context context, ArrayList<FoodCategory> categories) {
            this.categories = categories;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is reported as zero rows rather than throwing.
            return categories != null ? categories.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // A position out of range still throws from ArrayList.get. Only a null list yields
            // null.
            return categories == null ? null : categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FoodCategory category = categories.get(position);

            ViewsHolder views = null;
            // Recycled rows reuse the holder stored in the view's tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                // Inflating with a null parent means the row's layout params from the XML root are
                // not applied.
                convertView = inflater.inflate(R.layout.item_cuisines, null);
                views = new ViewsHolder();
                views.nameView = (TextView) convertView.findViewById(R.id.cuisine_name);
                views.checkIcon = (ImageView) convertView.findViewById(R.id.image_checkbox);
                convertView.setTag(views);
            } else {
                views = (ViewsHolder) convertView.getTag();
            }
            views.nameView.setText(category.getCategoryName());
            // The check icon is set invisible on every row, recycled ones included.
            views.checkIcon.setVisibility(View.INVISIBLE);
            return convertView;
        }
    }

    /**
     * Caches a row's child views. It is static, so it holds no reference to the activity.
     */
    static class ViewsHolder {
        TextView nameView;
        ImageView checkIcon;
    }
}
