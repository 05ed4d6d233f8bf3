/*
 * An empty activity with no layout or behaviour of its own.
 */
package com.valvito.freshsale.activity;

import android.support.v7.app.AppCompatActivity;

public class ImageLookActivity extends AppCompatActivity {
}
