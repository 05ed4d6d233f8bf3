/*
 * A bare activity that only inflates the activity_test layout and adds no behaviour of its own.
 */
package com.valvito.freshsale;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainUnUsedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
