package com.dorrodor.business.model.installer

import java.io.Serializable

/**
 * An installer's membership of an organization: who was invited, and the note the invitation
 * carries.
 */
class OrganizationInstaller(
    var name: String? = null,
    var email: String? = null,
    var note: String? = null
) : Serializable
