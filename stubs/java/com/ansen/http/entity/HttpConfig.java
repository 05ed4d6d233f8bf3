package com.ansen.http.entity;

/**
 * Stand-in for HttpConfig of com.ansen.http (an HTTP helper library), which no registry serves:
 * the settings of HTTPCaller; the app uses the defaults and makes no call through it.
 */
public class HttpConfig {
}
