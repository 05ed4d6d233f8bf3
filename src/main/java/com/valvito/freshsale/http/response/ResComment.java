/*
 * One product review tied to an order: author and mobile, text, star rating, anonymity flag,
 * status and timestamps.
 */
package com.valvito.freshsale.http.response;

public class ResComment {

    public long id;
    public long product_id;
    public long order_id;
    public String comment_userid;
    public String comment_username;
    public String comment_content;
    public int comment_status;
    /**
     * All of the review's images come in this one string rather than a list.
     */
    public String comment_images;
    public String read_time;
    public String is_anon;
    public String mobile;
    public int star;
    public String comment_usermobile;
    public String create_time;
    public String delete_time;
}
