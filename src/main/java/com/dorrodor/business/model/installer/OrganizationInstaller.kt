package com.dorrodor.business.model.installer

import java.io.Serializable

/**
 * The signed-in installer's membership of an organization.
 */
class OrganizationInstaller : Serializable
