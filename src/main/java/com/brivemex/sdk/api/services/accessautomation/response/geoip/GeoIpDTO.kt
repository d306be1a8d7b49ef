package com.brivemex.sdk.api.services.accessautomation.response.geoip

/**
 * Where the caller's address is: its country configuration and data residency region (e.g. "EU").
 */
class GeoIpDTO(val country: String?, val region: String?)
