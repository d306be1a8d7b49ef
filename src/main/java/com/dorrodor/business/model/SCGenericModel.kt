package com.dorrodor.business.model

import java.io.Serializable

open class SCGenericModel(
    scId: String? = null
): Serializable {

    open var scId: String? = scId
    /**
     * Set once at construction from the initial scId. Assigning scId later leaves it unchanged.
     */
    var onlyCreated: Boolean = (this.scId == null)

    open fun setupFromUnsuccessfulQuery(query: String?) {
        onlyCreated = false
    }

    open fun isFilledIn(): Boolean {
        return !onlyCreated
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only scId, across subclasses. A null scId matches only the same
        // instance.
        return this === other || (other is SCGenericModel && scId != null && scId == other.scId)
    }

    override fun hashCode(): Int {
        return scId?.hashCode() ?: 0
    }

}
