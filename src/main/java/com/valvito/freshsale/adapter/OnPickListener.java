package com.valvito.freshsale.adapter;

import com.valvito.freshsale.model.City;

/**
 * Pick callbacks; onPick passes the list position together with the picked City.
 */
public interface OnPickListener {
    /**
     * picked city or country callback
     */
    void onPick(int position, City city);

    /**
     * when cancel picked
     */
    void onCancel();

    /**
     * locate or re locate onclick
     */
    void onLocate();
}
