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
  
  RefreshLocationView$1(RefreshLocationView paramRefreshLocationView)
  {
    this.view = paramRefreshLocationView;
  }
  
  @Override
  public void onNext(String paramString)
  {
    showAddress(paramString);
  }
  
  @Override
  public void onCompleted() {}
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    this.view.stopRotation();
    this.view.loadingView.setEnabled(true);
  }
  
  public void showAddress(String paramString)
  {
    this.view.setLocationTitle(paramString);
    this.view.stopRotation();
    this.view.loadingView.setEnabled(true);
  }
}
