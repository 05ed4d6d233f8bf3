/*
 * One feedback entry: who sent it, the text and when.
 */
package com.valvito.freshsale.http.response;

public class ResFeedback {
    public long id;
    public String userid;
    public String content;
    public String create_time;
}
