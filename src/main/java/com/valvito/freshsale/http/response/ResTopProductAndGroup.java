/*
 * Reply holding both the top groups and the top products, mapped from snake_case keys.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResTopProductAndGroup {

    @SerializedName("top_groups")
    public List<ResTopGroup> topGroups;
    @SerializedName("top_products")
    public List<ResTopProduct> topProducts;
}
