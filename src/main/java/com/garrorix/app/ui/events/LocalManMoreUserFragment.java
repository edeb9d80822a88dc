/*
 * "用户Top50" page of the local-man list screen: the activity's leaderboard, up to 50 users, drawn
 * by LocalManAdapter as rank rows. The activity id comes from the arguments (key_activity_id).
 */
package com.garrorix.app.ui.events;

import android.os.Bundle;
import android.view.View;

import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixListFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The list of rows comes from one leaderboard request. This fragment is the subscriber, so onNext
 * and onError below receive the result.
 */
public class LocalManMoreUserFragment extends GarrorixListFragment<List<GarrorixActivityLeaderboard>> {

    /**
     * The number of leaderboard entries requested from the server.
     */
    private static final int USER_COUNT = 50;

    @Inject
    UserActivityService userActivityService;

    long activityId;
    LocalManAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getLong gives 0 when the key is missing.
        activityId = getArguments().getLong("key_activity_id");
        // This text is shown by showEmpty when the list comes back empty.
        setStatusText("暂无用户");
        // Created with no items; onNext fills it.
        adapter = new LocalManAdapter(getActivity(), null);
        getListView().setAdapter(adapter);
        // The first load runs as soon as the view exists. reload is also the hook that the base
        // class can call again.
        reload();
    }

    @Override
    protected void reload() {
        showProgress();
        // Show the spinner, then send the request through GarrorixObservable.bindFragment with
        // this fragment as both owner and subscriber.
        GarrorixObservable.bindFragment(this, userActivityService.getLeaderboardTop(activityId, USER_COUNT))
                .subscribe(this);
    }

    @Override
    public void onNext(List<GarrorixActivityLeaderboard> leaderboards) {
        adapter.setItems(leaderboards);
        // An empty result shows the status text; otherwise the list is shown.
        if (adapter.isEmpty()) {
            showEmpty();
        } else {
            showList();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failure switches to the error state. The adapter keeps its previous rows.
        showError();
    }
}
