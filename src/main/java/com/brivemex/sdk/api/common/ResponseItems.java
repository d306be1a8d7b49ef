package com.brivemex.sdk.api.common;

/**
 * Response envelope holding a list of items.
 */
public class ResponseItems<T> extends Response {
    public T[] items;
}
