package com.dorrodor.search.common.results.model

import com.dorrodor.business.model.SCGenericModel

/**
 * A value the server offers for a field (by its id and name), with all it sent about it.
 */
class ResultItem(id: String?, val name: String?, val data: Map<String, Any?>?) : SCGenericModel(id) {
    override fun toString(): String = name ?: ""
}
