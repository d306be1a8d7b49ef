/*
 * Site summary whose client and access points are held only as id references.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site.model

import com.brivemex.sdk.api.common.ListIdDTO
import com.brivemex.sdk.api.services.accessautomation.response.IdDTO

class SiteDTO : SiteCommonDTO() {

    var accessPointList: ListIdDTO? = null
    var client : IdDTO? = null


}
