package com.baidu.mapapi.search.sug;

/**
 * Stand-in for OnGetSuggestionResultListener of the Baidu map SDK, which no registry serves (the
 * app starts no suggestion search).
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
