/*
 * Shows a swipe-to-refresh list of activities for the city of the last known location, loaded from
 * the service page by page. onActivityCreated reads the city, wires the refresh and scroll
 * listeners, creates the adapter and starts the first load. A refresh replaces the list's items
 * and onLoadMore from the scroll listener appends the next page; both keep only items of type 1 or
 * 2, the two types onItemClick can open. A network-error view with a reload button is shown when a
 * load fails and hidden when one succeeds.
 */
package com.garrorix.app.ui.personaltailor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.EndlessScrollListener;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.events.LocalManDetailActivity;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.utils.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.observables.AndroidObservable;
import timber.log.Timber;

public class UserActivityFragment extends GarrorixFragment  implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    @Inject UserActivityService userActivityService;

    ListView listView;

    TextView emptyView;

    SwipeRefreshLayout listViewContainer;

    View progressBar;

    @Inject
    GarrorixLocationManager locationManager;

    /**
     * Created in setupListView; the load callbacks and onItemClick use it, so it must exist before
     * the first response arrives.
     */
    UserActivityAdapter adapter;
    /**
     * Read once in onActivityCreated and sent with every request; a refresh does not read it
     * again.
     */
    private int cityId;
    /**
     * Holds the network-error view inflated in addHeaderView; it is not a list header, only a view
     * that the load callbacks show and hide.
     */
    ViewGroup headerContainer;

    public static UserActivityFragment newInstance() {
        return new UserActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret =inflater.inflate(R.layout.fragment_mentor_works, null);
        headerContainer = (ViewGroup) ButterKnife.findById(ret, R.id.net_error_article);
        addHeaderView(headerContainer);
        ButterKnife.inject(this, ret);
        return ret;
    }

    protected void addHeaderView(ViewGroup headerContainer) {
        Activity activity = getActivity();
        // Inflating into headerContainer attaches the error layout to it, so reload_btn can then
        // be found inside that container.
        activity.getLayoutInflater().inflate(R.layout.view_network_error, headerContainer);
        Button reload = (Button) headerContainer.findViewById(R.id.reload_btn);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshActivities();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A location must already be known here, since getCityId is called on the result directly.
        cityId = locationManager.getLastLocation().getCityId();

        // The listeners and the adapter are set up before refreshActivities so the first response
        // has an adapter to fill.
        setupRefreshListener();
        setupListView();
        refreshActivities();
    }

    private void setupListView() {

        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);

        setupScrollListener();

        adapter = new UserActivityAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new EndlessScrollListener() {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Timber.d("page = %d,  totoalItemsCount = %d", page, totalItemsCount);
                // The page number from the scroll listener is sent as the page parameter when it
                // is above 0.
                loadMoreActivities(page);
            }
        });
    }

    private void loadMoreActivities(int page) {
        AndroidObservable.bindFragment(this, userActivityService.getUserActivities(buildParams(cityId, page)))
                .subscribe(new RetrofitObserver() {
                    @Override
                    public void onNext(Object o) {
                        appendActivities((List<UserActivity>) o);
                    }

                    void appendActivities(List<UserActivity> activityList) {
                        // Keeps only types 1 and 2, so a page holding only other types appends
                        // nothing.
                        List<UserActivity> mList = GarrorixCollections.newArrayList();
                        for (UserActivity activity : activityList) {
                            if (activity.getType() == 1 || activity.getType() == 2) {
                                mList.add(activity);
                            }
                        }
                        adapter.addItems(mList);
                        ViewHelper.show(listViewContainer);
                        ViewHelper.hide(progressBar);
                        ViewHelper.hide(headerContainer);
                        stopRefreshing();
                    }

                    // On failure the error view is shown, but the items already loaded stay in the
                    // list.
                    @Override
                    public void onGarrorixError(GarrorixException e) {
                        ViewHelper.show(headerContainer);
                        stopRefreshing();
                    }
                });
    }

    private void setupRefreshListener() {
        // A swipe gesture calls onRefresh, which reloads from the first page.
        listViewContainer.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * lastId receives a page number, and a value of 0 or less leaves out the page key. For
     * example, city 5 with page 3 gives city_id=5 and page=3, while page 0 gives city_id=5 alone.
     */
    private Map<String, String> buildParams(int cityId, long lastId) {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", String.valueOf(cityId));

        if (lastId > 0) {
            params.put("page", String.valueOf(lastId));
        }
        return params;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Types other than 1 and 2 open nothing; both detail screens receive the activity ID under
        // key_activity_id.
        UserActivity userActivity = adapter.getItem(i);

        if (userActivity.getType() == 1) {
            Intent intent = new Intent(getActivity(), ActivityDetailActvity.class);
            intent.putExtra("key_activity_id", userActivity.getActivityId());
            startActivity(intent);
        } else if (userActivity.getType() == 2) {
            Intent intent = new Intent(getActivity(), LocalManDetailActivity.class);
            intent.putExtra("key_activity_id", userActivity.getActivityId());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        refreshActivities();
    }

    final void refreshActivities() {
        // Page 0 leaves out the page parameter, so a refresh asks for the first page and replaces
        // every item.
        loadActivities(0);
    }

    private void loadActivities(int piece) {
        AndroidObservable.bindFragment(this, userActivityService.getUserActivities(buildParams(cityId, piece)))
                .subscribe(new RetrofitObserver() {
                    @Override
                    public void onNext(Object o) {
                        replaceActivities((List<UserActivity>) o);
                    }

                    void replaceActivities(List<UserActivity> activities) {
                        List<UserActivity> mList = GarrorixCollections.newArrayList();
                        for (UserActivity activity : activities) {
                            if (activity.getType() == 1 || activity.getType() == 2) {
                                mList.add(activity);
                            }
                        }
                        // replaceItems clears the adapter first, so a refresh drops the pages
                        // appended by scrolling.
                        adapter.replaceItems(mList);
                        ViewHelper.show(listViewContainer);
                        ViewHelper.hide(progressBar);
                        ViewHelper.hide(headerContainer);
                        stopRefreshing();
                    }

                    @Override
                    public void onGarrorixError(GarrorixException e) {
                        // Unlike the load-more error path, this one also hides the progress view,
                        // so a failed first load does not leave it showing.
                        ViewHelper.hide(progressBar);
                        ViewHelper.show(headerContainer);
                        stopRefreshing();
                    }
                });
    }

    final void stopRefreshing() {
        // Guards calls made after onDestroyView has nulled the field through ButterKnife.reset.
        if (listViewContainer != null) {
            // maybe null
            if (listViewContainer.isRefreshing()) {
                listViewContainer.setRefreshing(false);
            }
        }
    }

}
