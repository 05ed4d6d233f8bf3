package com.google.android.flexbox;

/**
 * Stand-in for JustifyContent of flexbox-layout 1.0 (com.google.android.flexbox, Support Library), which no
 * registry serves: the justify-content value that the app sets.
 */
public @interface JustifyContent {

    int FLEX_START = 0;
}
