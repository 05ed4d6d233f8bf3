/*
 * Checked Throwable subclass that carries nothing but a message string.
 */
package com.valvito.freshsale.http;

public class APIError extends Throwable {
    public APIError(String message) {
        super(message);
    }
}
