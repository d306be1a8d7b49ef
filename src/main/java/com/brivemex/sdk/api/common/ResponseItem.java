package com.brivemex.sdk.api.common;

/**
 * Response envelope holding one item.
 */
public class ResponseItem<T> extends Response {
    public T item;
}
