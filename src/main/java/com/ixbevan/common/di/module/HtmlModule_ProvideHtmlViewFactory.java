/*
 * Supplies the IHtmlView binding. get() returns the module's provideHtmlView result, throwing
 * NullPointerException if it is null. create() wraps a module, and the static proxy forwards the
 * call without checking.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.view.IHtmlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlModule_ProvideHtmlViewFactory implements Factory<IHtmlView> {
  private final HtmlModule module;

  public HtmlModule_ProvideHtmlViewFactory(HtmlModule module) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IHtmlView get() {
    return Preconditions.checkNotNull(
        module.provideHtmlView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHtmlView> create(HtmlModule module) {
    return new HtmlModule_ProvideHtmlViewFactory(module);
  }

  /** Proxies {@link HtmlModule#provideHtmlView()}. */
  public static IHtmlView proxyProvideHtmlView(HtmlModule instance) {
    return instance.provideHtmlView();
  }
}
