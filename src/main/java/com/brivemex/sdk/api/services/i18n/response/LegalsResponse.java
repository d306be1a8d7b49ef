/*
 * Names ResponseItems of LegalDTO as a concrete class, adding no members.
 */
package com.brivemex.sdk.api.services.i18n.response;

import com.brivemex.sdk.api.common.ResponseItems;

public class LegalsResponse extends ResponseItems<LegalDTO> {
}
