/*
 * Binds the generic response wrappers to the site and client models, single-item for one site, its
 * details or a client, and paginated for lists. Each subclass keeps its type argument where
 * reflection can read it at run time.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.response.site.model.ClientDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDetailsDTO

class SiteResponse : ResponseItem<SiteDTO>()

class SiteDetailsResponse : ResponseItem<SiteDetailsDTO>()

class SitesResponse : ResponsePaginatedItems<SiteDTO>()

class ClientResponse : ResponseItem<ClientDTO>()

class ClientsResponse : ResponsePaginatedItems<ClientDTO>()
