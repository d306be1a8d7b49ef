/*
 * Bare Response subtype that declares no fields or type argument.
 */
package com.brivemex.sdk.api.services.parking.response.specialgroup;

import com.brivemex.sdk.api.common.Response;

public class SpecialGroupRequestResponse extends Response {
}
