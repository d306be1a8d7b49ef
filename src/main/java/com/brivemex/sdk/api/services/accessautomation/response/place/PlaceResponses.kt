/*
 * Declares the single and paged response types for places, both wrapping `PlaceDTO`.
 */
package com.brivemex.sdk.api.services.accessautomation.response.place

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.response.place.model.PlaceDTO

class PlaceResponse : ResponseItem<PlaceDTO>()

class PlacesResponse : ResponsePaginatedItems<PlaceDTO>()
