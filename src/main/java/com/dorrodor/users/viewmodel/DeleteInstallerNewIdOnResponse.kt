/*
 * On success, forwards the response item's new id to the completion, or null when the item or its
 * id is absent.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.NewIdResponse

internal class DeleteInstallerNewIdOnResponse(private val completion: (error: String?) -> Unit) :
    (NewIdResponse) -> Unit {
    override fun invoke(it: NewIdResponse) = completion(it.item?.newId)
}
