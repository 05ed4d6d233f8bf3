/*
 * Counts for the user center: orders waiting to be paid, received, picked up or commented,
 * coupons, points and balance.
 */
package com.valvito.freshsale.http.response;

public class ResUserCenterInfo {

    public int wait_pay ;
    public int wait_receive ;
    public int wait_station ;
    public int wait_comment ;
    public int coupons ;
    public int point ;
    public float money ;
}
