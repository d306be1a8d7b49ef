package com.obmebex.sdk.security;

/**
 * The JCA provider the security module runs on: Spongy Castle, registered as "SC".
 */
public enum SCProvider {
    SC("SC");

    final String code;

    SCProvider(String code) {
        this.code = code;
    }
}
