package com.brivemex.sdk.api.services.parking.response.transientcard;

import java.io.Serializable;

/**
 * Part of the parking service's data; no field of it is read yet.
 */
public class CostDTO implements Serializable {
}
