/*
 * A listing product that adds its activity to the inherited product fields.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResTopProduct extends ResProduct implements Serializable {

    public ResActivity activity;
}
