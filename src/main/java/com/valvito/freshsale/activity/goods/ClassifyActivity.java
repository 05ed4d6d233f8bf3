/*
 * Opens a category browsing screen for a given category. startClassifyActivity puts the id into
 * the intent. On first creation only, onCreate reads it back and passes it to a new
 * ClassifyFragment as selectedId, along with isMain false, then adds the fragment to the layout's
 * container.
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
import com.valvito.freshsale.activity.main.fragment.ClassifyFragment;

public class ClassifyActivity extends FragmentActivity {

    /**
     * Assigned only on first creation; after a recreation it stays null, since onCreate returns
     * before setting it.
     */
    ClassifyFragment mFragment;

    public static void startClassifyActivity(Context v, int categoryId){
        Intent i = new Intent(v, ClassifyActivity.class);
        i.putExtra("categoryId", categoryId);
        v.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        // A recreated screen gets its fragment back from the saved state. Otherwise a new one is
        // added, with its arguments built from the current intent.
        if (savedInstanceState != null) {
            return;
        }
        mFragment = new ClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMain", false);
        Intent i = getIntent();
        if(i != null){
            // An absent extra yields 0; startClassifyActivity(ctx, 12) gives selectedId 12.
            int categoryId = i.getIntExtra("categoryId", 0);
            bundle.putInt("selectedId", categoryId);
        }
        mFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.classifyContentContainer, mFragment);
        transaction.commit();
    }
}
