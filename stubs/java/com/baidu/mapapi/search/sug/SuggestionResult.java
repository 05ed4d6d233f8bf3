package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for SuggestionResult of the Baidu map SDK, which no registry serves: the suggestions
 * for a typed text (the app starts no suggestion search, so none is made).
 */
public class SuggestionResult extends SearchResult {

    private List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String address;
    }
}
