/*
 * Dagger binding that builds MyFavRankListFragment and fills its injected fields. attach must run
 * first, resolving the FavCache, UserManager and RankListFragment member bindings through the
 * linker. get then constructs a fragment and calls injectMembers, which sets this class's two
 * fields and passes the same instance to the superclass binding so the inherited fields are
 * injected as well.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.utils.FavCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class MyFavRankListFragment$$InjectAdapter
  extends Binding<MyFavRankListFragment>
  implements MembersInjector<MyFavRankListFragment>, Provider<MyFavRankListFragment>
{
  private Binding<FavCache> favCache;
  private Binding<RankListFragment> supertype;
  private Binding<UserManager> userManager;
  
  public MyFavRankListFragment$$InjectAdapter()
  {
    // Registered under both a provider key and a members key, so this binding can create fragments
    // as well as inject existing ones.
    super("com.garrorix.app.ui.ranklist.MyFavRankListFragment", "members/com.garrorix.app.ui.ranklist.MyFavRankListFragment", false, MyFavRankListFragment.class);
  }
  
  @Override
  public void attach(Linker paramLinker)
  {
    this.favCache = (Binding<FavCache>) paramLinker.requestBinding("com.garrorix.app.utils.FavCache", MyFavRankListFragment.class, getClass().getClassLoader());
    this.userManager = (Binding<UserManager>) paramLinker.requestBinding("com.garrorix.app.core.UserManager", MyFavRankListFragment.class, getClass().getClassLoader());
    // The superclass binding is requested with extra flags, unlike the field lookups, and is used
    // only to inject inherited members.
    this.supertype = (Binding<RankListFragment>) paramLinker.requestBinding("members/com.garrorix.app.ui.ranklist.RankListFragment", MyFavRankListFragment.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public MyFavRankListFragment get()
  {
    MyFavRankListFragment localMyFavRankListFragment = new MyFavRankListFragment();
    injectMembers(localMyFavRankListFragment);
    return localMyFavRankListFragment;
  }
  
  @Override
  public void injectMembers(MyFavRankListFragment paramMyFavRankListFragment)
  {
    paramMyFavRankListFragment.favCache = this.favCache.get();
    paramMyFavRankListFragment.userManager = this.userManager.get();
    // Superclass injection runs after this class's fields, on the same instance.
    this.supertype.injectMembers(paramMyFavRankListFragment);
  }
}
