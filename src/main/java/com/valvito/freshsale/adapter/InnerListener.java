package com.valvito.freshsale.adapter;

import com.valvito.freshsale.model.City;

/**
 * Callbacks whose dismiss passes a type code together with the City.
 */
public interface InnerListener {
    void dismiss(int type, City city);

    /**
     * locate or re locate onclick
     */
    void locate();
}
