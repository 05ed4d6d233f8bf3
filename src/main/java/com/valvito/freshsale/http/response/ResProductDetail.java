/*
 * Product page reply: praise rate, comment count with one sample comment, the nested product and a
 * list of pickup stations. The nested Product carries a mark, description, tips, activity, and
 * detail and gallery image lists on top of the usual price, spec and tag fields.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResProductDetail {

    /**
     * praise_rate arrives as a string, while comments is an int count.
     */
    public String praise_rate;
    public  int comments ;
    public ResComment comment ;
    public Product product ;

    public List<ResSelfGet>  station_info;

    /**
     * Product data for the detail page; stock and status are strings here, and vipPrice is a
     * float, unlike the string in the listing type.
     */
    public static class Product {

        public long id ;
        public String mark ;
        @SerializedName("product_name")
        public String productName ;
        public String title;
        public float price;
        public float  market_price ;
        public float product_pre_price ;
        public float product_price ;
        @SerializedName("vip_price")
        public float vipPrice;
        public String description ;
        public String cover_image ;
        public String spec ;
        @SerializedName("spec_unit")
        public String specUnit ;
        public float weight ;
        public long sales ;
        public String stock ;
        public String tips ;
        public String status ;
        @SerializedName("tag_id")
        public int tagId ;
        @SerializedName("tag_name")
        public String tagName ;
        public String valid_date ;
        public String place_origin ;
        @SerializedName("spec_desc")
        public String specDesc ;
        public String create_time ;
        public String create_userid ;
        public String update_time ;
        public String pre_time1 ;
        public String pre_time2 ;
        public int gift_point ;
        public int freight_template_id ;
        public String mark_code ;
        public String product_no ;

        public ResActivity activity ;
        public List<ResSku> sku_list;
        /**
         * Detail and gallery images share one type, which has its own type field.
         */
        public List<ResProductDetailImage> detail_images;
        public List<ResProductDetailImage> product_images;
        @SerializedName("top_time")
        public String topTime;

    }
}
