/*
 * Runs one-off background jobs on an IntentService worker thread, picking the job from the
 * Intent's action string: Weibo sharing, restaurant feedback and favorites, SNS binding sync,
 * notification settings, update checks, statistics logging, device info upload, hot searches,
 * order state polling, upload configuration, the activity city list and offline favorite sync.
 * onCreate injects every service before any intent arrives, and the jobs depend on it. Most jobs
 * subscribe to a network request and pass the response to an anonymous observer or a closure
 * class. The observer then writes preferences or caches, posts events on the Otto bus, or shows a
 * toast.
 */
package com.garrorix.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.LocalManHadEvent;
import com.garrorix.app.core.events.internal.TokenExpiredEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.PushFeatureResult;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.SnsResult;
import com.garrorix.app.data.api.model.StatisticData;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.model.upyun.UpyunInfo;
import com.garrorix.app.data.api.model.upyun.UpyunInfoResult;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.api.service.StatistLogService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.api.service.weibo.Status;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.enums.OrderState;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.ui.personaltailor.event.PaySuccessEvent;
import com.garrorix.app.ui.personaltailor.model.BaseUserActivity;
import com.garrorix.app.ui.personaltailor.util.PollingHelper;
import com.garrorix.app.utils.DeviceUtil;
import com.garrorix.app.utils.FavCache;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.utils.TempFileUtils;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * 处理后台任务的一个Service:
 * 比如sns绑定
 */
public class BackgroundService extends IntentService {

    /**
     * These fields are filled from the application's object graph in onCreate and are null before
     * then.
     */
    @Inject NotificationService notificationService;
    @Inject MetaDataService metaDataService;
    @Inject OAuthService oAuthService;
    @Inject RestaurantService restaurantService;
    @Inject FavoritesService favoritesService;
    @Inject StatistLogService statistLogService;
    @Inject SharedPreferences preferences;
    @Inject GarrorixLocationManager locationManager;
    @Inject UserActivityService userActivityService;
    @Inject Bus bus;
    @Inject CacheManager cacheManager;
    @Inject LocalManManager localManManager;
    @Inject FavCache favCache;

    /**
     * Set from the personal-tailor intent's cityId extra, with 1 as the default when the extra is
     * missing.
     */
    private int cityId;
    /**
     * Kept so the favorite-restaurant sync can unsubscribe its own pipeline when it completes;
     * rankinglistSubscription plays the same role for the ranking-list sync.
     */
    Subscription subscription;
    Subscription rankinglistSubscription;

    public BackgroundService() {
        // The name labels the worker thread the IntentService uses for onHandleIntent.
        super("BackgroundService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, because onHandleIntent is only called after onCreate and
        // every job reads the injected fields.
        GarrorixApp.get(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without an action cannot be dispatched, so it is ignored along with a null
        // intent.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        final String action = intent.getAction();

        // 分享微薄
        if (action.equals("com.garrorix.activity.action.weibo.text")) {
            shareToWeibo(intent);
        } else if (action.equals("com.garrorix.activity.send.restaurant.feedback")) {
            sendRestaurantFeedback(intent);
        } else if("com.garrorix.install".equals(action)){
            Utils.installApk(getApplicationContext(), intent.getStringExtra("url"));
        } else if ("com.garrorix.sync.sns".equals(action)) {
            syncSnsAccounts();
        } else if ("com.garrorix.activity.sync.notification.setting".equals(action)) {
            syncNotificationSetting();
        } else if ("com.garrorix.activity.notification.reset.count".equals(action)) {
            resetNotificationCount();
        } else if ("com.garrorix.activity.action.favorite.restaurant.from.dialog".equals(action)) {
            favoriteRestaurant(intent);
        } else if ("com.garrorix.activity.action.unfavorite.restaurant.from.dialog".equals(action)) {
            unfavoriteRestaurant(intent);
        } else if ("com.garrorix.activity.action.check.updata".equals(action)) {
            checkUpdate(intent);
        } else if ("action_search_statistic".equals(action)) {
            logStatistic(intent);
        } else if ("com.garrorix.activity.action.trigger".equals(action)) {
            uploadDeviceInfo();
        } else if ("action_search_hot".equals(action)) {
            syncHotSearch();
        } else if ("action_personal_tailor".equals(action)) {
            // This action only records the city and sends no request.
            cityId = intent.getIntExtra("cityId", 1);
        } else if ("action_pay_start_polling".equals(action)) {
            Bundle b = intent.getExtras();
            // Without extras no polling starts. If extras exist but lack the key, Bundle.getLong
            // returns 0 and order 0 is queried.
            if (b != null) {
                long orderId = b.getLong("key_order_id");
                pollOrderState(action, orderId);
            }
        } else if ("com.garrorix.app.action.fetch.upyun.info".equals(action)) {
            fetchUpyunInfo();
        }else  if("com.garrorix.app.action.fetch.activity.listcity".equals(action)){
            fetchActivityCityList();
        } else if("sync_fav".equals(action)){
            syncFavorites();
        }
    }

    /**
     * Asks the server once for the order's state. On an error it posts a PaySuccessEvent carrying
     * WAIT_BUYER_PAY, the same event type used for success, so subscribers have to check the state
     * inside the event.
     */
    private void pollOrderState(final String action, long orderId) {
        userActivityService.getOrderState(orderId).subscribe(new RetrofitObserver<OrderState>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
                Timber.d("start Polling ###############################");
                bus.post(new PaySuccessEvent(OrderState.WAIT_BUYER_PAY));
            }

            @Override
            public void onNext(OrderState orderState) {
                handleOrderState(orderState);
            }

            void handleOrderState(OrderState orderState) {
                // Only TRADE_FINISHED and TRADE_SUCCESS count as final; any other state posts
                // nothing and leaves polling untouched.
                boolean needPost = false;
                Timber.d("fetch order state = %d", orderState.getState());
                switch (orderState) {
                    case TRADE_FINISHED:
                    case TRADE_SUCCESS:
                        needPost = true;
                        break;
                    default: break;
                }
                if (needPost) {
                    // onHandleIntent always passes "action_pay_start_polling", so every call from
                    // there passes this check.
                    if (action.equals("action_pay_start_polling")) {
                        bus.post(new PaySuccessEvent(orderState));
                    }
                    // Polling for this service and action is stopped only after a final state is
                    // seen.
                    PollingHelper.stopPolling(BackgroundService.this.getApplicationContext(), BackgroundService.class, "action_pay_start_polling");
                }
            }
        });
    }

    /**
     * Caches the cities' local food events for LocalManManager and tells the screens when the
     * current city has one.
     */
    private void fetchActivityCityList() {
        userActivityService.getActivityCityList().subscribe(new RetrofitObserver<List<BaseUserActivity>>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
                Timber.d(e, "fetch activity city list error");
            }

            @Override
            public void onNext(List<BaseUserActivity> activities) {
                // Copying into a HashSet collapses entries that are equal to each other. The Set
                // type token records the stored type under the "activity_list_city" key.
                cacheManager.put("activity_list_city", new HashSet<BaseUserActivity>(activities), new TypeToken<Set<BaseUserActivity>>() {
                }.getType());
                // getActivityIdByType returns -1 when there is no id for the last known city, and
                // then no event is posted. For example, id 42 posts LocalManHadEvent(42, 42).
                long activityId = localManManager.getActivityIdByType(locationManager.getLastLocation().getCityId());
                if (activityId != -1) {
                    bus.post(new LocalManHadEvent(activityId, activityId));
                }
            }
        });
    }

    private void uploadDeviceInfo() {
        // The upload happens only when the log_upload_device_info resource is true and
        // Utils.isOtherFeatureDisabled also returns true. BackgroundServiceClosure3 receives the
        // response on the main thread.
        if (getResources().getBoolean(R.bool.log_upload_device_info) &&
                Utils.isOtherFeatureDisabled(getApplicationContext())) {
            metaDataService.triggerCooperate("10016",
                    DeviceUtil.getDeviceId(getApplicationContext()),
                    DeviceUtil.getDeviceModel(getApplicationContext()),
                    DeviceUtil.getOsVersion(getApplicationContext()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BackgroundServiceClosure3(this));
        }
    }

    private void syncHotSearch() {
        // Asks for popular search words for the last known location's city, and
        // BackgroundServiceClosure4 receives the result on the main thread.
        metaDataService.searchPopularWords(locationManager.getLastLocation().getCityId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BackgroundServiceClosure4(this));
    }

    private void logStatistic(Intent intent) {
        // Reads a StatisticData parcelable from "statistic_data". Its three values go both into
        // the debug log and into the request, in the same order, followed by the label.
        StatisticData data = intent.getParcelableExtra("statistic_data");
        Timber.d("uid=%d, rid=%d, pos=%d", data.getFirstValue(), data.getSecondValue(), data.getThirdValue());
        statistLogService.log(data.getFirstValue(), data.getSecondValue(), data.getThirdValue(), data.getLabel())
                .subscribe(new BackgroundServiceClosure7(this));
    }

    private void resetNotificationCount() {
        // Sends an empty parameter map, and BackgroundServiceClosure8 receives the response.
        notificationService.resetUnreadCount(Collections.<String, String>emptyMap()).subscribe(new BackgroundServiceClosure8(this));
    }

    private void checkUpdate(Intent intent){
        // The original intent is passed to BackgroundServiceClosure9 together with the
        // update-check response, which is delivered on the main thread.
        metaDataService.checkUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new BackgroundServiceClosure9(this, intent));
    }

    /**
     * 同步消息提醒设定
     */
    private void syncNotificationSetting() {
        notificationService.showPushFeature().subscribe(new RetrofitObserver<PushFeatureResult>() {
            @Override
            public void onNext(PushFeatureResult object) {
                saveSetting(object);
            }

            public void saveSetting(PushFeatureResult object) {
                // A returned value of -1 is not stored. Any other value overwrites the
                // "notification_setting" int preference, which reads 0 when it was never set.
                if (object.getPushFeatureValue() != -1) {
                    new IntPreference(preferences, "notification_setting", 0).setValue(object.getPushFeatureValue());
                }
            }

            @Override
            public void onGarrorixError(GarrorixException e) {

            }
        });

    }

    /**
     * 获取绑定sns账号的信息
     */
    private void syncSnsAccounts() {
        oAuthService.listSns().subscribe(new RetrofitObserver<List<SnsResult>>() {
            @Override
            public void onNext(List<SnsResult> list) {
                saveSnsAccounts(list);
            }

            @Override
            public void onGarrorixError(GarrorixException e) {
                // Only errors that carry a server error body are inspected. The two listed codes
                // post a TokenExpiredEvent on BusProvider's bus rather than the injected bus, and
                // every other error is dropped.
                if (e.hasGarrorixError()) {
                    long code = e.getGarrorixError().getErrorCode();
                    if (code == 4030003L || code == 4030004L) {
                        BusProvider.getBus().post(new TokenExpiredEvent());
                    }
                }
            }


            public void saveSnsAccounts(List<SnsResult> snsResults) {
                SnsPreferencesHelper helper = SnsPreferencesHelper.getInstance(getApplicationContext());
                // Both flags start as unbound and are cleared only by a matching entry, so an
                // empty list marks both accounts unbound. A SINA entry counts only when
                // isGarrorix() is true, while every non-SINA entry is saved as QQ. For example,
                // [SINA with isGarrorix false, QQ] saves QQ as bound and marks Sina unbound.
                boolean qqUnbound = true;
                boolean sinaUnbound = true;
                for (SnsResult result : snsResults) {
                    if (result.getSnsType() == SnsType.SINA) {
                        if (result.isGarrorix()) {
                            sinaUnbound = false;
                            helper.saveBinding(SnsType.SINA, true, result.getUid(), result.getToken());
                        }
                    } else {
                        qqUnbound = false;
                        helper.saveBinding(SnsType.QQ, true, result.getUid(), result.getToken());
                    }
                }
                if (qqUnbound) {
                    helper.setQqBound(false);
                }
                if (sinaUnbound) {
                    helper.setSinaBound(false);
                }
            }
        });
    }

    private void sendRestaurantFeedback(Intent intent) {
        // The id falls back to -1 when the extra is missing and is sent anyway. The response and
        // any error are both ignored.
        restaurantService.reportRestaurant(getRestaurantId(intent), intent.getStringExtra("feedback"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult postModel) {
                handleResult(postModel);
            }

            public void handleResult(CommonResult commonResult) {
            }

            @Override
            public void onGarrorixError(GarrorixException e) {
            }
        });
    }

    private void shareToWeibo(Intent intent) {
        try {
            String content = intent.getStringExtra("content_tag");
            SnsType type = (SnsType) intent.getSerializableExtra("type_tag");
            // Only SINA shares are sent; any other type, or a missing type, does nothing.
            if (type == SnsType.SINA) {
                // The bundled share picture is written to a temp file so it can be attached with
                // UploadImage.fromFile. An IOException from creating or writing that file skips
                // the upload.
                Bitmap bitmap = ((BitmapDrawable) getApplicationContext().getResources().getDrawable(R.drawable.pic_sina_share)).getBitmap();
                File tmpFile = TempFileUtils.createTempFile(getApplicationContext());
                ImageUtils.saveBitmap(bitmap, tmpFile);

                // Posts with the stored Sina token; the returned status and any error are both
                // ignored.
                String token = SnsPreferencesHelper.getInstance(getApplicationContext()).getSinaToken();
                WeiboClient.createService(GarrorixApp.get(getApplicationContext()), token)
                        .uploadStatus(content, UploadImage.fromFile(tmpFile))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RetrofitObserver<Status>() {
                            @Override
                            public void onNext(Status status) {
                                handleStatus(status);
                            }

                            public void handleStatus(Status status) {

                            }

                            @Override
                            public void onGarrorixError(GarrorixException e) {
                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void favoriteRestaurant(Intent intent) {
        long restaurantId = getRestaurantId(intent);
        // -1 is getRestaurantId's default, so an intent without an id sends no request. The toast
        // appears only when the server reports success, and errors show nothing.
        if (restaurantId != -1) {
            favoritesService.addRestaurantFavorite(restaurantId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<CommonResult>() {
                        @Override
                        public void onNext(CommonResult result) {
                            showFavoriteSuccess(result);
                        }

                        void showFavoriteSuccess(CommonResult result) {
                            if (result.isSuccess()) {
                                ToastHelper.show2(getApplicationContext(), "收藏成功");
                            }
                        }

                        @Override
                        public void onGarrorixError(GarrorixException e) {

                        }
                    });
        }
    }

    private void unfavoriteRestaurant(Intent intent) {
        long restaurantId = getRestaurantId(intent);
        // Mirrors favoriteRestaurant: no request when the id is missing, and a toast only on a
        // successful result.
        if (restaurantId != -1) {
            favoritesService.destroyRestaurantFavorite(restaurantId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<CommonResult>() {

                        @Override
                        public void onNext(CommonResult commonResult) {
                            showUnfavoriteSuccess(commonResult);
                        }

                        void showUnfavoriteSuccess(CommonResult result) {
                            if (result.isSuccess()) {
                                ToastHelper.show2(getApplicationContext(), "取消收藏成功");
                            }
                        }

                        @Override
                        public void onGarrorixError(GarrorixException e) {

                        }
                    });
        }
    }

    private void fetchUpyunInfo() {
        metaDataService.getUpyunInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new RetrofitObserver<UpyunInfoResult>() {
            @Override
            public void onGarrorixError(GarrorixException e) {
                Timber.d(e, "get upyun info failed");
            }

            @Override
            public void onNext(UpyunInfoResult result) {
                saveUpyunInfo(result);
            }

            void saveUpyunInfo(UpyunInfoResult result) {
                // Nothing is written unless both the result and its info exist. All four keys go
                // through one editor, and apply commits them together in the background.
                if (result != null && result.getUpyunInfo() != null) {
                    UpyunInfo info = result.getUpyunInfo();
                    Timber.d("====going write %s to preference", info.toString());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("upyun_is_sync", info.isSync());
                    editor.putString("upyun_notify_url", info.getNotifyUrl());
                    editor.putString("upyun_return_url", info.getReturnUrl());
                    editor.putString("upyun_api_secret", info.getApiSecret());
                    editor.apply();
                }
            }
        });
    }

    private long getRestaurantId(Intent intent) {
        // -1 marks a missing id; favoriteRestaurant and unfavoriteRestaurant check for it, but
        // sendRestaurantFeedback does not.
        return intent.getLongExtra("extra_restaurant_id", -1);
    }

    private void syncFavorites() {
        // Sends the locally stored favorite restaurants to the server. The local copy is cleared
        // only after every request succeeds. One failed request ends the pipeline in the error
        // handler, keeps the cache and leaves every entry to be sent on the next sync.
        List<GarrorixRestaurant> restaurants = favCache.getFavorites();
        if (!GarrorixCollections.isEmpty(restaurants)) {
            // The list is split into single restaurants with one add request each, and toList
            // gathers every response so the success callback runs once.
            subscription = Observable.just(restaurants).flatMap(new Func1<List<GarrorixRestaurant>, Observable<GarrorixRestaurant>>() {
                @Override
                public Observable<GarrorixRestaurant> call(List<GarrorixRestaurant> list) {
                    return Observable.from(list);
                }
            }).flatMap(new Func1<GarrorixRestaurant, Observable<CommonResult>>() {
                @Override
                public Observable<CommonResult> call(GarrorixRestaurant restaurant) {
                    return favoritesService.addRestaurantFavorite(restaurant.getRestaurantId());
                }
            }).toList().subscribe(new Action1<List<CommonResult>>() {
                @Override
                public void call(List<CommonResult> commonResults) {
                    Timber.d("sync favRestaurant successfullty!");
                    favCache.clearFavoriteRestaurants();

                    // clear local data success, unsubscribe observable flow
                    if(subscription != null && !subscription.isUnsubscribed()){
                        subscription.unsubscribe();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Timber.d(throwable, "sync favRestaurant failed");
                }
            });
        }

        // Ranking lists are synced the same way but independently, so a failure in one pipeline
        // does not stop or clear the other.
        List<GarrorixRankinglist> rankinglists = favCache.getRankinglists();
        if (!GarrorixCollections.isEmpty(rankinglists)) {
            rankinglistSubscription = Observable.just(rankinglists).flatMap(new Func1<List<GarrorixRankinglist>, Observable<GarrorixRankinglist>>() {
                @Override
                public Observable<GarrorixRankinglist> call(List<GarrorixRankinglist> list) {
                    return Observable.from(list);
                }
            }).flatMap(new Func1<GarrorixRankinglist, Observable<CommonResult>>() {
                @Override
                public Observable<CommonResult> call(GarrorixRankinglist rankinglist) {
                    return favoritesService.createRankingListFavorite(rankinglist.getRankingListId());
                }
            }).toList().subscribe(new Action1<List<CommonResult>>() {
                @Override
                public void call(List<CommonResult> commonResults) {
                    // Here the handle is released before the cache is cleared; in the restaurant
                    // pipeline the cache is cleared first.
                    if(rankinglistSubscription != null && !rankinglistSubscription.isUnsubscribed()){
                        rankinglistSubscription.unsubscribe();
                    }

                    favCache.clearRankinglists();
                    Timber.d("sysc favRankinglist successfully!");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Timber.d(throwable, "sync favRankinglist failed");
                }
            });
        }
    }
}
