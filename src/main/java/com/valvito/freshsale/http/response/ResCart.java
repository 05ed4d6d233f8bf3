/*
 * A cart row: which product, how many, who added it and when, with the product's full data nested
 * in product.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResCart implements Serializable{

    public long id;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("create_userid")
    public String createUserId;
    @SerializedName("product_id")
    public int productId;
    public int amount;

    public ResCartProduct product ;

}
