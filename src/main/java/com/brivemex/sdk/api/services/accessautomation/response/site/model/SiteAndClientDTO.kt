/*
 * Site carrying the full ClientDTO, whereas SiteDTO holds only the client's IdDTO.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site.model

import com.brivemex.sdk.api.common.ListIdDTO

class SiteAndClientDTO : SiteCommonDTO() {
    var accessPointList: ListIdDTO? = null
    var client: ClientDTO? = null
}
