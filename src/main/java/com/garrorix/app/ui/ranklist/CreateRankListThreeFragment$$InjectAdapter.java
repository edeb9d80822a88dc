/*
 * Supplies this fragment to the dependency graph. attach looks up bindings for UserManager,
 * RankingListService and the base fragment's members; get constructs a fragment; injectMembers
 * fills userManager and rankingListService, then passes the object to the base fragment's member
 * binding. attach must run before get or injectMembers, since the binding fields are null until
 * then.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.RankingListService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class CreateRankListThreeFragment$$InjectAdapter extends Binding<CreateRankListThreeFragment> implements Provider<CreateRankListThreeFragment>, MembersInjector<CreateRankListThreeFragment> {
  private Binding<UserManager> userManager;
  private Binding<RankingListService> rankingListService;
  private Binding<CreateRankListBaseFragment> supertype;

  public CreateRankListThreeFragment$$InjectAdapter() {
    // The two keys name the provided type and its members-injection entry, and false marks the
    // binding as not a singleton.
    super("com.garrorix.app.ui.ranklist.CreateRankListThreeFragment", "members/com.garrorix.app.ui.ranklist.CreateRankListThreeFragment", false, CreateRankListThreeFragment.class);
  }

  @Override public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", CreateRankListThreeFragment.class, getClass().getClassLoader());
    rankingListService = (Binding<RankingListService>) linker.requestBinding("com.garrorix.app.data.api.service.RankingListService", CreateRankListThreeFragment.class, getClass().getClassLoader());
    supertype = (Binding<CreateRankListBaseFragment>) linker.requestBinding("members/com.garrorix.app.ui.ranklist.CreateRankListBaseFragment", CreateRankListThreeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public CreateRankListThreeFragment get() {
    CreateRankListThreeFragment result = new CreateRankListThreeFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CreateRankListThreeFragment object) {
    object.userManager = userManager.get();
    object.rankingListService = rankingListService.get();
    // Base-class members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
