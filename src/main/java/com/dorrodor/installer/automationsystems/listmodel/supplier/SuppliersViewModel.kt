/*
 * Supplies pages of suppliers to a generic list view model and toggles their disabled state.
 * loadPage asks the supplier service for a page filtered by the current type, search query and
 * disabled flag, then hands the mapped suppliers to the completion. Any failure also ends in the
 * completion, with an empty list. deleteItem flips the item's disabled flag rather than removing
 * it.
 */
package com.dorrodor.installer.automationsystems.listmodel.supplier

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toSupplier
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class SuppliersViewModel(listener: ((List<Supplier>) -> Unit)? = null) : ModelListViewModel<Supplier>(listener) {
    private var type: String? = null
    private val supplierService = JWServicesFactory.AccessAutomation.suppliersService

    var filterIsDisable: Boolean = false
    override var noItemsImage: Int = R.drawable.ic_mn_archive_supplier
    override var noItemsTitle: Int = R.string.suppliers_noItems_title
    override var noItemsDetails: Int = R.string.suppliers_noItems_details
    override var headerLayout: Int = R.layout.supplier_card_header

    /**
     * Returns true only when the value differs from the stored type; setting null while the type
     * is already null returns false and changes nothing.
     */
    fun setType(value: String?) : Boolean {
        val type = this.type
        return if (value != type) {
            this.type = value
            true
        } else false
    }
    /**
     * Reads the item at currentPosition; a position outside the list falls back to the generic
     * delete text.
     */
    override val deleteItemMessage: Int get() {
        val item = items.getOrNull(currentPosition)
        return item?.let {
            if (it.isDisabled) R.string.suppliers_enable_message
            else R.string.suppliers_disable_message
        } ?: run {
            R.string.generic_delete
        }
    }

    override fun loadPage(page: Int, completion: (models: List<Supplier>) -> Unit) {
        supplierService.getSuppliers(page, PAGE_SIZE, type, searchQuery, filterIsDisable).handleCall(
            {
                completion(it.page.items.map { supplier -> supplier!!.toSupplier() })
            },
            {
                // The completion still runs on failure, so the caller gets the same result as an
                // empty page.
                completion(listOf())
            },
            connectionListener
        )
    }

    // Toggles the supplier's disabled state instead of removing it
    override fun deleteItem(item: Supplier, completion: (Boolean, Throwable?) -> Unit) {
        // Sends the inverse of the current flag, so a disabled supplier is enabled; scId must be
        // non-null.
        supplierService.supplierDisableEnable(item.scId!!, !item.isDisabled).handleCall(
            {
                updateItems(1)
                completion(true, null)
            },
            {
                completion(false, it)
            }
        )
    }

    override fun createNew(): Supplier {
        return Supplier()
    }
}
