/*
 * One points record with type and type name, point value, source and time.
 */
package com.valvito.freshsale.http.response;

public class ResUserPoint {

    public long id;
    public long userid;
    public String type;
    public String type_name;
    public int point;
    public String create_time;
    public int source;

}
