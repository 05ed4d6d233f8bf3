package com.google.android.flexbox;

/**
 * Stand-in for FlexWrap of flexbox-layout 1.0 (com.google.android.flexbox, Support Library), which no
 * registry serves: the flex-wrap value that the app sets.
 */
public @interface FlexWrap {

    int WRAP = 1;
}
