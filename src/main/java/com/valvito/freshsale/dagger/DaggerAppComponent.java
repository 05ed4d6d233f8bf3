/*
 * Builds and holds the app's dependency graph. A Builder collects a required AppModule and an
 * optional CommonModule, then the private constructor runs initialize once. initialize wraps each
 * shared object in a DoubleCheck provider: the context, HTTP client, Retrofit instance, database,
 * API proxies, event bus, upload manager and upload service. It then builds one MembersInjector
 * per injectable type from those providers. Each inject method passes its argument to the matching
 * injector, which fills the argument's injected fields. Two getters hand the shared RxBus and
 * OkHttpClient to code that is not injected. The component must be built through builder() before
 * any of this is used.
 */
package com.valvito.freshsale.dagger;

import android.content.Context;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.account.SettingActivity;
import com.valvito.freshsale.activity.account.SettingActivity_MembersInjector;
import com.valvito.freshsale.activity.goods.GoodsCommentsActivity;
import com.valvito.freshsale.activity.goods.GoodsCommentsActivity_MembersInjector;
import com.valvito.freshsale.activity.goods.GoodsDetailActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon_MembersInjector;
import com.valvito.freshsale.activity.goods.GoodsDetailActivity_MembersInjector;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.AccountPageActivity;
import com.valvito.freshsale.activity.me.AccountPageActivity_MembersInjector;
import com.valvito.freshsale.activity.me.AreaListActivity;
import com.valvito.freshsale.activity.me.AreaListActivity_MembersInjector;
import com.valvito.freshsale.activity.me.ChongZhiActivity;
import com.valvito.freshsale.activity.me.ChongZhiActivity_MembersInjector;
import com.valvito.freshsale.activity.me.MyCouponActivity;
import com.valvito.freshsale.activity.me.MyCouponActivity_MembersInjector;
import com.valvito.freshsale.activity.order.PayMethodActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity_MembersInjector;
import com.valvito.freshsale.activity.presenter.AccountInfoPresenter;
import com.valvito.freshsale.activity.presenter.AccountInfoPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.AddressAddPresenter;
import com.valvito.freshsale.activity.presenter.AddressAddPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.AddressEditPresenter;
import com.valvito.freshsale.activity.presenter.AddressEditPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.AddressManagePresenter;
import com.valvito.freshsale.activity.presenter.AddressManagePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.BindPhonePresenter;
import com.valvito.freshsale.activity.presenter.BindPhonePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.CartPresenter;
import com.valvito.freshsale.activity.presenter.CartPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ClassifyContentPresenter;
import com.valvito.freshsale.activity.presenter.ClassifyContentPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ClassifyPresenter;
import com.valvito.freshsale.activity.presenter.ClassifyPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.CouponListPresenter;
import com.valvito.freshsale.activity.presenter.CouponListPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.FeedbacAddPresenter;
import com.valvito.freshsale.activity.presenter.FeedbacAddPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ForgetPwdPresenter;
import com.valvito.freshsale.activity.presenter.ForgetPwdPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.GroupGoodsPresenter;
import com.valvito.freshsale.activity.presenter.GroupGoodsPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.HomePresenter;
import com.valvito.freshsale.activity.presenter.HomePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.LoginPresenter;
import com.valvito.freshsale.activity.presenter.LoginPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.MainPagePresenter;
import com.valvito.freshsale.activity.presenter.MainPagePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.MeCouponPresenter;
import com.valvito.freshsale.activity.presenter.MeCouponPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.MeFragmentPresenter;
import com.valvito.freshsale.activity.presenter.MeFragmentPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.MeOrderPresenter;
import com.valvito.freshsale.activity.presenter.MeOrderPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdOnePresenter;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdOnePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdTwoPresenter;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdTwoPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ModifyUserNamePresenter;
import com.valvito.freshsale.activity.presenter.ModifyUserNamePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.OrderCommentPresenter;
import com.valvito.freshsale.activity.presenter.OrderCommentPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.OrderConfirmPresenter;
import com.valvito.freshsale.activity.presenter.OrderConfirmPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.OrderDetailPresenter;
import com.valvito.freshsale.activity.presenter.OrderDetailPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.OrderFragmentPresenter;
import com.valvito.freshsale.activity.presenter.OrderFragmentPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.PayMethodPresenter;
import com.valvito.freshsale.activity.presenter.PayMethodPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.SearchPresenter;
import com.valvito.freshsale.activity.presenter.SearchPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.SystemPresenter;
import com.valvito.freshsale.activity.presenter.SystemPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.UserInfoPresenter;
import com.valvito.freshsale.activity.presenter.UserInfoPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.UserPointPresenter;
import com.valvito.freshsale.activity.presenter.UserPointPresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.WalletBalancePresenter;
import com.valvito.freshsale.activity.presenter.WalletBalancePresenter_MembersInjector;
import com.valvito.freshsale.activity.presenter.ZiTiPresenter;
import com.valvito.freshsale.activity.presenter.ZiTiPresenter_MembersInjector;
import com.valvito.freshsale.db.AppDataBase;
import com.valvito.freshsale.http.AddressProxy;
import com.valvito.freshsale.http.GoodsProxy;
import com.valvito.freshsale.http.MainPageProxy;
import com.valvito.freshsale.http.OrderProxy;
import com.valvito.freshsale.http.UserProxy;
import com.valvito.freshsale.http.service.IUploadService;
import com.valvito.freshsale.map.AddressSearchActivity;
import com.valvito.freshsale.map.AddressSearchActivity_MembersInjector;
import com.valvito.freshsale.map.AddressSelectActivity;
import com.valvito.freshsale.map.AddressSelectActivity_MembersInjector;
import com.valvito.freshsale.map.MyLocationListenner;
import com.valvito.freshsale.map.MyLocationListenner_MembersInjector;
import com.valvito.freshsale.upload.UploadManager;
import com.valvito.freshsale.upload.UploadWorker;
import com.valvito.freshsale.upload.UploadWorker_MembersInjector;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.view.MyCityPickerDialogFragment;
import com.valvito.freshsale.view.MyCityPickerDialogFragment_MembersInjector;
import com.valvito.freshsale.wxapi.WXPayEntryActivity;
import com.valvito.freshsale.wxapi.WXPayEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider per shared dependency and one MembersInjector per
 * injectable type. Only initialize assigns these fields, and it runs once, from the constructor,
 * so every later inject or getter call only reads them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context from AppModule, cached after its first use. The OkHttpClient, the upload
   * manager and the upload worker are all built from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * OkHttpClient built from the context. Because it is cached, Retrofit and getOKHttpClient share
   * one client.
   */
  private Provider<OkHttpClient> createOkHttpClientProvider;

  /**
   * Retrofit instance layered on the shared client. Each HTTP proxy and the upload service is
   * built from this one instance.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The application object from AppModule. In this component it is read only to build the
   * database.
   */
  private Provider<MyApplication> provideAppProvider;

  /**
   * Database built from the application. It is injected directly into several presenters and
   * screens and is also an input to the user proxy.
   */
  private Provider<AppDataBase> providDataBaseProvider;

  /**
   * User proxy built from both Retrofit and the database. Many presenters and screens receive it,
   * so a change to its construction affects all of them.
   */
  private Provider<UserProxy> provideUserProxyProvider;

  /**
   * Event bus with one cached instance. Every consumer injected here, and every caller of
   * getRxBus, receives the same object.
   */
  private Provider<RxBus> providesRxBusProvider;

  /**
   * Injectors like this keep the providers passed to create and are reused for every instance of
   * their target type. This one takes the user proxy and the event bus.
   */
  private MembersInjector<AccountPageActivity> accountPageActivityMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  /**
   * Main-page proxy built over Retrofit. It is shared by the main page, classify, classify
   * content, me-fragment, user point, search and home presenters.
   */
  private Provider<MainPageProxy> provideMainPageProxyProvider;

  private MembersInjector<MainPagePresenter> mainPagePresenterMembersInjector;

  /**
   * Goods proxy built over Retrofit. It is assigned after the main-page presenter injector, which
   * does not take it, and before the classify injector, which does.
   */
  private Provider<GoodsProxy> provideGoodsProxyProvider;

  private MembersInjector<ClassifyPresenter> classifyPresenterMembersInjector;

  private MembersInjector<ClassifyContentPresenter> classifyContentPresenterMembersInjector;

  private MembersInjector<PayMethodPresenter> payMethodPresenterMembersInjector;

  private MembersInjector<MeFragmentPresenter> meFragmentPresenterMembersInjector;

  /**
   * Order proxy built over Retrofit. It feeds the coupon, order, feedback and payment-related
   * presenters and several activities.
   */
  private Provider<OrderProxy> provideOrderProxyProvider;

  private MembersInjector<MeCouponPresenter> meCouponPresenterMembersInjector;

  private MembersInjector<WalletBalancePresenter> walletBalancePresenterMembersInjector;

  private MembersInjector<UserPointPresenter> userPointPresenterMembersInjector;

  private MembersInjector<SystemPresenter> systemPresenterMembersInjector;

  /**
   * Address proxy built over Retrofit. It is used by the address add, edit and manage presenters,
   * the order confirm presenter and the area list activity.
   */
  private Provider<AddressProxy> provideAddressProxyProvider;

  private MembersInjector<AccountInfoPresenter> accountInfoPresenterMembersInjector;

  private MembersInjector<AddressAddPresenter> addressAddPresenterMembersInjector;

  private MembersInjector<AddressEditPresenter> addressEditPresenterMembersInjector;

  private MembersInjector<AddressManagePresenter> addressManagePresenterMembersInjector;

  /**
   * Upload manager built from the Context rather than from Retrofit. The user info presenter, the
   * order comment presenter and the upload worker all receive this one cached instance.
   */
  private Provider<UploadManager> provideUploadManagerProvider;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private MembersInjector<FeedbacAddPresenter> feedbacAddPresenterMembersInjector;

  private MembersInjector<ModifyPayPwdOnePresenter> modifyPayPwdOnePresenterMembersInjector;

  private MembersInjector<ModifyPayPwdTwoPresenter> modifyPayPwdTwoPresenterMembersInjector;

  private MembersInjector<ModifyUserNamePresenter> modifyUserNamePresenterMembersInjector;

  private MembersInjector<MeOrderPresenter> meOrderPresenterMembersInjector;

  private MembersInjector<OrderCommentPresenter> orderCommentPresenterMembersInjector;

  private MembersInjector<OrderConfirmPresenter> orderConfirmPresenterMembersInjector;

  private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private MembersInjector<OrderFragmentPresenter> orderFragmentPresenterMembersInjector;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private MembersInjector<GroupGoodsPresenter> groupGoodsPresenterMembersInjector;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<CartPresenter> cartPresenterMembersInjector;

  private MembersInjector<AddressSearchActivity> addressSearchActivityMembersInjector;

  private MembersInjector<MyLocationListenner> myLocationListennerMembersInjector;

  private MembersInjector<AddressSelectActivity> addressSelectActivityMembersInjector;

  /**
   * Upload service built from Retrofit. Only the upload worker injector takes it.
   */
  private Provider<IUploadService> provideUploadServiceProvider;

  /**
   * Takes four providers, the context, upload manager, event bus and upload service, so all four
   * must be assigned before it.
   */
  private MembersInjector<UploadWorker> uploadWorkerMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

  private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

  private MembersInjector<CouponListPresenter> couponListPresenterMembersInjector;

  private MembersInjector<ChongZhiActivity> chongZhiActivityMembersInjector;

  private MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;

  private MembersInjector<PayMethodActivity> payMethodActivityMembersInjector;

  private MembersInjector<GoodsDetailActivityCommon> goodsDetailActivityCommonMembersInjector;

  private MembersInjector<AreaListActivity> areaListActivityMembersInjector;

  private MembersInjector<GoodsCommentsActivity> goodsCommentsActivityMembersInjector;

  private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;

  private MembersInjector<MyCityPickerDialogFragment> myCityPickerDialogFragmentMembersInjector;

  private MembersInjector<ZiTiPresenter> ziTiPresenterMembersInjector;

  /**
   * Private, so instances come only from Builder.build. By then appModule is known to be set and
   * commonModule has been defaulted, which initialize relies on when it reads both.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers chain appModule(...), optionally commonModule(...), and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of every provider field it names, because Java
   * passes the reference, not the field. A provider must therefore be assigned before any factory
   * or injector that takes it. For example, moving the main-page proxy assignment below its
   * presenter injector would hand that injector null. DoubleCheck defers each underlying factory
   * until the first get() call.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value its factory returns and gives back that same value on
    // every later get(). This makes each wrapped dependency a single instance per component.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // Reads the context provider, so it must come after it.
    this.createOkHttpClientProvider =
        DoubleCheck.provider(CommonModule_CreateOkHttpClientFactory.create(provideContextProvider));

    // Getting Retrofit for the first time pulls the OkHttpClient first, which in turn pulls the
    // Context first.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            CommonModule_ProvideRetrofitFactory.create(
                builder.commonModule, createOkHttpClientProvider));

    // Must precede the database provider, which is built from it.
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

    // The database reaches the application only through provideAppProvider, so the ordering above
    // is required.
    this.providDataBaseProvider =
        DoubleCheck.provider(
            CommonModule_ProvidDataBaseFactory.create(builder.commonModule, provideAppProvider));

    // Needs both Retrofit and the database, so it follows both. Its first get() triggers the chain
    // Retrofit, client, context, and also database, application.
    this.provideUserProxyProvider =
        DoubleCheck.provider(
            CommonModule_ProvideUserProxyFactory.create(
                builder.commonModule, provideRetrofitProvider, providDataBaseProvider));

    // Depends only on commonModule, so its position is free as long as it stays above the first
    // injector that takes it, the account page injector.
    this.providesRxBusProvider =
        DoubleCheck.provider(CommonModule_ProvidesRxBusFactory.create(builder.commonModule));

    // Injectors are not wrapped in DoubleCheck. Each is a plain object kept in a field and reused
    // across calls, while the values it hands out come from the cached providers.
    this.accountPageActivityMembersInjector =
        AccountPageActivity_MembersInjector.create(provideUserProxyProvider, providesRxBusProvider);

    // Login and forget-password presenters take the same pair of providers: the user proxy and the
    // database.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(provideUserProxyProvider, providDataBaseProvider);

    this.forgetPwdPresenterMembersInjector =
        ForgetPwdPresenter_MembersInjector.create(provideUserProxyProvider, providDataBaseProvider);

    // Assigned immediately before the first injector that needs it, the main-page presenter
    // injector below.
    this.provideMainPageProxyProvider =
        DoubleCheck.provider(
            CommonModule_ProvideMainPageProxyFactory.create(
                builder.commonModule, provideRetrofitProvider));

    this.mainPagePresenterMembersInjector =
        MainPagePresenter_MembersInjector.create(provideMainPageProxyProvider);

    // Assigned after the main-page presenter injector, which does not use it, and before the
    // classify injector, which does.
    this.provideGoodsProxyProvider =
        DoubleCheck.provider(
            CommonModule_ProvideGoodsProxyFactory.create(
                builder.commonModule, provideRetrofitProvider));

    // Takes both the main-page and goods proxies, so both are assigned above.
    this.classifyPresenterMembersInjector =
        ClassifyPresenter_MembersInjector.create(
            provideMainPageProxyProvider, provideGoodsProxyProvider);

    this.classifyContentPresenterMembersInjector =
        ClassifyContentPresenter_MembersInjector.create(provideMainPageProxyProvider);

    this.payMethodPresenterMembersInjector =
        PayMethodPresenter_MembersInjector.create(provideUserProxyProvider);

    // Three providers. The database and main-page proxy are both assigned above, and the user
    // proxy is assigned before both of them.
    this.meFragmentPresenterMembersInjector =
        MeFragmentPresenter_MembersInjector.create(
            provideUserProxyProvider, providDataBaseProvider, provideMainPageProxyProvider);

    // Order proxy built over the same Retrofit instance. Every order-related injector below comes
    // after this line.
    this.provideOrderProxyProvider =
        DoubleCheck.provider(
            CommonModule_ProvideOrderProxyFactory.create(
                builder.commonModule, provideRetrofitProvider));

    this.meCouponPresenterMembersInjector =
        MeCouponPresenter_MembersInjector.create(provideOrderProxyProvider);

    this.walletBalancePresenterMembersInjector =
        WalletBalancePresenter_MembersInjector.create(provideUserProxyProvider);

    // Takes four providers. The user proxy, main-page proxy, goods proxy and event bus are all
    // assigned above.
    this.userPointPresenterMembersInjector =
        UserPointPresenter_MembersInjector.create(
            provideUserProxyProvider,
            provideMainPageProxyProvider,
            provideGoodsProxyProvider,
            providesRxBusProvider);

    this.systemPresenterMembersInjector =
        SystemPresenter_MembersInjector.create(provideUserProxyProvider);

    // Address proxy built over the same Retrofit instance, placed before the first address
    // presenter injector.
    this.provideAddressProxyProvider =
        DoubleCheck.provider(
            CommonModule_ProvideAddressProxyFactory.create(
                builder.commonModule, provideRetrofitProvider));

    this.accountInfoPresenterMembersInjector =
        AccountInfoPresenter_MembersInjector.create(provideUserProxyProvider);

    this.addressAddPresenterMembersInjector =
        AddressAddPresenter_MembersInjector.create(provideAddressProxyProvider);

    this.addressEditPresenterMembersInjector =
        AddressEditPresenter_MembersInjector.create(provideAddressProxyProvider);

    this.addressManagePresenterMembersInjector =
        AddressManagePresenter_MembersInjector.create(provideAddressProxyProvider);

    // Built from the context provider, not Retrofit, so it depends only on AppModule supplying a
    // Context.
    this.provideUploadManagerProvider =
        DoubleCheck.provider(
            CommonModule_ProvideUploadManagerFactory.create(
                builder.commonModule, provideContextProvider));

    // Takes four providers, including the upload manager assigned just above; moving that
    // assignment lower would hand this injector null.
    this.userInfoPresenterMembersInjector =
        UserInfoPresenter_MembersInjector.create(
            provideUserProxyProvider,
            providDataBaseProvider,
            providesRxBusProvider,
            provideUploadManagerProvider);

    // Feedback uses the order proxy and the database, not the user proxy.
    this.feedbacAddPresenterMembersInjector =
        FeedbacAddPresenter_MembersInjector.create(provideOrderProxyProvider, providDataBaseProvider);

    this.modifyPayPwdOnePresenterMembersInjector =
        ModifyPayPwdOnePresenter_MembersInjector.create(provideUserProxyProvider);

    this.modifyPayPwdTwoPresenterMembersInjector =
        ModifyPayPwdTwoPresenter_MembersInjector.create(provideUserProxyProvider);

    this.modifyUserNamePresenterMembersInjector =
        ModifyUserNamePresenter_MembersInjector.create(provideUserProxyProvider, providDataBaseProvider);

    this.meOrderPresenterMembersInjector =
        MeOrderPresenter_MembersInjector.create(provideOrderProxyProvider);

    // Pairs the order proxy with the shared upload manager, so this presenter and the user info
    // presenter use the same manager instance.
    this.orderCommentPresenterMembersInjector =
        OrderCommentPresenter_MembersInjector.create(provideOrderProxyProvider, provideUploadManagerProvider);

    // Order confirmation draws on three proxies: address, order and user. All three are assigned
    // earlier in this method.
    this.orderConfirmPresenterMembersInjector =
        OrderConfirmPresenter_MembersInjector.create(
            provideAddressProxyProvider, provideOrderProxyProvider, provideUserProxyProvider);

    this.orderDetailPresenterMembersInjector =
        OrderDetailPresenter_MembersInjector.create(provideOrderProxyProvider);

    this.orderFragmentPresenterMembersInjector =
        OrderFragmentPresenter_MembersInjector.create(provideOrderProxyProvider);

    // Search combines the main-page proxy, the database and the goods proxy.
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(
            provideMainPageProxyProvider, providDataBaseProvider, provideGoodsProxyProvider);

    this.groupGoodsPresenterMembersInjector =
        GroupGoodsPresenter_MembersInjector.create(provideGoodsProxyProvider);

    // Argument order here is goods, main page, user. This differs from other injectors and must
    // match the create method's parameter order.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            provideGoodsProxyProvider, provideMainPageProxyProvider, provideUserProxyProvider);

    this.cartPresenterMembersInjector =
        CartPresenter_MembersInjector.create(provideGoodsProxyProvider);

    // Address search receives only the database.
    this.addressSearchActivityMembersInjector =
        AddressSearchActivity_MembersInjector.create(providDataBaseProvider);

    // The location listener receives only the event bus.
    this.myLocationListennerMembersInjector =
        MyLocationListenner_MembersInjector.create(providesRxBusProvider);

    this.addressSelectActivityMembersInjector =
        AddressSelectActivity_MembersInjector.create(providesRxBusProvider);

    // Assigned just before the upload worker injector, its only consumer.
    this.provideUploadServiceProvider =
        DoubleCheck.provider(
            CommonModule_ProvideUploadServiceFactory.create(
                builder.commonModule, provideRetrofitProvider));

    // Widest injector in this method. Its four inputs come from both modules: the context from
    // AppModule and the rest from CommonModule.
    this.uploadWorkerMembersInjector =
        UploadWorker_MembersInjector.create(
            provideContextProvider,
            provideUploadManagerProvider,
            providesRxBusProvider,
            provideUploadServiceProvider);

    // Setting screen takes the database, user proxy and event bus.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            providDataBaseProvider, provideUserProxyProvider, providesRxBusProvider);

    this.goodsDetailActivityMembersInjector =
        GoodsDetailActivity_MembersInjector.create(provideGoodsProxyProvider);

    this.myCouponActivityMembersInjector =
        MyCouponActivity_MembersInjector.create(provideOrderProxyProvider);

    this.couponListPresenterMembersInjector =
        CouponListPresenter_MembersInjector.create(provideOrderProxyProvider);

    this.chongZhiActivityMembersInjector =
        ChongZhiActivity_MembersInjector.create(provideOrderProxyProvider);

    this.bindPhonePresenterMembersInjector =
        BindPhonePresenter_MembersInjector.create(provideUserProxyProvider, providDataBaseProvider);

    // Payment method screen takes the order proxy and the event bus.
    this.payMethodActivityMembersInjector =
        PayMethodActivity_MembersInjector.create(provideOrderProxyProvider, providesRxBusProvider);

    this.goodsDetailActivityCommonMembersInjector =
        GoodsDetailActivityCommon_MembersInjector.create(provideGoodsProxyProvider);

    this.areaListActivityMembersInjector =
        AreaListActivity_MembersInjector.create(provideAddressProxyProvider);

    this.goodsCommentsActivityMembersInjector =
        GoodsCommentsActivity_MembersInjector.create(provideGoodsProxyProvider);

    // Same pair as the payment method screen: the order proxy and the event bus.
    this.wXPayEntryActivityMembersInjector =
        WXPayEntryActivity_MembersInjector.create(provideOrderProxyProvider, providesRxBusProvider);

    // City picker fragment takes only the database.
    this.myCityPickerDialogFragmentMembersInjector =
        MyCityPickerDialogFragment_MembersInjector.create(providDataBaseProvider);

    // Last assignment. No later code depends on this order, so new injectors can follow it once
    // their providers are assigned above.
    this.ziTiPresenterMembersInjector =
        ZiTiPresenter_MembersInjector.create(provideOrderProxyProvider);
  }

  /**
   * MyApplication has no injected members. The noOp injector leaves it unchanged, so this call
   * reads no provider and creates nothing.
   */
  @Override
  public void inject(MyApplication app) {
    MembersInjectors.<MyApplication>noOp().injectMembers(app);
  }

  /**
   * MainActivity has no injected members either, so this call likewise changes nothing.
   */
  @Override
  public void inject(MainActivity activity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(activity);
  }

  /**
   * Fills the activity's injected fields from the user proxy and event bus. It must run before the
   * activity reads those fields.
   */
  @Override
  public void inject(AccountPageActivity activity) {
    accountPageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Presenter fields are filled on each call. Because the providers are cached, two presenters
   * injected at different times share the same proxy and database instances.
   */
  @Override
  public void inject(LoginPresenter presenter) {
    loginPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ForgetPwdPresenter presenter) {
    forgetPwdPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MainPagePresenter presenter) {
    mainPagePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ClassifyPresenter presenter) {
    classifyPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ClassifyContentPresenter presenter) {
    classifyContentPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PayMethodPresenter presenter) {
    payMethodPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MeFragmentPresenter presenter) {
    meFragmentPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MeCouponPresenter presenter) {
    meCouponPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(WalletBalancePresenter presenter) {
    walletBalancePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(UserPointPresenter presenter) {
    userPointPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SystemPresenter presenter) {
    systemPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AccountInfoPresenter presenter) {
    accountInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddressAddPresenter presenter) {
    addressAddPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddressEditPresenter presenter) {
    addressEditPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddressManagePresenter presenter) {
    addressManagePresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * The user info presenter receives four values: user proxy, database, event bus and upload
   * manager.
   */
  @Override
  public void inject(UserInfoPresenter presenter) {
    userInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(FeedbacAddPresenter presenter) {
    feedbacAddPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ModifyPayPwdOnePresenter presenter) {
    modifyPayPwdOnePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ModifyPayPwdTwoPresenter presenter) {
    modifyPayPwdTwoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ModifyUserNamePresenter presenter) {
    modifyUserNamePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MeOrderPresenter presenter) {
    meOrderPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(OrderCommentPresenter presenter) {
    orderCommentPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Receives the address, order and user proxies in one call.
   */
  @Override
  public void inject(OrderConfirmPresenter presenter) {
    orderConfirmPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(OrderDetailPresenter presenter) {
    orderDetailPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(OrderFragmentPresenter presenter) {
    orderFragmentPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SearchPresenter presenter) {
    searchPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(GroupGoodsPresenter presenter) {
    groupGoodsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(HomePresenter presenter) {
    homePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CartPresenter presenter) {
    cartPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(AddressSearchActivity activity) {
    addressSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The listener receives the event bus shared with the address select activity and others.
   */
  @Override
  public void inject(MyLocationListenner listenner) {
    myLocationListennerMembersInjector.injectMembers(listenner);
  }

  @Override
  public void inject(AddressSelectActivity activity) {
    addressSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Pulls from four providers. The first use may create the context, upload manager, event bus
   * and, through Retrofit, the HTTP client.
   */
  @Override
  public void inject(UploadWorker uploadWorker) {
    uploadWorkerMembersInjector.injectMembers(uploadWorker);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    goodsDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCouponActivity activity) {
    myCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponListPresenter presenter) {
    couponListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ChongZhiActivity activity) {
    chongZhiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindPhonePresenter presenter) {
    bindPhonePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PayMethodActivity activity) {
    payMethodActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailActivityCommon activity) {
    goodsDetailActivityCommonMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AreaListActivity activity) {
    areaListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsCommentsActivity activity) {
    goodsCommentsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    wXPayEntryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Works on a dialog fragment as well as activities, because injection only sets fields and does
   * not depend on the target's type.
   */
  @Override
  public void inject(MyCityPickerDialogFragment fragment) {
    myCityPickerDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ZiTiPresenter presenter) {
    ziTiPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Returns the cached bus. Repeated calls return the same instance that injected classes receive.
   */
  @Override
  public RxBus getRxBus() {
    return providesRxBusProvider.get();
  }

  /**
   * Returns the same client that Retrofit is built on. If nothing has used the client yet, this
   * call creates it, and the Context first.
   */
  @Override
  public OkHttpClient getOKHttpClient() {
    return createOkHttpClientProvider.get();
  }

  /**
   * Collects the modules before the component exists. build() enforces that appModule is set and
   * supplies a CommonModule when none was given.
   */
  public static final class Builder {
    /**
     * Required. There is no default, because a Context and an application object come only from
     * it.
     */
    private AppModule appModule;

    /**
     * Optional. When left unset, build() creates a plain CommonModule.
     */
    private CommonModule commonModule;

    /**
     * Private, so a Builder can be obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * For example, builder().appModule(m).build() yields a component whose CommonModule was
     * created here. builder().build() with no appModule throws instead.
     */
    public AppComponent build() {
      // Missing AppModule fails here with the module's canonical class name in the message, before
      // any provider is built.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is created only when none was given, so a CommonModule passed to the setter is
      // kept.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at the call site, so build() only ever sees a null appModule when the setter
      // was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      // Null is rejected here too. A non-null module replaces the default that build() would
      // otherwise create.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
