/*
 * A second message-only Throwable subclass, separate in type from APIError.
 */
package com.valvito.freshsale.http;

public class UnAuthorizeError extends Throwable {
    public UnAuthorizeError(String message) {
        super(message);
    }
}
