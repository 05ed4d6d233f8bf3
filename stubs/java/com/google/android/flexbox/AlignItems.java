package com.google.android.flexbox;

/**
 * Stand-in for AlignItems of flexbox-layout 1.0 (com.google.android.flexbox, Support Library), which no
 * registry serves: the align-items value that the app sets.
 */
public @interface AlignItems {

    int STRETCH = 4;
}
