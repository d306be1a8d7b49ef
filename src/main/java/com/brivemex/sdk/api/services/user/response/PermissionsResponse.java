/*
 * Names ResponseItems of plain strings as a concrete class; adds no members.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItems;

public class PermissionsResponse extends ResponseItems<String> {
}
