/*
 * Sets the package-visible mProxy field of a ModifyPayPwdOnePresenter from a stored Provider, and
 * injectMembers rejects a null target. injectMProxy does the same assignment as a static call that
 * takes the Provider as an argument. It has no null check, so a null instance fails with a plain
 * NullPointerException on the field write.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.UserProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPayPwdOnePresenter_MembersInjector implements MembersInjector<ModifyPayPwdOnePresenter> {
  private final Provider<UserProxy> mProxyProvider;

  public ModifyPayPwdOnePresenter_MembersInjector(Provider<UserProxy> mProxyProvider) {
    this.mProxyProvider = mProxyProvider;
  }

  public static MembersInjector<ModifyPayPwdOnePresenter> create(Provider<UserProxy> mProxyProvider) {
    return new ModifyPayPwdOnePresenter_MembersInjector(mProxyProvider);
  }

  @Override
  public void injectMembers(ModifyPayPwdOnePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProxy = mProxyProvider.get();
  }

  public static void injectMProxy(ModifyPayPwdOnePresenter instance, Provider<UserProxy> mProxyProvider) {
    instance.mProxy = mProxyProvider.get();
  }
}
