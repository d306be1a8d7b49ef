/*
 * Bare Response subtype that declares no fields or type argument.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.Response;

public class LicensePlateAndOtherLicensePlatesResponse extends Response {
}
