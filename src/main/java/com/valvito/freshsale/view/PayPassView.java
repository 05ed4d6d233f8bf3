package com.valvito.freshsale.view;

/**
 * The pay password panel (layout view_paypass_layout: PayEditText and Keyboard), which PayDialog
 * shows; this holds its callback.
 */
public class PayPassView {

    public interface OnPayClickListener {
        /** The password typed, in plain text. */
        void onPassFinish(String passStr);
    }
}
