/*
 * Holds the shared editing state for a set of access point components edited together, for data
 * binding. The init block picks one representative component and builds a shared sell document,
 * buy document and supplier from it. It links the two documents so each knows whether the other
 * holds data, and passes picture-required changes to the Listener. setSettings must be called
 * after construction to set directlyFaac, which hides the supplier and marks both documents. The
 * editability, visibility and validity checks read that flag, the group type and the user's
 * permissions.
 */
package com.dorrodor.warranty.view.warranty_component.edit_components

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dorrodor.business.checkAction
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.FiscalDocument
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.utils.Settings
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter.TypeOfGroup.GROUP_CLOSED
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter.TypeOfGroup.GROUP_OPEN
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter.TypeOfGroup.UNGROUP_CLOSED
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter.TypeOfGroup.UNGROUP_OPEN
import com.dorrodor.addaccesspoint.viewmodel.getLabel

class EditComponentsViewModel(
    val items: List<AccessPointComponent>,
    private val typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup,
    private val closedGroupIdentifiers: List<String>,
    private val canEdit: Boolean
) : BaseObservable() {

    private val commonComponent: AccessPointComponent

    interface Listener {
        fun sellDocumentPicture(isRequired: Boolean)
        fun buyDocumentPicture(isRequired: Boolean)
    }

    var listener: Listener? = null

    @Bindable
    var commonSellFiscalDocument: FiscalDocument

    @Bindable
    var commonBuyFiscalDocument: FiscalDocument

    @Bindable
    var commonSupplier: Supplier? = null

    /**
     * Records directlyFaac as setSettings first set it, so switchVisible keeps the switch shown
     * after the user turns the flag off.
     */
    private var initialDirectlyFaac: Boolean = false

    @Bindable
    var directlyFaac: Boolean = false
        set(value) {
            // notifyChange refreshes every bindable property, because supplierVisible,
            // switchVisible and supplierMandatory all derive from this flag.
            field = value
            commonBuyFiscalDocument.userFaac = value
            commonSellFiscalDocument.userFaac = value
            notifyChange()
        }

    /**
     * Renames the generated setter, which would otherwise have the same JVM signature as the
     * explicit setSettings below.
     */
    @set:JvmName("settingsValue")
    var settings: Settings? = null

    fun setSettings(settings: Settings?) {
        this.settings = settings
        // Grouped types take the flag from the representative component, and ungrouped types take
        // it from the user. For example, UNGROUP_OPEN with a direct client user gives true.
        directlyFaac = when (typeOfGroup) {
            GROUP_CLOSED,
            GROUP_OPEN -> commonComponent.buyFromFaac
            else -> isUserFaac
        }
        initialDirectlyFaac = directlyFaac
        // A direct purchase has no supplier, so any supplier set in init is dropped.
        if (directlyFaac) commonSupplier = null

        commonBuyFiscalDocument.userFaac = directlyFaac
        commonSellFiscalDocument.userFaac = directlyFaac
        notifyChange()
    }

    fun isEditable(context: Context?): Boolean {
        // The when covers all four group types, so only GROUP_CLOSED blocks editing once
        // permission and canEdit pass.
        return !isUserReadOnly(context) && canEdit && when (typeOfGroup) {
            GROUP_CLOSED -> false
            UNGROUP_CLOSED -> true
            UNGROUP_OPEN -> true
            GROUP_OPEN -> true
        }
    }

    @get:Bindable
    @get:JvmName("getIsUserFaac")
    val isUserFaac: Boolean
        get() = settings?.user?.isDirectFaacClient()?: false

    @get:Bindable
    val supplierVisible: Boolean
        get() = !directlyFaac

    @get:Bindable
    val switchVisible: Boolean
        get() = isUserFaac || initialDirectlyFaac || directlyFaac

    @get:Bindable
    val supplierMandatory: Boolean
        get() = if (isGroupClosed()) false else supplierVisible

    // The action check runs silently; without a context the user is treated as read-only
    private fun isUserReadOnly(context: Context?): Boolean {
        // A null context makes the check false, and the negation then reports read-only.
        return !(context?.checkAction({ it.silent = true }, null) ?: false)
    }

    init {
        // Prefer the first component that already carries a fiscal document picture
        commonComponent = items.firstOrNull { it.buyFiscalDocumentPicture.isNotEmpty() || it.sellFiscalDocumentPicture.isNotEmpty() }
            ?: items.first()

        commonSellFiscalDocument = FiscalDocument(commonComponent, isSell = true).apply {
            notifyPictureRequiredChange = { isRequired ->
                listener?.sellDocumentPicture(isRequired)
            }
        }

        commonBuyFiscalDocument = FiscalDocument(commonComponent, isSell = false).apply {
            notifyPictureRequiredChange = { isRequired ->
                listener?.buyDocumentPicture(isRequired)
            }
        }

        // Seeds each document's view of its counterpart; the notifyDataChange callbacks below keep
        // that flag current as either document changes.
        commonSellFiscalDocument.hasOtherDocument = commonBuyFiscalDocument.hasData()
        commonBuyFiscalDocument.hasOtherDocument = commonSellFiscalDocument.hasData()

        commonSellFiscalDocument.notifyDataChange = {  fiscalDocument ->
            commonBuyFiscalDocument.hasOtherDocument = fiscalDocument.hasData()
        }

        commonBuyFiscalDocument.notifyDataChange = {  fiscalDocument ->
            commonSellFiscalDocument.hasOtherDocument = fiscalDocument.hasData()
        }

        // A component bought directly keeps no supplier.
        commonSupplier = if (commonComponent.buyFromFaac.not()) commonComponent.supplier else null
    }

    val onClientSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // A selection that is null or not a Supplier clears the supplier.
            commonSupplier = selectedItem as? Supplier
        }
    }

    /**
     * Produces one bullet line per component, with its type label and serial number, joined by
     * newlines.
     */
    fun getComponentsName(context: Context): String =
        items.joinToString("\n") {
            "• ${it.type?.getLabel(context, false)} - ${it.serialNumber}"
        }

    fun isGroupClosed(): Boolean {
        return when (typeOfGroup) {
            UNGROUP_CLOSED,
            GROUP_CLOSED -> true
            else -> false
        }
    }

    fun isValid(): Boolean {
        // Requires a supplier or a direct purchase, plus both documents passing their own checks.
        return (commonSupplier != null || directlyFaac) &&
                commonSellFiscalDocument.isValid() && commonBuyFiscalDocument.isValid()
    }

    fun areDocumentNumbersValid(): Boolean {
        // Rejects numbers whose identifier a closed group already uses. Blank numbers give a null
        // identifier, which a list of strings never contains, so they pass.
        return !closedGroupIdentifiers.contains(getIdentifier())
    }

    // Builds "s<sell number>-b<buy number>", or null when both numbers are blank
    private fun getIdentifier(): String? {
        val sellNumber = commonSellFiscalDocument.number?.trim()
        val buyNumber = commonBuyFiscalDocument.number?.trim()
        return if (sellNumber.isNullOrBlank() && buyNumber.isNullOrBlank()) null
        else "s${sellNumber ?: ""}-b${buyNumber ?: ""}"
    }
}
