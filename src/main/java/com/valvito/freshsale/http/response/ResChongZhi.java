/*
 * Holds one titled amount with a creation time and a flag marking it as a deduction.
 */
package com.valvito.freshsale.http.response;

public class ResChongZhi {

    public String title;
    public float value;
    public String createTime;
    public boolean isMinus;
}
