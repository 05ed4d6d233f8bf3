/*
 * Supplies the running MyApplication under three types (Application, Context and MyApplication),
 * plus the mock flag. Both values are fixed when Initializer.init constructs the module.
 */
package com.valvito.freshsale.dagger;

import android.app.Application;
import android.content.Context;

import com.valvito.freshsale.MyApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final MyApplication app;
    private final boolean mockMode;

    public AppModule(MyApplication app, boolean mockMode) {
        this.app = app;
        this.mockMode = mockMode;
    }

    @Provides
    @ApplicationScope
    public Application provideApplication() {
        return app;
    }

    @Provides
    @ApplicationScope
    public Context provideContext() {
        return app;
    }

    @Provides
    @ApplicationScope
    public MyApplication provideApp() {
        return app;
    }

    @Provides
    @ApplicationScope
    public boolean isProvideMocks() {
        return mockMode;
    }
}
