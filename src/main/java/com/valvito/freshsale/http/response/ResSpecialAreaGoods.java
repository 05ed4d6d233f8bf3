/*
 * A named product group with an image and a page of its products.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

public class ResSpecialAreaGoods {

    public int id;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("group_image")
    public String groupImage;

    public ResSpecialProduceList productlist;
}
