/*
 * Fills the OrderProxy and UploadManager fields of an OrderCommentPresenter from two Providers
 * kept since construction. injectMembers throws NullPointerException on a null target and then
 * sets the proxy before the upload manager. Each injection calls get() anew on both Providers.
 */
package com.valvito.freshsale.activity.presenter;

import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.upload.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentPresenter_MembersInjector implements MembersInjector<OrderCommentPresenter> {
  private final Provider<OrderProxy> mOrderProxyProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public OrderCommentPresenter_MembersInjector(
      Provider<OrderProxy> mOrderProxyProvider,
      Provider<UploadManager> uploadManagerProvider) {
    this.mOrderProxyProvider = mOrderProxyProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<OrderCommentPresenter> create(
      Provider<OrderProxy> mOrderProxyProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new OrderCommentPresenter_MembersInjector(mOrderProxyProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(OrderCommentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mOrderProxy = mOrderProxyProvider.get();
    instance.uploadManager = uploadManagerProvider.get();
  }

  /**
   * Sets only uploadManager and leaves mOrderProxy untouched; there is no null check on instance,
   * so a null argument fails on the field write.
   */
  public static void injectUploadManager(
      OrderCommentPresenter instance, Provider<UploadManager> uploadManagerProvider) {
    instance.uploadManager = uploadManagerProvider.get();
  }
}
