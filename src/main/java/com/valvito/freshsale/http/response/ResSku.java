/*
 * One SKU of a product with its own name, image, prices, stock, weight and order.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResSku implements Serializable {

    public long id;
    public long product_id;
    public String sku_name;
    public String sku_image;
    public float sku_price;
    public float sku_market_price;
    public float sku_vip_price;
    public float sku_pre_price;
    public int sku_stock;
    public float sku_weight;
    public long sku_ord;

    /**
     * Starts at 1 when the object is built, and Gson keeps that value if the JSON has no goodsNum
     * key.
     */
    public int goodsNum = 1;
}
