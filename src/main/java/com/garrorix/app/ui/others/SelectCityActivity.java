/*
 * Shows a searchable list of cities with section headers and returns the tapped city to the caller
 * as an activity result. loadCities takes the disk-cached list through this class acting as
 * OnSubscribe. It falls back to service.listCities() when the cache is empty or reading it fails.
 * Both paths go through buildPipeline, which drops incomplete entries and fills the shared
 * hot-city list and currentCity. showCities then builds headers over the merged list. A network
 * result is written back to the cache under the same key, and the search box filters the adapter
 * and hides headers while it holds text.
 */
package com.garrorix.app.ui.others;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.R;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.service.GarrorixService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.ViewHelper;

import dev.dworks.libs.astickyheader.SimpleSectionedListAdapter;
import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SelectCityActivity extends GarrorixActivity implements AdapterView.OnItemClickListener, Observable.OnSubscribe<List<GarrorixCity>>, Observer<List<GarrorixCity>> {

    @InjectView(R.id.edit_text) EditText editText;
    @InjectView(R.id.list_view) PinnedSectionListView listView;
    @InjectView(R.id.try_button) Button tryButton;
    @InjectView(R.id.network_error) View networkError;

    @InjectView(R.id.pd_loading) View loadingView;
    @Inject GarrorixService service;
    @Inject CacheManager cacheManager;
    @Inject GarrorixLocationManager locationManager;

    SelectCityAdapter adapter;
    private Subscription subscription;
    GarrorixLocation location;
    SimpleSectionedListAdapter sectionedAdapter;
    SimpleSectionedListAdapter.Section[] sections;
    /**
     * Hot cities collected by buildPipeline's filter. The list is cleared before each load because
     * the filter appends to it, and showCities places it ahead of the full list.
     */
    List<GarrorixCity> cities = new ArrayList<>();
    /**
     * Starts with only the id of the last known location. buildPipeline replaces it with a named
     * copy when a loaded city has that id, and showCities adds the "my city" row only once the
     * name is set.
     */
    GarrorixCity currentCity = new GarrorixCity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_layout);
        ButterKnife.inject(this);
        ViewHelper.show(loadingView);
        cacheManager = CacheManager.getInstance(getApplicationContext());
        // location is dereferenced at once and read again by the filter in buildPipeline on every
        // load.
        location = locationManager.getLastLocation();
        currentCity.setCityId(location.getCityId());
        setTitle(getString(R.string.title_activity_select_city_layout));

        // Retry puts the screen back into the loading state onCreate starts in, then runs the same
        // cache-or-network decision again.
        tryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewHelper.hide(networkError);
                ViewHelper.show(loadingView);
                loadCities();
            }
        });

        adapter = new SelectCityAdapter(getApplicationContext());
        setupSearch();
        setupListView();
        cities.clear();
        loadCities();
    }

    final void loadCities() {
        Type type = new TypeToken<List<GarrorixCity>>() {
        }.getType();

        // The cache is read here on the calling thread only to choose the path; the pipeline reads
        // it again in loadFromCache.
        if (!GarrorixCollections.isEmpty((List) cacheManager.get("all_city_list", type))) {
            Timber.d("load city list from disk cache");
            // Observable.create(this) makes call run on subscription, so loadFromCache runs on the
            // io scheduler and the result is delivered on the main thread.
            subscription = buildPipeline(Observable.create(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<GarrorixCity>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError %s", e.getMessage());
                            // Any failure while reading or processing the cached list switches to
                            // a network load. The field is reassigned so that onDestroy
                            // unsubscribes the newer load.
                            subscription = loadFromNetwork();
                        }

                        @Override
                        public void onNext(List<GarrorixCity> garrorixCities) {
                            ViewHelper.show(listView);
                            ViewHelper.hide(networkError);
                            // Sorts the hot cities the filter has just collected for this emission
                            // before showCities places them after the current city.
                            Collections.sort(cities);
                            ViewHelper.hide(loadingView);
                            showCities(garrorixCities);
                        }
                    });
        } else {
            subscription = loadFromNetwork();
        }
    }

    /**
     * Builds the displayed order: current city first, then hot cities, then the full sorted list.
     * It also builds a Section array whose positions index into that merged list. Example: with a
     * named current city and two hot cities, "my city" heads index 0, "hot city" heads index 1,
     * and the full list starts at index 3.
     */
    private void showCities(List<GarrorixCity> garrorixCities) {
        Collections.sort(garrorixCities);
        List<SimpleSectionedListAdapter.Section> sectionList = new ArrayList<>();
        for (GarrorixCity city : garrorixCities) {
            String name = getResources().getString(R.string.my_city);
            if (name.equals(city.getSection())) {
                city.setSection(name);
            } else {
                // Every other city is labelled with the upper-cased first character of its first
                // abbreviation, with "#" as the fallback. Example: " bj " becomes "BJ", then "B".
                // get(0) relies on buildPipeline having dropped cities with no abbreviations.
                city.setSection(Strings.defaultIfEmpty(city.getAbbreviations().get(0).trim().toUpperCase(), "#").substring(0, 1));
            }
        }
        // These header positions must match the insertion at index 0 further down. With a current
        // city, hot cities start at 1; without one, they start at 0.
        if (!TextUtils.isEmpty(currentCity.getCityName())) {
            sectionList.add(new SimpleSectionedListAdapter.Section(0, getResources().getString(R.string.my_city)));
            if (cities.size() > 0) {
                sectionList.add(new SimpleSectionedListAdapter.Section(1, getResources().getString(R.string.hot_city)));
            }
        } else {
            if (cities.size() > 0) {
                sectionList.add(new SimpleSectionedListAdapter.Section(0, getResources().getString(R.string.hot_city)));
            }
        }

        List<GarrorixCity> citiesList = new ArrayList<>();
        citiesList.addAll(cities);
        citiesList.addAll(garrorixCities);
        if (!TextUtils.isEmpty(currentCity.getCityName())) {
            citiesList.add(0, currentCity);
        }

        // Holds the previous letter label, so consecutive entries with the same label share one
        // header. Example: labels B, B, C at indices 3 to 5 give headers at 3 and 5.
        String lastPosition = null;
        for (int i = 0; i < citiesList.size(); i++) {
            GarrorixCity city = citiesList.get(i);
            if (!(TextUtils.isEmpty(city.getSection()) || city.getSection().equals(getResources().getString(R.string.hot_city)))) {
                if (!city.getSection().equals(getResources().getString(R.string.my_city))) {
                    if (lastPosition == null || !lastPosition.equals(city.getSection())) {
                        lastPosition = city.getSection();
                        SimpleSectionedListAdapter.Section section = new SimpleSectionedListAdapter.Section(i, city.getSection());
                        sectionList.add(section);
                    }
                }
            }

        }
        // The adapter receives the merged list and the sectioned wrapper maps headers onto it.
        // sections is kept so the search box can restore the headers when the query is cleared.
        adapter.setCities(citiesList);
        sectionedAdapter = new SimpleSectionedListAdapter(getApplicationContext(), adapter, R.layout.item_send_section, R.id.section_text);
        sections = sectionList.toArray(new SimpleSectionedListAdapter.Section[0]);
        sectionedAdapter.setSections(sections);
        listView.setAdapter(sectionedAdapter);
    }

    /**
     * Clears the hot list because the filter refills it. Results and errors go to this activity's
     * own Observer methods.
     */
    final Subscription loadFromNetwork() {
        cities.clear();
        return buildPipeline(service.listCities()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * Flattens the emitted list into single cities, filters them and collects the survivors with
     * toList, so a subscriber gets one list. The filter also mutates each kept city and fills
     * currentCity and cities, so it must finish before showCities reads them.
     */
    private Observable<List<GarrorixCity>> buildPipeline(Observable<List<GarrorixCity>> baseObservable) {
        return baseObservable.flatMap(new Func1<List<GarrorixCity>, Observable<GarrorixCity>>() {
            @Override
            public Observable<GarrorixCity> call(List<GarrorixCity> l) {
                return Observable.from(l);
            }
        }).filter(new Func1<GarrorixCity, Boolean>() {
            @Override
            public Boolean call(GarrorixCity city) {

                // A city without a name or without abbreviations is dropped, which guarantees that
                // showCities can read its first abbreviation.
                if (Strings.isEmpty(city.getCityName())) {
                    return false;
                } else {
                    List<String> abbreviations = city.getAbbreviations();
                    if (abbreviations == null || abbreviations.isEmpty()) {
                        return false;

                    }
                    // Appending the name lets the search filter match the full name as well as the
                    // abbreviations; the copies made below share this same list.
                    city.getAbbreviations().add(city.getCityName());

                    // The matching city becomes currentCity as a copy labelled with the "my city"
                    // section, which showCities inserts at index 0.
                    if (city.getCityId() == location.getCityId()) {
                        GarrorixCity currentCity = new GarrorixCity();
                        currentCity.setCityId(city.getCityId());
                        currentCity.setCityName(city.getCityName());
                        currentCity.setAbbreviations(city.getAbbreviations());
                        currentCity.setSection(getResources().getString(R.string.my_city));
                        SelectCityActivity.this.currentCity = currentCity;
                    }

                    // Hot cities are copied rather than moved, so each one also stays in the full
                    // list.
                    if (city.isHot()) {
                        GarrorixCity city1 = new GarrorixCity();
                        city1.setCityId(city.getCityId());
                        city1.setCityName(city.getCityName());
                        city1.setAbbreviations(city.getAbbreviations());
                        city1.setHot(true);
                        cities.add(city1);
                    }
                    return true;
                }

            }
        }).toList();
    }

    private void setupListView() {
        // Keeps the soft keyboard hidden when the screen opens, together with the clearFocus call
        // at the end of setupSearch.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        listView.setFastScrollAlwaysVisible(true);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(this);
        listView.setShadowVisible(false);
    }

    private void setupSearch() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the adapter. Headers are positions in the unfiltered
                // list, so they are shown only for an empty query and removed for any other.
                String string = editText.getText().toString();
                if (adapter != null) {
                    adapter.getSearchFilter().filter(string);
                }
                if (sectionedAdapter != null) {
                    if (TextUtils.isEmpty(string)) {
                        sectionedAdapter.setSections(sections);
                    } else {
                        sectionedAdapter.setSections(new SimpleSectionedListAdapter.Section[0]);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.clearFocus();
    }

    @Override
    public void onCompleted() {

    }

    /**
     * A network failure shows the retry view and hides both the list and the spinner; the retry
     * button restarts loadCities.
     */
    @Override
    public void onError(Throwable e) {
        Timber.e(e, "onError");
        ViewHelper.show(networkError);
        ViewHelper.hide(listView);
        ViewHelper.hide(loadingView);
    }

    @Override
    public void onNext(List<GarrorixCity> garrorixCity) {
        onCitiesLoaded(garrorixCity);
    }

    /**
     * Runs the same display steps as the cache path, then stores the filtered list so that the
     * next loadCities takes the disk path.
     */
    public void onCitiesLoaded(List<GarrorixCity> garrorixCities) {
        ViewHelper.hide(loadingView);
        ViewHelper.hide(networkError);
        ViewHelper.show(listView);
        Type type = new TypeToken<List<GarrorixCity>>() {
        }.getType();
        Collections.sort(cities);
        showCities(garrorixCities);
        cacheManager.put("all_city_list", garrorixCities, type);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions come from the sectioned wrapper. Only a GarrorixCity item ends the activity;
        // any other item is ignored.
        Object object = sectionedAdapter.getItem(position);
        if (object instanceof GarrorixCity) {
            GarrorixCity city = (GarrorixCity) object;
            Intent intent = new Intent();
            // The caller reads the chosen city under select_city_key, so GarrorixCity must be
            // Parcelable or Serializable for this putExtra call.
            intent.putExtra("select_city_key", city);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whichever load the field last held, so that no callback touches views after the
        // activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void call(Subscriber<? super List<GarrorixCity>> subscriber) {
        loadFromCache(subscriber);
    }

    /**
     * Emits the cached list once and completes, unless the subscriber has already left. Any
     * exception from the read or the sort goes to onError, which in loadCities falls back to the
     * network. cities is cleared before emitting because the pipeline's filter refills it.
     */
    public void loadFromCache(Subscriber<? super List<GarrorixCity>> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            try {
                Type type = new TypeToken<List<GarrorixCity>>() {
                }.getType();
                List<GarrorixCity> garrorixCities = (List<GarrorixCity>) cacheManager.get("all_city_list", type);
                Collections.sort(garrorixCities);
                cities.clear();
                subscriber.onNext(garrorixCities);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }
}
