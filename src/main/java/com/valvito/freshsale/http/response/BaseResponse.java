/*
 * Wraps a server reply: status code, message, timestamp and a typed payload in data.
 */
package com.valvito.freshsale.http.response;

public class BaseResponse<T>{

    public int code;
    public String msg;
    public long time;
    public T data;

    /**
     * Only a code of exactly 200 counts as success; 0, which a missing code leaves, fails.
     */
    public boolean isSuccess(){
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public String getMessage(){
        return msg;
    }
}
