/*
 * The same group fields as ResTopGroup without the app visibility flag; its products come as a
 * page with totals instead of a plain list.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

public class ResTopGroupOne {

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

    public ResBaseList<ResTopProduct> productlist;
}
