package com.brivemex.sdk.api.common.exceptions;

/**
 * A successful call whose response has no body.
 */
public class NullResponseException extends Exception {
}
