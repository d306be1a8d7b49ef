/*
 * Client record nested in the site models; it extends IdDTO and every property is nullable,
 * starting null until set.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site.model

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO

class ClientDTO : IdDTO() {
    var companyName: String? = null
    var email: String? = null
    var installer: String? = null
    var phoneNumber: String? = null
    var referentLastName: String? = null
    var referentName: String? = null
    var rsa: String? = null
    var SDI: String? = null
    var type: String? = null
    /**
     * Null means the flag was never set, which is distinct from false.
     */
    var isEditable: Boolean? = null

}
