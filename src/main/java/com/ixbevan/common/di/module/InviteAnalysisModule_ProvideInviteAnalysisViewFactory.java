/*
 * Supplies the IInviteAnalysisView binding. get() delegates to the module's
 * provideInviteAnalysisView and throws NullPointerException with the message below if it gets
 * null. create() builds the factory, and the static proxy calls the module method unchecked.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IInviteAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteAnalysisModule_ProvideInviteAnalysisViewFactory
    implements Factory<IInviteAnalysisView> {
  private final InviteAnalysisModule module;

  public InviteAnalysisModule_ProvideInviteAnalysisViewFactory(InviteAnalysisModule module) {
    // Enforced only with assertions enabled; otherwise a null module fails on first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IInviteAnalysisView get() {
    return Preconditions.checkNotNull(
        module.provideInviteAnalysisView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteAnalysisView> create(InviteAnalysisModule module) {
    return new InviteAnalysisModule_ProvideInviteAnalysisViewFactory(module);
  }

  /** Proxies {@link InviteAnalysisModule#provideInviteAnalysisView()}. */
  public static IInviteAnalysisView proxyProvideInviteAnalysisView(InviteAnalysisModule instance) {
    return instance.provideInviteAnalysisView();
  }
}
