package com.ansen.http.net;

import com.ansen.http.entity.HttpConfig;

/**
 * Stand-in for HTTPCaller of com.ansen.http (an HTTP helper library), which no registry serves:
 * the shared caller, which keeps the config it is given.
 */
public class HTTPCaller {

    private static final HTTPCaller INSTANCE = new HTTPCaller();
    private HttpConfig httpConfig;

    public static HTTPCaller getInstance() {
        return INSTANCE;
    }

    public void setHttpConfig(HttpConfig httpConfig) {
        this.httpConfig = httpConfig;
    }
}
