/*
 * Profile fields of a user: name, birthday, image, sex, pay_pass and update time.
 */
package com.valvito.freshsale.http.response;

public class ResUserInfo {

    public long id;
    public String name;
    public String birthday;
    public String img;
    public String sex;
    public String pay_pass;
    public String update_time;
}
