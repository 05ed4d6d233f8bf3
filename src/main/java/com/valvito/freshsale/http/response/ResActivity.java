/*
 * Describes a priced activity with an image and a start and end time kept as strings; Serializable
 * so it can travel inside the product objects that hold it.
 */
package com.valvito.freshsale.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResActivity implements Serializable {

    public int id;
    public String name;
    @SerializedName("time_start")
    public String timeStart;
    @SerializedName("time_end")
    public String timeEnd;
    public String image;
    public float price;
}
