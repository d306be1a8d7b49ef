/*
 * Supplies pages of public keys to a paged list, fetching each page for this mobile's id from the
 * key service and mapping the response into PublicKey items. On the first page, a key flagged as
 * this mobile's default is moved to the front. A failed call yields an empty page. Deleting does
 * nothing, and new items are blank PublicKey instances.
 */
package com.dorrodor.publickey.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toPublicKeyList
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

class PublicKeysViewModel(listener: ((Any) -> Unit)? = null) :
    ModelListViewModel<PublicKey>(listener) {

    private val publicKeyService = JWServicesFactory.AccessAutomation.publicKeyService

    override var noItemsImage: Int = R.drawable.ic_device
    override var noItemsTitle: Int = R.string.common_label_mobileDevices_noItems
    override var noItemsDetails: Int = 0

    /**
     * The header layout is picked once, when the view model is built, from the installer-mode
     * check.
     */
    override var headerLayout: Int =
        if (AvailableFeaturesChecker.isInstallerMode())
            R.layout.notification_current_role
        else 0

    init {
        // Keeps the header visible even when no keys are loaded.
        forceVisibileHeaderIfEmpty = true
    }

    override fun loadPage(page: Int, completion: (List<PublicKey>) -> Unit) {
        handleCall(
            publicKeyService.getPublicKeys(
                SCSecKeysManager.mobileId,
                page,
                pageSize
            ),
            { response ->
                var items = response.page.items.toPublicKeyList()
                if (page == 1) {
                    // Move the default key of this mobile to the top of the first page
                    items.indexOfFirst { it.isMobileDefault == true }.takeIf { it > 0 }
                        ?.let { index ->
                            items = items.toMutableList().also {
                                // indexOfFirst gives -1 when no key is the default and 0 when the
                                // default is already first, and takeIf rejects both, so only a
                                // later index is moved; a null flag counts as not default. For
                                // example, [a, b, d] with d as default at index 2 becomes [d, a,
                                // b], and the other keys keep their order.
                                val element = it.removeAt(index)
                                it.add(0, element)
                            }
                        }
                }
                completion(items)
            },
            {
                // Any failure completes with an empty list, so callers cannot tell an error from a
                // page with no keys.
                completion(emptyList())
            }
        )
    }

    override fun deleteItem(item: PublicKey, completion: (Boolean, Throwable?) -> Unit) {
        // do nothing
    }

    override fun createNew(): PublicKey {
        return PublicKey()
    }
}
