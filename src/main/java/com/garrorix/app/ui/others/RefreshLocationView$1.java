/*
 * Observer that receives the geocoded address on the main thread. An address sets the title.
 * Either outcome stops the rotation and re-enables the icon, while an error leaves the title
 * unchanged.
 */
package com.garrorix.app.ui.others;

import rx.Observer;

class RefreshLocationView$1
  implements Observer<String>
{
  final RefreshLocationView view;
  
  RefreshLocationView$1(RefreshLocationView view)
  {
    this.view = view;
  }
  
  @Override
  public void onNext(String address)
  {
    showAddress(address);
  }
  
  @Override
  public void onCompleted() {}
  
  @Override
  public void onError(Throwable error)
  {
    this.view.stopRotation();
    this.view.loadingView.setEnabled(true);
  }
  
  public void showAddress(String address)
  {
    this.view.setLocationTitle(address);
    this.view.stopRotation();
    this.view.loadingView.setEnabled(true);
  }
}
