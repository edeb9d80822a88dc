/*
 * Dagger binding that injects UserManager into an existing RankListAdapter. It has only a members
 * key and no provider key, so it cannot create adapters; attach must run before injectMembers so
 * the UserManager binding is resolved.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.core.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class RankListAdapter$$InjectAdapter
  extends Binding<RankListAdapter>
  implements MembersInjector<RankListAdapter>
{
  private Binding<UserManager> userManager;
  
  public RankListAdapter$$InjectAdapter()
  {
    super(null, "members/com.garrorix.app.ui.ranklist.RankListAdapter", false, RankListAdapter.class);
  }
  
  @Override
  public void attach(Linker paramLinker)
  {
    this.userManager = (Binding<UserManager>) paramLinker.requestBinding("com.garrorix.app.core.UserManager", RankListAdapter.class, getClass().getClassLoader());
  }
  
  @Override
  public void injectMembers(RankListAdapter paramRankListAdapter)
  {
    paramRankListAdapter.userManager = this.userManager.get();
  }
}
