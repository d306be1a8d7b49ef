package com.brivemex.sdk.api.common;

import java.util.Map;

/**
 * Response envelope whose item is read as a plain map.
 */
public class GenericMapResponse extends ResponseItem<Map<String, Object>> {
}
