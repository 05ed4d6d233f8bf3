/*
 * One message or notice with sender, recipient, creation time and read time.
 */
package com.valvito.freshsale.http.response;

public class ResMessage {

    public long id;
    public String title;
    public String content;
//    message 消息     notice 公告
    public String type;
    public String type_name;
    public String create_time;
    public String read_time;
    public long create_userid;
    public long to_userid;
}
