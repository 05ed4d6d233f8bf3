/*
 * A generic dictionary entry keyed by type and code; every field, even ord and status, is held as
 * a string.
 */
package com.valvito.freshsale.http.response;

import java.io.Serializable;

public class ResDict implements Serializable {
    public String id;
    public String type;
    public String code;
    public String name;
    public String value;
    public String ext;
    public String ord;
    public String status;
    public String icon;
}
