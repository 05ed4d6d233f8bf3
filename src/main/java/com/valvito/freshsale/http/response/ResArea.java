/*
 * One node in a region tree: parent_id links to the parent node, and level gives its depth.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResArea implements Serializable {

    public int id;
    public int parent_id;
//    2 市 3 区县  4 乡镇街道  5 小区
    public int level;
    public String name;
    public int ord;
    public int status;
}
