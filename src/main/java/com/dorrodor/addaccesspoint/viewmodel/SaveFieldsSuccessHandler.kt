/*
 * On a successful field save, it locks the installation-date field and reports success.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.common.Response
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField
import kotlin.jvm.internal.Ref

private class SaveFieldsSuccessHandler(
    private val fieldInstallationDate: Ref.ObjectRef<AccessPointPostInstallationField?>,
    private val completion: (Throwable?) -> Unit
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        // The Ref is read when the handler runs, not when it is built, so it sees the caller's
        // latest value. A null element skips the lock.
        fieldInstallationDate.element?.editable = false
        completion(null)
    }
}
