/*
 * A product group with name, image, sort order, times and an app visibility flag, holding its
 * products in an ArrayList. Serializable so a group can be passed whole.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResTopGroup implements Serializable {

    public int id;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_image")
    public String groupImage;
    @SerializedName("group_ord")
    public int groupdOrd;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("create_userid")
    public String createUserId;
    @SerializedName("top_time")
    public String topTime;
    /**
     * is_app_show arrives as an int flag.
     */
    @SerializedName("is_app_show")
    public int isAppShow;

    public ArrayList<ResTopProduct> productlist;
}
