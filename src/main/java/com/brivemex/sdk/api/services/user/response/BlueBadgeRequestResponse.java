/*
 * Names ResponseItem of BlueBadgeRequestDTO as a concrete class; adds no members.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItem;

public class BlueBadgeRequestResponse extends ResponseItem<BlueBadgeRequestDTO> {
}
