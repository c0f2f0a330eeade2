/*
 * Supplies the IHtmlModel binding. get() draws an HtmlModelImp from modelProvider, runs it through
 * the module's provideHtmlModel, and throws if the result is null. create() builds the factory,
 * and proxyProvideHtmlModel calls the module method directly.
 */
package com.ixbevan.common.di.module;

import com.ixbevan.common.mvp.model.api.html.HtmlModelImp;
import com.ixbevan.common.mvp.model.api.html.IHtmlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlModule_ProvideHtmlModelFactory implements Factory<IHtmlModel> {
  private final HtmlModule module;

  private final Provider<HtmlModelImp> modelProvider;

  public HtmlModule_ProvideHtmlModelFactory(
      HtmlModule module, Provider<HtmlModelImp> modelProvider) {
    // Checked only when assertions are enabled; otherwise nulls pass and fail later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHtmlModel get() {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideHtmlModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHtmlModel> create(
      HtmlModule module, Provider<HtmlModelImp> modelProvider) {
    return new HtmlModule_ProvideHtmlModelFactory(module, modelProvider);
  }

  /** Proxies {@link HtmlModule#provideHtmlModel(HtmlModelImp)}. */
  public static IHtmlModel proxyProvideHtmlModel(HtmlModule instance, HtmlModelImp model) {
    return instance.provideHtmlModel(model);
  }
}
