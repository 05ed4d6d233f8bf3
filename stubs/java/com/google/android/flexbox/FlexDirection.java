package com.google.android.flexbox;

/**
 * Stand-in for FlexDirection of flexbox-layout 1.0 (com.google.android.flexbox, Support Library), which no
 * registry serves: the flex-direction value that the app sets.
 */
public @interface FlexDirection {

    int ROW = 0;
}
