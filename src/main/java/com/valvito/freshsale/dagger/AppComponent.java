/*
 * Declares the application-wide dependency graph. It joins AppModule, which hands out the running
 * MyApplication and the mock flag, with CommonModule, which builds the HTTP clients, Retrofit,
 * service proxies, Room database, event bus and upload manager. Initializer.init builds the graph.
 * Each activity, presenter, dialog, listener or worker listed here then passes itself to its
 * matching inject method to have its @Inject fields filled from that graph. Bindings marked
 * @ApplicationScope are shared by every caller of the same component.
 */
package com.valvito.freshsale.dagger;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.activity.account.SettingActivity;
import com.valvito.freshsale.activity.goods.GoodsCommentsActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivity;
import com.valvito.freshsale.activity.goods.GoodsDetailActivityCommon;
import com.valvito.freshsale.activity.main.MainActivity;
import com.valvito.freshsale.activity.me.AccountPageActivity;
import com.valvito.freshsale.activity.me.AreaListActivity;
import com.valvito.freshsale.activity.me.ChongZhiActivity;
import com.valvito.freshsale.activity.me.MyCouponActivity;
import com.valvito.freshsale.activity.order.PayMethodActivity;
import com.valvito.freshsale.activity.presenter.AccountInfoPresenter;
import com.valvito.freshsale.activity.presenter.AddressAddPresenter;
import com.valvito.freshsale.activity.presenter.AddressEditPresenter;
import com.valvito.freshsale.activity.presenter.AddressManagePresenter;
import com.valvito.freshsale.activity.presenter.BindPhonePresenter;
import com.valvito.freshsale.activity.presenter.CartPresenter;
import com.valvito.freshsale.activity.presenter.ClassifyContentPresenter;
import com.valvito.freshsale.activity.presenter.ClassifyPresenter;
import com.valvito.freshsale.activity.presenter.CouponListPresenter;
import com.valvito.freshsale.activity.presenter.FeedbacAddPresenter;
import com.valvito.freshsale.activity.presenter.ForgetPwdPresenter;
import com.valvito.freshsale.activity.presenter.GroupGoodsPresenter;
import com.valvito.freshsale.activity.presenter.HomePresenter;
import com.valvito.freshsale.activity.presenter.LoginPresenter;
import com.valvito.freshsale.activity.presenter.MainPagePresenter;
import com.valvito.freshsale.activity.presenter.MeCouponPresenter;
import com.valvito.freshsale.activity.presenter.MeFragmentPresenter;
import com.valvito.freshsale.activity.presenter.MeOrderPresenter;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdOnePresenter;
import com.valvito.freshsale.activity.presenter.ModifyPayPwdTwoPresenter;
import com.valvito.freshsale.activity.presenter.ModifyUserNamePresenter;
import com.valvito.freshsale.activity.presenter.OrderCommentPresenter;
import com.valvito.freshsale.activity.presenter.OrderConfirmPresenter;
import com.valvito.freshsale.activity.presenter.OrderDetailPresenter;
import com.valvito.freshsale.activity.presenter.OrderFragmentPresenter;
import com.valvito.freshsale.activity.presenter.PayMethodPresenter;
import com.valvito.freshsale.activity.presenter.SearchPresenter;
import com.valvito.freshsale.activity.presenter.SystemPresenter;
import com.valvito.freshsale.activity.presenter.UserInfoPresenter;
import com.valvito.freshsale.activity.presenter.UserPointPresenter;
import com.valvito.freshsale.activity.presenter.WalletBalancePresenter;
import com.valvito.freshsale.activity.presenter.ZiTiPresenter;
import com.valvito.freshsale.map.AddressSearchActivity;
import com.valvito.freshsale.map.AddressSelectActivity;
import com.valvito.freshsale.map.MyLocationListenner;
import com.valvito.freshsale.upload.UploadWorker;
import com.valvito.freshsale.utils.RxBus;
import com.valvito.freshsale.view.MyCityPickerDialogFragment;
import com.valvito.freshsale.wxapi.WXPayEntryActivity;

import dagger.Component;

import okhttp3.OkHttpClient;

@ApplicationScope
@Component(modules = {AppModule.class, CommonModule.class})
public interface AppComponent {

    /**
     * injections
     */
    void inject(MyApplication app);
    // Dagger chooses the overload by the declared parameter type and fills only the @Inject
    // members visible on that type. A new class that needs injection must get its own method with
    // its exact type; passing a subclass through a parent's method leaves the subclass's fields
    // empty.
    void inject(ChongZhiActivity host);
    void inject(WXPayEntryActivity host);
    void inject(MainActivity host);
    void inject(GoodsDetailActivity host);
    void inject(GoodsDetailActivityCommon host);
    void inject(PayMethodActivity host);
    void inject(SettingActivity host);
    void inject(GoodsCommentsActivity host);
    void inject(AccountPageActivity host);
    void inject(MyCouponActivity host);
    // Presenters are listed beside views, so whoever creates one must also pass it here before its
    // @Inject fields are usable; until then those fields are null.
    void inject(AccountInfoPresenter presenter);
    void inject(AddressAddPresenter presenter);
    void inject(AddressEditPresenter presenter);
    void inject(AddressManagePresenter presenter);
    void inject(CartPresenter presenter);
    void inject(ClassifyContentPresenter presenter);
    void inject(ClassifyPresenter presenter);
    void inject(CouponListPresenter presenter);
    void inject(FeedbacAddPresenter presenter);
    void inject(HomePresenter presenter);
    void inject(MeCouponPresenter presenter);
    void inject(MeFragmentPresenter presenter);
    void inject(MeOrderPresenter presenter);
    void inject(ModifyPayPwdOnePresenter presenter);
    void inject(ModifyPayPwdTwoPresenter presenter);
    void inject(OrderCommentPresenter presenter);
    void inject(OrderConfirmPresenter presenter);
    void inject(OrderFragmentPresenter presenter);
    void inject(PayMethodPresenter presenter);
    void inject(SearchPresenter presenter);
    void inject(SystemPresenter presenter);
    void inject(ZiTiPresenter presenter);
    void inject(GroupGoodsPresenter presenter);
    void inject(WalletBalancePresenter presenter);
    void inject(BindPhonePresenter presenter);
    void inject(ForgetPwdPresenter presenter);
    void inject(ModifyUserNamePresenter presenter);
    void inject(UserPointPresenter presenter);
    void inject(UserInfoPresenter presenter);
    void inject(OrderDetailPresenter presenter);
    void inject(LoginPresenter presenter);
    void inject(MainPagePresenter presenter);

    void inject(AddressSearchActivity addressSearchActivity);
    void inject(AreaListActivity areaListActivity);

    // Classes that are not activities, such as a dialog fragment, a location listener or a
    // background worker, take part the same way but need a reference to this component to call
    // inject.
    void inject(MyCityPickerDialogFragment host);
    void inject(AddressSelectActivity host);
    void inject(MyLocationListenner host);

    void inject(UploadWorker host);

    // Provision methods let code that holds the component fetch shared objects without an inject
    // target. getOKHttpClient returns the unqualified client built by createOkHttpClient, not the
    // one named thumbnail.
    RxBus getRxBus();
    OkHttpClient getOKHttpClient();

    final class Initializer {
        /**
         * AppModule has no no-argument constructor, so it must be supplied here with the
         * application and mock flag, while the builder creates CommonModule by itself. Call this
         * once and keep the result, since every call yields a separate graph with its own scoped
         * instances.
         */
        public static AppComponent init(MyApplication app, boolean mockMode) {
            return DaggerAppComponent.builder()
                    .appModule(new AppModule(app, mockMode))
                    .build();
        }
        /**
         * The private constructor keeps Initializer a holder for the static init method only.
         */
        private Initializer() {}
    }
}
