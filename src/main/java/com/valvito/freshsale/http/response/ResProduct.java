/*
 * Product summary used in listings: names, several prices, cover image, spec, tag, stock and
 * sales, gift points and the SKU list. market_price maps to productMarketPrice, and vip_price is
 * read as a string even though the other prices are floats.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResProduct implements Serializable{
    public long id;
    @SerializedName("product_name")
    public String productName;
    public String title;
    @SerializedName("product_price")
    public float productPrice;
    @SerializedName("product_pre_price")
    public float productPrePrice;
    public float price;
    @SerializedName("market_price")
    public float productMarketPrice;
    /**
     * vip_price is held as a string here, so a caller that needs a number has to parse it.
     */
    @SerializedName("vip_price")
    public String vipPrice;
    @SerializedName("cover_image")
    public String coverImage;
    @SerializedName("spec_unit")
    public String specUnit;
    @SerializedName("freight_template_id")
    public int freightTemplateId;
    public float weight;
    @SerializedName("tag_name")
    public String tagName;
    @SerializedName("tag_id")
    public int tagId;
    public String product_no;
    @SerializedName("spec_desc")
    public String specDesc;
    /**
     * Stock and sales are numbers here, while the cart and detail product types hold stock as a
     * string.
     */
    public long stock;
    public long sales;
    public int gift_point;
    public int status;
    @SerializedName("top_time")
    public String topTime;
    public String pre_time1;
    public String pre_time2;
    public String spec;

    /**
     * SKU variants of the product; Gson leaves this null when the key is absent.
     */
    public List<ResSku> sku_list;
}
