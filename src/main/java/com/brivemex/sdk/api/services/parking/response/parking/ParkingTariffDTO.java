package com.brivemex.sdk.api.services.parking.response.parking;

import java.io.Serializable;

/**
 * Part of the parking service's data; no field of it is read yet.
 */
public class ParkingTariffDTO implements Serializable {
}
