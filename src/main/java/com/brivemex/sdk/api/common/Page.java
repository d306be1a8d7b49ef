package com.brivemex.sdk.api.common;

/**
 * One page of a paginated list: the page's items and, when the server sends it, the total count.
 */
public class Page<T> {
    /**
     * Whether no page follows this one.
     */
    public boolean last;
    public T[] items;
    public Integer totalCount;
}
