package com.dorrodor.business.model.installer

import java.io.Serializable

/**
 * The branch of the manufacturer that an organization belongs to.
 */
class Subsidiary(val id: String?, val name: String?) : Serializable
