/*
 * A page of search results holding ResTopProduct items.
 */
package com.valvito.freshsale.http.response;

import java.util.List;

public class ResSearchProductList extends ResBaseList{

    public List<ResTopProduct> list;
}
