/*
 * Supplies the IKidListView binding. get() returns the module's provideKidListView result and
 * throws NullPointerException if it is null. create() wraps a module in a factory, and the static
 * proxy forwards the call unchecked.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IKidListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidListModule_ProvideKidListViewFactory implements Factory<IKidListView> {
  private final KidListModule module;

  public KidListModule_ProvideKidListViewFactory(KidListModule module) {
    // Active only with assertions enabled; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IKidListView get() {
    return Preconditions.checkNotNull(
        module.provideKidListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKidListView> create(KidListModule module) {
    return new KidListModule_ProvideKidListViewFactory(module);
  }

  /** Proxies {@link KidListModule#provideKidListView()}. */
  public static IKidListView proxyProvideKidListView(KidListModule instance) {
    return instance.provideKidListView();
  }
}
