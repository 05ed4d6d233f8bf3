/*
 * Order preview before placing an order: totals, reductions, freight, points and coupons, the
 * address or pickup station with its time, the products being bought and the delivery slots
 * offered. The nested types carry the product lines and the slots.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;
import java.util.List;

public class ResOrderConfirm {

    public float totalAmount;
    public float reduceAmount;
    public float orderPrice;
    public float totalVipAmount;
    public float freight;
    public int point;
    public int couponNum;
    public int coupon;
    public ResAddress address ;
//    0 没有vip权限   1 有vip权限
    public int   is_vip;
    public  int is_station;
    public String station_time;
    public ResSelfGet  station_info;

    public List<OrderProduct> productList;

    public List<Deliver>  deliverList;

    /**
     * One line of the order, linking the cart row, product id, chosen SKU and quantity with the
     * full product and its SKU list.
     */
    public static class OrderProduct {
        public long cartId;
        public long pid;
        public int amount;
        public long skuId;
        public ResCartProduct product ;
        public List<ResSku>  sku_list ;

    }

    /**
     * A delivery slot whose date and start and end times are strings; Serializable, unlike the
     * outer class.
     */
    public static class Deliver implements Serializable{
        public String date;
        public String timeStart;
        public String timeEnd;
    }
}
