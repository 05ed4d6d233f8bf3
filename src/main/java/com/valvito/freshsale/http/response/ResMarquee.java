/*
 * A display item with an image, a link URL, a type and the module it belongs to; its snake_case
 * keys map to camel case fields.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

public class ResMarquee {

    public int id;
    public String type;
    public String image;
    @SerializedName("html_url")
    public String htmlUrl;
    @SerializedName("module_id")
    public int moduleId;//1 banner  2 公告  3 活动   4 二级菜单
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("create_userid")
    public long createUserId;

}
