/*
 * Reacts to CityChangedEvent posts on the Otto bus, looks up a ranking feed for the new city and
 * offers it in a dialog. Events arrive only between register() and unregister(). Control runs from
 * onCityChanged through the feed request, the $4 flatten, the $3 ranking filter, toList, the $2
 * pick and the $1 build, then to onNext, handleLbs and showLbsDialog. The dialog button and
 * cancelling both end in the callback's onLbsSelected with the same TimelineLBS.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.events.internal.CityChangedEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.ui.timeline.controller.TimelineLBS;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LBSController implements View.OnClickListener, Observer<TimelineLBS> {

    @Inject
    GarrorixLocationManager locationManager;

    @Inject
    FeedService feedService;
    @Inject
    Bus bus;

    private Context context;
    /**
     * Package-private so the $5 and $6 listeners can read it; when it is null, the dialog cannot
     * report a selection.
     */
    LBSController$CityChangedCallback callback;

    public LBSController(Context context, LBSController$CityChangedCallback callback) {
        this.context = context;
        this.callback = callback;
        // Injection runs in the constructor, so bus, feedService and locationManager are set
        // before register() or any event handler uses them.
        GarrorixApp.get(context).inject(this);
    }

    @Subscribe
    public void onCityChanged(CityChangedEvent event) {
        if (event.getCityId() != 1) {
            // The location manager's city-changed state is cleared before the request starts, not
            // after it succeeds.
            locationManager.clearCityChanged();
            // Fallback result for this city: $1 returns it with an empty image URL when no ranking
            // feed is found.
            final TimelineLBS initLbs = new TimelineLBS();
            initLbs.cityId = event.getCityId();
            initLbs.cityName = event.getCityName();
            initLbs.imageUrl = "";
            // The timeline is requested for the user id stored in the string resource, narrowed to
            // the event's city id.
            String tuanUserId = context.getResources().getString(R.string.app_tuan_user_id);
            Map<String, String> fields = new HashMap<>();
            fields.put("user_id", tuanUserId);
            fields.put("city_id", String.valueOf(event.getCityId()));
            // The request runs on a new thread and results are delivered on the main thread,
            // because onNext opens a dialog.
            feedService.listUserTimeline(fields)
                    .flatMap(new LBSController$4(this))
                    .filter(new LBSController$3(this))
                    .toList()
                    .flatMap(new LBSController$2(this))
                    .map(new LBSController$1(this, event, initLbs))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void register() {
        bus.register(this);
    }

    public void unregister() {
        bus.unregister(this);
    }

    private void showLbsDialog(final TimelineLBS lbs) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setOnCancelListener(new LBSController$5(this, lbs));

        // The format string takes the city name in both of its placeholders.
        String message = String.format(context.getResources().getString(R.string.city_changed_tips),
                lbs.cityName, lbs.cityName);

        // The inflated view is attached to the dialog through setView, not to a parent.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_city_changed, null);
        TextView messageTextView = (TextView) layout.findViewById(R.id.city_changed_info);

        messageTextView.setText(message);

        Button rebindApplyButton = (Button) layout.findViewById(R.id.btn_city_location);
        rebindApplyButton.setOnClickListener(new LBSController$6(this, dialog, lbs));
        dialog.setView(layout);
        dialog.show();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(TimelineLBS timelineLBS) {
        handleLbs(timelineLBS);
    }

    public void handleLbs(TimelineLBS lbs) {
        // Null is skipped only as a guard; the $1 step otherwise returns either a built object or
        // the fallback.
        if (lbs != null) {
            showLbsDialog(lbs);
        }
    }
}
