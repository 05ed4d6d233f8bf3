/*
 * A named setting row whose value arrives as a string, with its update time and user.
 */
package com.valvito.freshsale.http.response;

public class ResMiniOrderPrice {

    public int id;
    public String name;
    public String code;
    public String value;
    public String update_time;
    public long update_userid;

}
