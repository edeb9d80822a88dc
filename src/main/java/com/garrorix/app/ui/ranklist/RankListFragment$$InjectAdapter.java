/*
 * Dagger members injector for RankListFragment. attach must run first to resolve the service
 * binding and the PagedListFragment members binding. After that, injectMembers sets the field and
 * passes the same object to the supertype so that inherited fields are injected as well.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.ui.base.PagedListFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A class file for com.garrorix.app.ui.ranklist.RankListFragment's injections.
 */
public final class RankListFragment$$InjectAdapter extends Binding<RankListFragment> implements MembersInjector<RankListFragment> {
  private Binding<RankingListService> rankingListService;
  private Binding<PagedListFragment> supertype;

  public RankListFragment$$InjectAdapter() {
    // Registered only under a members key, with no provide key, and not as a singleton.
    super(null, "members/com.garrorix.app.ui.ranklist.RankListFragment", false, RankListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    rankingListService = (Binding<RankingListService>) linker.requestBinding("com.garrorix.app.data.api.service.RankingListService", RankListFragment.class, getClass().getClassLoader());
    supertype = (Binding<PagedListFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.PagedListFragment", RankListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(RankListFragment object) {
    object.rankingListService = rankingListService.get();
    // Runs after the subclass field is set; without this call the base-class fields would stay
    // uninjected.
    supertype.injectMembers(object);
  }
}
