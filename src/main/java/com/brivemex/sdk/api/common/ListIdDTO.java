package com.brivemex.sdk.api.common;

import java.util.ArrayList;

/**
 * A list of identifiers.
 */
public class ListIdDTO extends ArrayList<String> {
}
