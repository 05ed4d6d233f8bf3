/*
 * Full product record nested in a cart row, with several price figures, spec and weight, stock and
 * sales, tag, timestamps, its activity and its SKU variants. Some fields are renamed to camel case
 * with SerializedName, while others keep the JSON key as their Java name, so renaming one of those
 * plain fields stops it from being filled. Here sales and stock arrive as strings.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResCartProduct implements Serializable {
    public long id;

    @SerializedName("product_name")
    public String productName;
    public String title;
    public String description;
    public float market_price;
    @SerializedName("vip_price")
    public float vipPrice;
    public float price;
    public float product_price;
    public float product_market_price;
    public float product_pre_price;
    @SerializedName("cover_image")
    public String coverImage;
    public String spec;
    @SerializedName("spec_unit")
    public String specUnit;
    public float weight;
    public String sales;
    public String stock;
    public String tips;
    public int status;
    @SerializedName("tag_id")
    public int tagId;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("product_no")
    public String productNo;
    public String rebate_id;
    @SerializedName("valid_date")
    public String validDate;
    @SerializedName("place_origin")
    public String placeOrigin;
    @SerializedName("spec_desc")
    public String specDesc;
    /**
     * The annotation binds create_time to this field, so the spelling of the Java name does not
     * affect parsing.
     */
    @SerializedName("create_time")
    public String creatTime;
    @SerializedName("create_userid")
    public String createUserId;
    @SerializedName("update_time")
    public String updateTime;
    public String pre_time1;
    public String pre_time2;
    @SerializedName("gift_point")
    public String giftPoint;
    public int freight_template_id;
    public String mark_code;
    public ResActivity activity ;
    /**
     * The product's SKU variants; Gson leaves this null when the reply has no sku_list key.
     */
    public List<ResSku> sku_list ;
    public float cost;

}
