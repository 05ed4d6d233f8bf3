/*
 * A search keyword paired with an int hot value.
 */
package com.valvito.freshsale.http.response;

public class ResHotTag {

    public int hot;
    public String keyword;
}
