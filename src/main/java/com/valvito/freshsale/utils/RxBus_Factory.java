/*
 * Dagger factory kept as a single enum constant; each get() call builds a new RxBus.
 */
package com.valvito.freshsale.utils;

import dagger.internal.Factory;

public enum RxBus_Factory implements Factory<RxBus> {
    INSTANCE;

    @Override
    public RxBus get() {
        return new RxBus();
    }

    public static Factory<RxBus> create() {
        return INSTANCE;
    }
}
