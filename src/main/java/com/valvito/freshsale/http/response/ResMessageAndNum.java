/*
 * Pairs an int count with a single message from one reply.
 */
package com.valvito.freshsale.http.response;

public class ResMessageAndNum {

    public int num;
    public ResMessage message ;
}
