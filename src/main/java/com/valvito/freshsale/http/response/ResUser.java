/*
 * The user record, parsed from server replies and also stored by Room in the table user, keyed by
 * id. Room makes a column from each public field, so adding, renaming or retyping a field here
 * changes the table's columns. Serializable so the record can be passed whole.
 */
package com.valvito.freshsale.http.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "user")
public class ResUser implements Serializable{

    @PrimaryKey
    public long id;
    public String mobile;
    public String name;
    public String username;
    public String img;
    public String password;
    public String status;
    public float money;
    public float gift;
    public int point;
    public String create_at;
    public String update_time;
    public String login_at;
    public long login_num;
    public String create_by;
    public String open_type;
    public String openid;
    public int exp;
    public String level;
    public String birthday;
    public String sex;
    public String pay_pass;
    public String description;
    public String role_date;
    public String role_id;
    public String referee_userid;
    public String chat_id;
    public boolean is_deleted;
    public String authorize;


}
