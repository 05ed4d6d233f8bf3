package com.baidu.mapapi.search.core;

/**
 * Stand-in for SearchResult of the Baidu map SDK, which no registry serves: the outcome of a
 * search.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
