/*
 * Bare Response subtype that declares no fields or type argument.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.brivemex.sdk.api.common.Response;

public class RecurringSubscriptionsResponse extends Response {
}
