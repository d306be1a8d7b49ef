package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.business.model.accesspoint.AccessPointComponent

// Active components bought from FAAC or of the FAAC brand
internal object FaacComponentFilter : (AccessPointComponent) -> Boolean {
    /**
     * Brand match is exact and case-sensitive; inactive components never pass.
     */
    override fun invoke(it: AccessPointComponent) = it.isActive && (it.buyFromFaac || it.brand == "FAAC")
}
