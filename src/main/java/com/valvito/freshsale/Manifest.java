/*
 * Holds the JPush message permission name as a constant string.
 */
package com.valvito.freshsale;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.valvito.freshsale.permission.JPUSH_MESSAGE";
    }
}
