/*
 * A product card in a group: id, name, cover image, a float price and the vip price as a string.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

public class ResSpecialProduct {

    @SerializedName("product_id")
    public int productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("vip_price")
    public String vipPrice;
    public float price;
    @SerializedName("cover_image")
    public String coverImage;
}
