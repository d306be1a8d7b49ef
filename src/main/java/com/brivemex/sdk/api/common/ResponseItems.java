package com.brivemex.sdk.api.common;

import java.util.List;

/**
 * Response envelope holding a list of items.
 */
public class ResponseItems<T> extends Response {
    public List<T> items;
}
