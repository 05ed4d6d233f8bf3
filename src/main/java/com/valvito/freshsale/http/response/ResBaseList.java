/*
 * A generic page of results: page number and size, totals, first and last flags, and the items.
 */
package com.valvito.freshsale.http.response;

import java.util.List;

public class ResBaseList<T> {

    public int pageNumber;
    public int pageSize;
    public int totalPage ;
    public int totalRow ;
    public boolean firstPage ;
    public boolean lastPage ;
    public List<T> list ;
}
