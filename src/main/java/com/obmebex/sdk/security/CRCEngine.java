package com.obmebex.sdk.security;

/**
 * Holder of the module's checksum routines; the module makes one and hands it out through
 * SCSDKSecurity.getCRCEngine.
 */
class CRCEngine {
}
