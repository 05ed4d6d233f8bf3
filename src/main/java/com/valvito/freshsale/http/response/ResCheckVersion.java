/*
 * Version check reply: version name and number, download url, description, creation time and a
 * forced flag as an int.
 */
package com.valvito.freshsale.http.response;

public class ResCheckVersion {
    /**
     * id : 3
     * platform : Android
     * version : 1.0
     * num : 1
     * description : 1
     * createtime : 2019-04-19 14:15:44
     * forced : 1
     */

    public int id;
    public String platform;
    public String version;
    public int num;
    /**
     * url is not in the sample above but is filled when the reply has it.
     */
    public String url;
    public String description;
    public String createtime;
    public int forced;
}
