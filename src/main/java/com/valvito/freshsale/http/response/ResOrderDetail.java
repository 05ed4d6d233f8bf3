/*
 * Full order record as the server returns it: ids and numbers, the price breakdown, payment and
 * delivery state, timestamps and pickup station fields. It nests the address, the item lines, the
 * station and the delivery record, and all of these types are Serializable, so the whole order can
 * be passed between components in one piece. Only reduce_amount is renamed, to vipReduceAmount;
 * every other field takes its JSON key as its name, so renaming one of them stops it from being
 * filled.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResOrderDetail implements Serializable {

    public long id;
    /**
     * order_date is a long, while the other times in this class are strings.
     */
    public long order_date;
    public String order_no;
    public long order_userid;
    public String order_username;
    public String order_memo;
    public float order_price;
    public float freight;
//    折扣
    @SerializedName("reduce_amount")
    public float vipReduceAmount;
    public float  total_amount;
    public String cost_coupon_id;
    public float cost_coupon_value;
    public long cost_point;
    /**
     * cost_money is a string, while the other amounts here are floats.
     */
    public String cost_money;
    public float pay_amount;
//    配送方式（自提  站内送货  正常售卖）
    public int order_type;
    public int order_status;
    public String pay_time;
    public String deliver_time;
    public String delete_time;
    public long delete_userid;
    public String create_username;
    public String order_print_time;
    public String create_time;
    public String update_time;
    /**
     * client_order_status is a string, separate from the int order_status above.
     */
    public String client_order_status;
    public long station_id;
    public String station_time;
    public int station_status;
    public String station_no;
    public int is_comment;
    public int use_point;
    public String pay_type;
    public String mobile;
    public String order_address;
    public String station_contact;

    /**
     * Id of the order's address; the full address itself is nested in address.
     */
    public long order_address_id;

    public ResAddress address ;

    /**
     * Item lines of the order, each with its product, SKU, price and quantity.
     */
    public List<ResOrderDetailItem> itemlist ;

    public Station station ;

    public Delivery delivery;

    /**
     * Pickup station details, with coordinates kept as strings and the fee as a float.
     */
    public static class Station implements Serializable {
        public long id;
        public String station_no;
        public String station_name;
        public long province_id;
        public int city_id;
        public int district_id;
        public String station_detail;
        public String station_lng;
        public String station_lat;
        public String station_tel;
        public String station_desc;
        public String station_img;
        public int station_status;
        public float station_fee;
        public String update_time;
        public String create_time;
        public long delete_userid;
        public String delete_time;
    }

    /**
     * Delivery record of the order: date, start and end times, and the express and express_no
     * strings.
     */
    public static class Delivery implements Serializable {
        public long id;
        public long userid;
        public String order_id;
        public String date;
        public String time_start;
        public String time_end;
        public String express;
        public String express_no;
    }


}
