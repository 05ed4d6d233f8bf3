/*
 * Shows a vertical tab list of top-level categories and swaps a ClassifyContentFragment into the
 * container for whichever tab is selected. initView reads the arguments, sets up the header and
 * the tab listener, then asks the presenter to load. The presenter answers through showData, which
 * selects the preset or the first category, and through updateShoppingCartNum. While started, the
 * fragment listens on the shared RxBus for category, sort and add-to-cart events. The first two
 * only record mSelectedCategoryId and mSortValue, which the search field later passes on; the last
 * drives the presenter's cart calls and an animation.
 */
package com.valvito.freshsale.activity.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.contract.IClassifyPageContract;
import com.valvito.freshsale.activity.goods.CartActivity;
import com.valvito.freshsale.activity.goods.SearchActivity;
import com.valvito.freshsale.activity.presenter.ClassifyPresenter;
import com.valvito.freshsale.adapter.ClassifyTabAdapter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResCart;
import com.valvito.freshsale.http.response.ResCategory;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class ClassifyFragment extends BaseFragment<IClassifyPageContract.View, ClassifyPresenter>
        implements IClassifyPageContract.View {

    /**
     * Argument key read in initView as an int; a value of 0 or less, which is also what a missing
     * key gives, means no preset category, so showData picks the first tab.
     */
    public static final String SELECTED_CATEGORY_ID = "selectedId";
    /**
     * Argument key for the main-page flag; it defaults to true when absent, which hides the back
     * and cart buttons.
     */
    public static final String IS_MAIN = "isMain";

    @BindView(R.id.mVerticalTab)
    VerticalTabLayout mTab;

    /**
     * Built in showData from the loaded categories and read by the tab listener, so it is null
     * until data arrives.
     */
    ClassifyTabAdapter mAdapter;

    ClassifyContentFragment mFragment;

    /**
     * Starts from the arguments and is later overwritten by ChooseCategoryEvent; it is used both
     * to preselect a tab on load and as the category passed to search.
     */
    int mSelectedCategoryId;
    /**
     * Set only from SortEvent; it stays null until one arrives and is passed to SearchActivity as
     * it is.
     */
    String mSortValue;

    RxBus mRxBus;

    private boolean isMainPage = true;

    @BindView(R.id.backAction)
    ImageView mBack;

    @BindView(R.id.search_text_view)
    EditText mSearchAction;

    @BindView(R.id.clearTextAction)
    ImageView mClear;

    @BindView(R.id.cart_num_text_view)
    TextView mNum;

    @BindView(R.id.shoppingCart)
    ImageView mCart;

    /**
     * Holds the bus subscriptions; onStop clears it rather than disposing it, so the same
     * container can take new subscriptions in the next onStart.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.fragment_classify_page;
    }

    @Override
    public void initView() {

        mRxBus = MyApplication.getApp().appComponent().getRxBus();

        Bundle bundle = getArguments();

        if (bundle != null) {
            // getInt returns 0 for a missing key, which showData treats as no preset.
            mSelectedCategoryId = bundle.getInt(SELECTED_CATEGORY_ID);
            isMainPage = bundle.getBoolean(IS_MAIN, true);
        }

        mClear.setVisibility(View.GONE);
        mSearchAction.setHint("搜索店内商品");
        mNum.setVisibility(View.GONE);
        // The cart count is requested only off the main page, because only there is the cart icon
        // shown; a logged-out user skips the request and the badge stays hidden.
        if (isMainPage){
            mBack.setVisibility(View.GONE);
            mCart.setVisibility(View.GONE);
        }else {
            mBack.setVisibility(View.VISIBLE);
            mCart.setVisibility(View.VISIBLE);
            if (Utils.isLogin(getContext())) {
                getPresenter().getCartNum();
            }
        }

        mTab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The tab position indexes the same list the adapter was built from, so the
                // position maps directly to a category.
                ResCategory category = mAdapter.getData(position);
                openFragment(category);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        getPresenter().load();
    }

    /**
     * The bus subscriptions live while the page is started, so a page behind another screen (the
     * category tab under ClassifyActivity) leaves the events to the page in front.
     */
    @Override
    public void onStart() {
        super.onStart();
        subscribeChooseCategoryEvent();

        subscribeSortEvent();

        subscribeAddCartEvent();
    }

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    public void showData(List<ResCategory> data) {

        // A null or empty list leaves the tabs and the content untouched.
        if (data != null && data.size() > 0) {
            mAdapter = new ClassifyTabAdapter(data);
            mTab.setTabAdapter(mAdapter);

            // Example: with mSelectedCategoryId 12 and categories with ids 5, 12 and 30, the loop
            // selects tab 1 and opens category 12. If no id matches, the method returns without
            // explicitly selecting a tab or opening any content, instead of falling back to the
            // first tab.
            if (mSelectedCategoryId > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).id == mSelectedCategoryId) {
                        mTab.setTabSelected(i);
                        openFragment(data.get(i));
                        return;
                    }
                }
                return;
            }

            // Without a preset id, the first category is shown.
            mTab.setTabSelected(0);
            openFragment(data.get(0));
        }

    }

    @Override
    public void updateShoppingCartNum(List<ResCart> cartList) {
        // The badge shows the number of cart entries, that is the list size, not a sum of
        // quantities: two lines of 3 items each show "2". An empty list hides the badge with
        // INVISIBLE, which keeps its layout space.
        if (cartList != null && cartList.size() > 0) {
            mNum.setText(cartList.size() + "");
            mNum.setVisibility(View.VISIBLE);
        } else {
            mNum.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.search_text_view)
    public void toSearchPage(){
        // Passes the current category id as text, "0" when none was set, together with the last
        // sort value, which may be null.
        SearchActivity.startSearchActivity(getContext(),null,String.valueOf(mSelectedCategoryId),mSortValue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends all three bus subscriptions when the fragment stops; onStart makes them again.
        compositeDisposable.clear();
    }

    @OnClick(R.id.backAction)
    public void backAction(){
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()){
            activity.finish();
        }
    }

    @OnClick(R.id.shoppingCart)
    public void toCartActivity(){
        CartActivity.startCartActivity(getContext());
    }

    /**
     * Only records the sort value; the subscription runs on an io thread and touches no views.
     */
    private void subscribeSortEvent() {
        Disposable disposable = mRxBus.subscribe(Event.SortEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(event -> {
                    if (event.isSuccess()) {
                        mSortValue = event.sortValue;
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void subscribeChooseCategoryEvent() {
        Disposable disposable = mRxBus.subscribe(Event.ChooseCategoryEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(event -> {
                    if (event.isSuccess()) {
                        // categoryId arrives as a string and is parsed here, so a non-numeric
                        // value makes Integer.valueOf throw NumberFormatException. Only the stored
                        // id changes, not the selected tab.
                        mSelectedCategoryId = Integer.valueOf(event.categoryId);
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void subscribeAddCartEvent() {

        // Observed on the main thread because the handler starts an animation and makes presenter
        // calls.
        Disposable disposable = mRxBus.subscribe(Event.AddToCartForClassifyEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // checkIsLogin goes through Utils.checkToLogin with the activity; when it
                    // returns false, the cart is not changed.
                    if (event.isSuccess() && checkIsLogin()) {
                        if (event.isAdd) {
                            // The animation starts from the tapped view's coordinates inside the
                            // event's container, with the cart icon and the count passed as
                            // targets.
                            playAddCartAnimation(event.clickViewCoordinate,event.container,0);
                            getPresenter().addToCart(event.productId, event.sku);
                        } else {
                            getPresenter().reduceCart(event.productId);
                        }

                    }
                });

        compositeDisposable.add(disposable);

    }

    private void openFragment(ResCategory category) {

        // Stays null for a category without subcategories, and that null is what the content
        // fragment receives.
        ArrayList<ResCategory> subCategory = null;

        if (category.sublist != null && category.sublist.size() > 0) {
            subCategory = new ArrayList<>();
            ResCategory allCategory = new ResCategory();
            // A leading entry with id -1 goes before the real subcategories, so a category with
            // subcategories A and B yields three entries: the -1 entry, then A, then B.
            allCategory.id = -1;
            allCategory.categoryName = "全部";
            subCategory.add(allCategory);

            for (ResCategory sub : category.sublist) {
                subCategory.add(sub);
            }
        }

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // replace swaps out any previous content fragment, so the container holds only one
        // category's content at a time.
        transaction.replace(R.id.classifyContainer, ClassifyContentFragment.createFragment(subCategory, String.valueOf(category.id)));

        // commitAllowingStateLoss lets the swap go through even after the fragment's state was
        // saved, at the cost of the change being left out of that saved state.
        transaction.commitAllowingStateLoss();
    }


    private boolean checkIsLogin() {
        return Utils.checkToLogin(getActivity());
    }

    /**
     * num is handed to Utils.showAddToCartAnim along with mCart and mNum as targets; the add-cart
     * handler passes 0.
     */
    public void playAddCartAnimation(int[]clickViewCoordinate,ViewGroup container, int num) {
        Utils.showAddToCartAnim(getContext(), clickViewCoordinate, container, mCart, mNum, num);
    }
}
