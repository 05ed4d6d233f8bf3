package com.valvito.freshsale.http.response;

/**
 * authmark is the token returned at login. user holds the profile stored by Room.
 */
public class ResLogin {

    public String authmark;
//    0 not sign  1 has sign
    public int has_signed;
    public int has_status_menu;
    public ResUser user;
}
