/*
 * Brief profile: points, signed flag, id, and role fields in camel case.
 */
package com.valvito.freshsale.http.response;

public class ResUserProfile {

    public int point;
    public int has_signed;
    public long id;
    public String roleId;
    public String roleDate;

}
