/*
 * Shows the current address as text next to a loading icon that also works as a refresh button.
 * While attached it listens on the event bus: the last known location is handled at attach time,
 * and every GainedLocationEvent is handled the same way. handleLocation reverse-geocodes valid
 * coordinates on a new thread through createAddressObservable and fetchAddress. The address is
 * then delivered on the main thread to addressObserver, which updates the title, stops the
 * spinning icon and re-enables it. onRefreshLocation starts the cycle by asking the location
 * manager to locate again and disabling the icon until an address or an error arrives.
 */
package com.garrorix.app.ui.others;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.utils.Strings;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RefreshLocationView
  extends RelativeLayout
{
  /**
   * Shared by every lookup; it runs on the main thread because of observeOn.
   */
  private final Observer<String> addressObserver = new RefreshLocationView$1(this);
  TextView locationText;
  @Inject
  GarrorixLocationManager locationManager;
  ImageView loadingView;
  private GeocodeSearch mGeocoderSearch;
  private ObjectAnimator rotationAnimator;
  private Subscription subscription;
  
  public RefreshLocationView(Context context)
  {
    this(context, null);
  }
  
  public RefreshLocationView(Context context, AttributeSet attrs)
  {
    this(context, attrs, -1);
  }
  
  public RefreshLocationView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Injected in the constructor, so locationManager is set before onAttachedToWindow uses it.
    GarrorixApp.get(context).inject(this);
    this.mGeocoderSearch = new GeocodeSearch(getContext());
  }
  
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    // Child views exist only once inflation has finished, so binding happens here rather than in
    // the constructor.
    ButterKnife.inject(this);
  }
  
  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Must be undone in onDetachedFromWindow; the view receives GainedLocationEvent only between
    // the two calls.
    BusProvider.getBus().register(this);
    handleLocation(this.locationManager.getLastLocation());
  }
  
  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    BusProvider.getBus().unregister(this);
    if (this.subscription != null) {
      this.subscription.unsubscribe();
    }
  }
  
  public void onRefreshLocation(View view)
  {
    this.locationManager.startLocating();
    // Shows a placeholder title while locating; the icon stays disabled until addressObserver
    // re-enables it.
    setLocationTitle(getContext().getString(R.string.is_locating_title));
    startRotation();
    this.loadingView.setEnabled(false);
  }
  
  @Subscribe
  public void onGainedLocationEvent(GainedLocationEvent event)
  {
    handleLocation(event.location);
  }
  
  private void handleLocation(GarrorixLocation location)
  {
    // Invalid locations are ignored entirely, so the title, the rotation and the icon's enabled
    // state stay as they are.
    if (GarrorixLocation.isValid(location))
    {
      if (this.subscription != null)
      {
        this.subscription.unsubscribe();
        this.subscription = null;
      }
      this.subscription = createAddressObservable(location.getLatitude(), location.getLongitude()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.addressObserver);
    }
  }
  
  public void setLocationTitle(String title)
  {
    // Empty strings are skipped, so a failed lookup that returns "" keeps the previous text, such
    // as the locating placeholder.
    if (!Strings.isEmpty((CharSequence)title)) {
      this.locationText.setText(title);
    }
  }
  
  private void startRotation()
  {
    ensureAnimator();
    this.rotationAnimator.start();
  }
  
  final void stopRotation()
  {
    // Builds the animator if needed, so cancel never meets a null animator, for instance when an
    // error arrives before any refresh.
    ensureAnimator();
    this.rotationAnimator.cancel();
  }
  
  private void ensureAnimator()
  {
    if (this.rotationAnimator == null)
    {
      // One full turn every 1500 ms, repeated without end until cancelled.
      this.rotationAnimator = ObjectAnimator.ofFloat(this.loadingView, "rotation", new float[] { 0.0F, 360.0F });
      this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
      this.rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
      this.rotationAnimator.setDuration(1500L);
    }
  }
  
  private Observable<String> createAddressObservable(double latitude, double longitude)
  {
    // Nothing runs until subscription. The lookup then happens on the subscribing thread, which
    // handleLocation makes a new thread.
    return Observable.create(new RefreshLocationView$2(this, latitude, longitude));
  }
  
  final String fetchAddress(double latitude, double longitude)
  {
    // Reverse-geocodes within radius 100 of the point. getFromLocation is the synchronous lookup,
    // so this must stay off the main thread. An AMapException is logged and turned into an empty
    // string; any other exception reaches the caller.
    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 100.0F, "autonavi");
    try
    {
      return this.mGeocoderSearch.getFromLocation(query).getFormatAddress();
    }
    catch (AMapException exception)
    {
      Timber.e(exception, "GeocodeSearch exception");
    }
    return "";
  }
}
