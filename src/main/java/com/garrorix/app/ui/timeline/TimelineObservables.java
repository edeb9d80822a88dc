/*
 * Builds the RxJava pipelines behind the timeline: reading and writing a cached feed list,
 * fetching a page of feeds, and turning nearby deals into feed items. Cache reads and writes run
 * on the io scheduler and share the key from buildCacheKey, so each logged-in user and the
 * signed-out state keep separate entries. A fetched page goes to the home or public timeline
 * endpoint depending on login. It is then flattened to single feeds and filtered, and the
 * survivors are collected and handed with the cached list to FeedMergingSpecialPositionFun. Enjoy
 * deals are fetched separately and reduced to one feed per day.
 */
package com.garrorix.app.ui.timeline;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.EnjoyDeal;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.EnjoyService;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.timeline.util.FeedMergingSpecialPositionFun;
import com.garrorix.app.utils.Strings;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class TimelineObservables {

    private FeedService feedService;
    CacheManager cacheManager;
    private UserManager userManager;

    @Inject
    public TimelineObservables(FeedService feedService, CacheManager cacheManager, UserManager userManager) {
        this.feedService = feedService;
        this.cacheManager = cacheManager;
        this.userManager = userManager;
    }

    //load feed list from cache
    public Observable<List<GarrorixFeed>> loadCachedFeeds() {

        Timber.d("---load feed from cache---");

        // The key is computed when the observable is built, not on subscription, so it reflects
        // the login state at this call.
        final String cacheKey = buildCacheKey();
        // The anonymous TypeToken subclass keeps the generic element type, so the cache can
        // rebuild a List of GarrorixFeed rather than untyped objects.
        final Type type = new TypeToken<List<GarrorixFeed>>() {
        }.getType();

        //read feed list from cache
        return Observable.create(new Observable.OnSubscribe<List<GarrorixFeed>>() {
            @Override
            public void call(Subscriber<? super List<GarrorixFeed>> subscriber) {

                // An already-unsubscribed subscriber receives nothing, not even onCompleted.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // With no cache entry the subscriber still gets one emission, an empty
                        // list.
                        List<GarrorixFeed> cachedFeeds = GarrorixCollections.newArrayList();

                        if (cacheManager.contains(cacheKey)) {
                            cachedFeeds = cacheManager.get(cacheKey, type);
                        }
                        subscriber.onNext(cachedFeeds);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * sinceId and maxId are sent only when above zero. On the first page the caller's cachedFeeds
     * list is changed in place before it is merged.
     */
    public Observable<List<GarrorixFeed>> loadFeeds(int cityId, long sinceId, long maxId, List<GarrorixFeed> cachedFeeds, boolean isFirstPage) {
        Timber.d("---loading feeds---");

        // Enjoy feeds are stripped only on the first page and only when the cache is non-empty;
        // later pages keep the list untouched.
        if (GarrorixCollections.isNotEmpty(cachedFeeds) && isFirstPage) {
            //drop enjoy deal feeds from the cached list
            for (int i = cachedFeeds.size() - 1; i >= 0; i--) {
                GarrorixFeed feed = cachedFeeds.get(i);
                if (feed.isEnjoy()) {
                    cachedFeeds.remove(feed);
                }
            }
        }

        Map<String, String> params = buildParams(cityId, sinceId, maxId);

        Observable<List<GarrorixFeed>> fetchObservables;
        // Both endpoints take the same params; login only picks which one is called.
        if (userManager.isLoggedIn()) {
            fetchObservables = feedService.listHomeTimeline(params);
        } else {
            fetchObservables = feedService.listPublicTimeline(params);
        }

        return transformFeeds(cachedFeeds, fetchObservables);
    }

    /**
     * Writes one debug line per deal, with the restaurant name, formatted shelving date and hot
     * weight joined into the single format argument.
     */
    private void logDeals(String message, List<EnjoyDeal> enjoyDeals) {

        for (EnjoyDeal deal : enjoyDeals) {
            Timber.d(message, deal.getDealExtension().getRestaurantName() + TimelineFragment.DATE_FORMAT.format(new Date(deal.getShelvingTime()))
                    + deal.getHotWeight());
        }
    }

    //Load enjoy deals
    public Observable<List<GarrorixFeed>> loadEnjoyDeals(int cityId, EnjoyService enjoyService, GarrorixLocation location, final Comparator dealComparator) {
        //Sort deals, keep one per day and turn them into feeds
        Func1<List<EnjoyDeal>, List<GarrorixFeed>> mergeDealFunc = new Func1<List<EnjoyDeal>, List<GarrorixFeed>>() {
            @Override
            public List<GarrorixFeed> call(List<EnjoyDeal> enjoyDeals) {

                //排序
                List<EnjoyDeal> filteredDeals = GarrorixCollections.newArrayList();
                // The caller's list is sorted in place. The per-day pass below compares each deal
                // only with the last kept day, so it keeps one deal per day only if the comparator
                // puts same-day deals next to each other.
                Collections.sort(enjoyDeals, dealComparator);
                logDeals("EnjoyDeal-----before------%s", enjoyDeals);

                //同一天只显示一条数据
                String preDay = null;
                int size = enjoyDeals.size();
                for (int i = 0; i < size; i++) {
                    EnjoyDeal enjoyDeal = enjoyDeals.get(i);

                    //获取当前deal的日期
                    String currentDay = TimelineFragment.DATE_FORMAT.format(new Date(enjoyDeal.getShelvingTime()));
                    // preDay changes only when a deal is kept. For example, days A, A, B, A keep
                    // the first A, B and the last A, because the final A is compared only with B.
                    if (preDay != null && currentDay.equals(preDay)) {
                        //如果与上一个deal是同一天、则不显示
                        continue;
                    } else {
                        //如果和上一个deal不是同一天、则添加这个deal
                        filteredDeals.add(enjoyDeal);
                        preDay = currentDay;
                    }
                }

                logDeals("EnjoyDeal-----after------%s", filteredDeals);

                //build feed items
                List<GarrorixFeed> garrorixFeeds = GarrorixCollections.newArrayList();
                for (EnjoyDeal enjoyDeal : filteredDeals) {
                    // Empty restaurant names are dropped after the day filter, so a day whose kept
                    // deal has no name yields no feed at all.
                    if (!Strings.isEmpty(enjoyDeal.getDealExtension().getRestaurantName())) {
                        // Each deal is wrapped in a new BaseGarrorixFeed inside a new
                        // GarrorixFeed, and its product id becomes the refer id.
                        GarrorixFeed feed = new GarrorixFeed();
                        BaseGarrorixFeed baseGarrorixFeed = new BaseGarrorixFeed();
                        baseGarrorixFeed.setEnjoyDeal(enjoyDeal);
                        feed.setBaseFeed(baseGarrorixFeed);
                        feed.setFeedContentType(3);
                        feed.setReferId(enjoyDeal.getProductId());
                        garrorixFeeds.add(feed);
                    }
                }

                return garrorixFeeds;
            }
        };

        // The search results are mapped through mergeDealFunc, so subscribers receive feed items,
        // not raw deals.
        return enjoyService.searchProducts(cityId, 10000, 0,
                20, location.getLatitude(), location.getLongitude()).map(mergeDealFunc);
    }

    //cache feed list
    public Observable<List<GarrorixFeed>> cacheFeeds(final List<GarrorixFeed> garrorixFeeds) {
        Timber.d("---start caching data----");

        final String cacheKey = buildCacheKey();
        final Type type = new TypeToken<List<GarrorixFeed>>() {
        }.getType();

        //caching feed list
        return Observable.create(new Observable.OnSubscribe<List<GarrorixFeed>>() {
            @Override
            public void call(Subscriber<? super List<GarrorixFeed>> subscriber) {

                // An empty input list writes nothing and leaves any existing cache entry in place,
                // but the list is still emitted below.
                if (!subscriber.isUnsubscribed() && !GarrorixCollections.isEmpty(garrorixFeeds)) {

                    List<GarrorixFeed> cachingFeeds = garrorixFeeds;
                    //cache no more than 100 feeds
                    if (cachingFeeds.size() > 100) {
                        // subList is a view of the first 100 elements; the caller's list keeps its
                        // full length.
                        cachingFeeds = cachingFeeds.subList(0, 100);
                    }

                    cacheManager.put(cacheKey, cachingFeeds, type);
                }

                if (!subscriber.isUnsubscribed()) {
                    // Downstream receives the full list, not the truncated copy that was cached.
                    subscriber.onNext(garrorixFeeds);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Appends the user id or the word public to a fixed prefix; for example, user 42 gives
     * "garrorix timeline key: 42".
     */
    private String buildCacheKey() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("garrorix timeline key: ");
        if (userManager.isLoggedIn()) {
            stringBuilder.append(userManager.getUserId());
        } else {
            //未登录的情况下
            stringBuilder.append("public");
        }
        return stringBuilder.toString();
    }

    /**
     * city_id is always present. For example, cityId 1, sinceId 0 and maxId 500 give {city_id=1,
     * max_id=500}.
     */
    private Map<String, String> buildParams(int cityId, long sinceId, long maxId) {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", String.valueOf(cityId));
        if (sinceId > 0) {
            params.put("since_id", String.valueOf(sinceId));
        }

        if (maxId > 0) {
            params.put("max_id", String.valueOf(maxId));
        }
        return params;
    }

    /**
     * toList emits only after the fetch observable completes, and every list it emits goes into
     * one combined list before merging with cachedFeeds.
     */
    private Observable<List<GarrorixFeed>> transformFeeds(List<GarrorixFeed> cachedFeeds, Observable<List<GarrorixFeed>> fetchObservable) {
        Timber.d("timeline-----transforming");
        return fetchObservable
                .flatMap(new ToSingle())
                .filter(new Filter())
                .toList()
                .map(new FeedMergingSpecialPositionFun(cachedFeeds));
    }

    private class ToSingle implements Func1<List<GarrorixFeed>, Observable<GarrorixFeed>> {
        @Override
        public Observable<GarrorixFeed> call(List<GarrorixFeed> garrorixFeeds) {
            return Observable.from(garrorixFeeds);
        }
    }

    /**
     * Feeds with content type -1 are rejected, as are feeds whose base feed has no author; feeds
     * without a base feed pass.
     */
    private class Filter implements Func1<GarrorixFeed, Boolean> {

        @Override
        public Boolean call(GarrorixFeed garrorixFeed) {

            //Check if it's a valid feed
            if (garrorixFeed.getFeedContentType() == -1) {
                return false;
            }

            //过滤作者为空的feed
            if (garrorixFeed.getBaseFeed() != null) {
                if (garrorixFeed.getBaseFeed().getAuthor() == null) {
                    return false;
                }
            }

            return true;
        }
    }
}
