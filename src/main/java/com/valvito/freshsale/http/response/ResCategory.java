/*
 * A category node that nests its child categories in sublist, so one reply can carry a whole tree
 * of this same type. Renamed fields map the category_ prefixed keys to shorter camel case names.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResCategory implements Serializable{
    public int id;
    @SerializedName("parent_id")
    public int parentId;
    @SerializedName("category_ord")
    public int categoryOrd;
    @SerializedName("category_status")
    public int cateStatus;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("create_userid")
    public String createUserId;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("category_icon")
    public String categoryIcon;
    @SerializedName("top_time")
    public String topTime;

    /**
     * Children of this category, each a ResCategory; Gson leaves it null when the key is absent.
     */
    public List<ResCategory> sublist;
}
