/*
 * Shows the shopping cart as a screen of its own. The static starter launches it with a bare
 * intent, and onCreate adds one CartFragment, with isMain set to true, into the container of the
 * shared classify layout.
 */
package com.valvito.freshsale.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.main.fragment.CartFragment;

public class CartActivity extends FragmentActivity {

    public static void startCartActivity(Context v){
        v.startActivity(new Intent(v, CartActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState != null) {
            return;
        }
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        // The fragment gets isMain true here, while ClassifyActivity passes false under the same
        // key to its own fragment.
        bundle.putBoolean("isMain", true);
        cartFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.classifyContentContainer, cartFragment);
        // commit is asynchronous, so the fragment is attached after onCreate returns, not at this
        // line.
        transaction.commit();
    }
}
