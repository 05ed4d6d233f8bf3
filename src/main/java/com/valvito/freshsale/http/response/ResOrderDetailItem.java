/*
 * One item line of an order, carrying the product's name, image, number, price, spec, gift points
 * and weight together with the SKU and quantity bought. Serializable so it can travel inside the
 * order record.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResOrderDetailItem implements Serializable {

    public long id;
    public long order_id;
    public long product_id;
    public String product_image;
    public String product_name;
    public String product_no;
    public long sku_id;
    public String sku_name;
    public float product_price;
    public String product_spec;
    public String product_spec_unit;
    public String product_spec_desc;
    public int product_gift_point;
    public int amount;
    public float product_weight;
    public int freight_template_id;
    public String create_time;
    public String update_time;

}
