package com.valvito.freshsale.http.response;

import java.util.List;

/**
 * Cart page whose list holds ResCart items. Paging fields come from ResBaseList.
 */
public class ResCartList extends  ResBaseList{

    public List<ResCart> list;
}
