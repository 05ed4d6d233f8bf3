/*
 * Supplies the RxBus from CommonModule.providesRxBus on each get, and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final CommonModule module;

  public CommonModule_ProvidesRxBusFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.providesRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; nothing is built until get.
   */
  public static Factory<RxBus> create(CommonModule module) {
    return new CommonModule_ProvidesRxBusFactory(module);
  }
}
