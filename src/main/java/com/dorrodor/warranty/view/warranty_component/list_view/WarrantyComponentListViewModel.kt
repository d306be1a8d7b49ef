/*
 * Builds the warranty screen's list of tracked-brand components for one access point, grouped by
 * the fiscal document numbers they share, and sends group and document changes to the backend.
 * getComponents gathers components from the device and the access point, getGroupedComponents keys
 * them by their sell/buy numbers, and createListForAdapter turns those groups into the adapter
 * rows that updateItems publishes. The save, photo-upload and remove-from-group flows chain
 * asynchronous service calls through callbacks, so each step starts only after the previous one
 * succeeded. Once a flow succeeds it reloads the access point through updateWarranty. All of these
 * methods read and replace the shared warranty property, and the save steps also replace its
 * device.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.FiscalDocument
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.installer.automationsystems.listview.common.list.ListViewModel
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall
import java.io.File

/**
 * Each row handed to the listener pairs a group identifier (null for components with no fiscal
 * document number) with that group's components; user can be null, and isEditable then allows
 * editing.
 */
class WarrantyComponentListViewModel(
    accessPoint: AccessPoint,
    listener: (List<Pair<String?, List<AccessPointComponent>>>) -> Unit,
    private val user: User?
) : ListViewModel<Pair<String?, List<AccessPointComponent>>>(listener) {

    /**
     * String resource for the list's empty state, overriding the ListViewModel default.
     */
    override var noItemsMessage: Int = R.string.common_label_NO_FAAC_COMPONENT
    @Bindable
    @get:JvmName("warrantyValue") @set:JvmName("warrantyValue")
    var warranty: AccessPoint = accessPoint

    /**
     * Service used to reload the access point and to save or upload documents for components that
     * are not device components.
     */
    internal val accessPointService: AccessPointServiceDao =
        JWServicesFactory.AccessAutomation.accessPointService
    /**
     * Service for the device's own warranty and for its XMULTICOM sub-components.
     */
    private val deviceService: DeviceServiceDao =
        JWServicesFactory.AccessAutomation.deviceService

    fun getUser(): User? = user

    /**
     * Collects the components shown in the list in a fixed order: the device's warranty component,
     * then the device's components, then the access point's components.
     */
    private fun getComponents() =
        warranty.let { accessPoint -> Pair(accessPoint.device, accessPoint.components) }
            .run {
                // Holds the device's warranty component (null when there is no device or it has
                // none), the device's components (empty when there is no device), and the access
                // point's components.
                Triple(
                    first?.warrantyComponent,
                    this.first?.components ?: listOf(),
                    this.second
                )
            }
            .run {
                // Compares with == against BRAND, so the match is case-sensitive and exact.
                val isFaac = { component: AccessPointComponent -> component.brand == BRAND }
                mutableListOf<AccessPointComponent>()
                    .apply {
                        // The device's warranty component is added without the brand filter that
                        // the other two lists go through.
                        first?.let { add(it) }
                        addAll(second.filter { isFaac(it) })
                        addAll(third.filter { isFaac(it) })
                    }
            }

    // Components without any fiscal document number share the null key.
    private fun getGroupedComponents() = getComponents()
        .groupBy { component ->
            val sellNumber = component.sellFiscalDocumentNumber?.trim()
            // Both numbers are trimmed, so a number made only of spaces counts as blank and is
            // written into the key as an empty string.
            val buyNumber = component.buyFiscalDocumentNumber?.trim()
            when {
                // Example: sell " 12 " and buy null give the key "s12-b", while sell "   " and buy
                // "7" give "s-b7". Components with the same pair of numbers land in one group, and
                // sortedBy puts the null key ahead of every non-null key.
                sellNumber.isNullOrBlank() && buyNumber.isNullOrBlank() -> null
                else -> "s${sellNumber ?: ""}-b${buyNumber ?: ""}"
            }
        }
        .toList()
        .sortedBy { (identifier, _) -> identifier }

    /**
     * Returns true when there is no user, when the user has no current role, or when that role is
     * not an organization; only an organization role is checked against the warranty's amIReadOnly
     * flag.
     */
    fun isEditable(): Boolean =
        user?.run {
            getCurrentRole()
                ?.takeIf { it.isOrganization() }
                ?.run { !warranty.amIReadOnly }
        } ?: true

    /**
     * Non-null keys always start with "s", so this keeps at most one entry: the null-key group of
     * components with no fiscal document numbers.
     */
    fun getNotGroupedItem() = getGroupedComponents()
        .filter { (identifier, _) -> identifier.isNullOrEmpty() }
    /**
     * Flattens that single group into one mutable list; it is empty when every component has a
     * document number.
     */
    fun getNonGroupedItems() = mutableListOf<AccessPointComponent>().apply {
        addAll(getNotGroupedItem().flatMap { (_, components) -> components })
    }

    /**
     * Each of these getters rebuilds the whole grouping from the current warranty, so they always
     * reflect the latest setWarranty.
     */
    fun getNonGroupedItemsOpen() = getNonGroupedItems()
        .filter { component -> !component.warrantyClosed }

    fun getNonGroupedItemsClose() = getNonGroupedItems()
        .filter { component -> component.warrantyClosed }


    /**
     * Turns the sorted groups into adapter rows. Every keyed group becomes one row, and the
     * null-key group is split into up to two rows, both keyed null: open components first, then
     * closed ones. Example: ungrouped A (open) and B (closed) plus group "s1-b" give [(null,[A]),
     * (null,[B]), ("s1-b", …)].
     */
    fun createListForAdapter() =
        getGroupedComponents()
            .fold(
                mutableListOf<Pair<String?, List<AccessPointComponent>>>()
            ) { acc, pair ->
                when {
                    // A keyed group is added unchanged.
                    !pair.first.isNullOrEmpty() -> acc.add(Pair(pair.first, pair.second))
                    else -> {
                        // The open row is added only when there are open ungrouped components and
                        // no earlier row already holds all of them.
                        if (getNonGroupedItemsOpen().isNotEmpty()
                            && acc.none { it.second.containsAll(getNonGroupedItemsOpen()) }
                        ) {
                            acc.add(Pair(pair.first, getNonGroupedItemsOpen()))
                        }
                        // The same rule applies to the closed row, so a side with no components
                        // produces no row.
                        if (getNonGroupedItemsClose().isNotEmpty()
                            && acc.none { it.second.containsAll(getNonGroupedItemsClose()) }
                        ) {
                            acc.add(Pair(pair.first, getNonGroupedItemsClose()))
                        }
                    }
                }
                acc
            }


    /**
     * Recomputes the rows from the current warranty and hands them to the ListViewModel.
     */
    override fun updateItems() {
        loadItems(createListForAdapter())
        // Tells bindings that every observable property may have changed, so views bound to
        // warranty refresh along with the list.
        notifyChange()
    }

    /**
     * Returns the live AccessPoint, so assigning its device (as the save and upload helpers do)
     * changes the shared state.
     */
    fun getWarranty() = warranty

    /**
     * True when there are no open ungrouped components, that is, nothing left to assign to a
     * fiscal document.
     */
    fun isNotModifiable() = getNonGroupedItemsOpen().isEmpty()

    /**
     * Reloads the access point from the backend, replaces warranty with it, rebuilds the list, and
     * then reports success. On failure it reports the generic error resource.
     */
    internal fun updateWarranty(listener: (Boolean, Int?, String?) -> Unit) {
        // With no scId the call is skipped and listener is never invoked.
        warranty.scId?.let {
            accessPointService.getAccessPoint(it)
                .handleCall(
                    { response ->
                        setWarranty(response.item.toAccessPointDetails())
                        // The list is rebuilt before listener runs, so the callback sees the
                        // refreshed rows.
                        updateItems()
                        listener(true, null, null)
                    },
                    { listener(false, R.string.error_generic_message, null) }
                )
        }
    }

    /**
     * Sends the component's identity and flags with no fiscal document numbers or dates, empty
     * picture lists and the buy-direct flag set to false. On success it reloads the warranty
     * through updateWarranty, which calls listener; any missing id reports the generic error.
     */
    fun removeFromGroup(
        component: AccessPointComponent,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        AccessPointComponentRequest.Builder()
            .id(component.scId)
            .brand(component.brand)
            .model(component.model)
            .serialNumber(component.serialNumber)
            .type(component.type)
            .isActive(component.isActive)
            .faacWarranty(component.faacWarranty)
            .buyFromFaac(false)
            .sellFiscalDocumentPicture(arrayListOf<String>())
            .buyFiscalDocumentPicture(arrayListOf<String>())
            .build()
            .run {
                // The endpoint depends on the type. XMULTICOM needs both the device and component
                // scId, DEVICE needs the device scId, and any other type needs the access point and
                // component scId.
                when (component.type) {
                    // Two nested lets: a null device scId or a null component scId each report the
                    // generic error.
                    AccessPointComponentDTO.Type.XMULTICOM -> warranty.device?.scId?.let { deviceId ->
                        component.scId?.let {
                            deviceService.updateDeviceComponentWarranty(
                                deviceId,
                                it,
                                this
                            )
                                .handleCall(
                                    { updateWarranty(listener) },
                                    { listener(false, R.string.error_generic_message, null) }
                                )
                        } ?: run { listener(false, R.string.error_generic_message, null) }
                    } ?: run { listener(false, R.string.error_generic_message, null) }
                    // Only the device scId is needed here; the component's own scId is still put
                    // in the request.
                    AccessPointComponentDTO.Type.DEVICE -> warranty.device?.scId?.let { deviceId ->
                        deviceService.updateDeviceWarranty(deviceId, this)
                            .handleCall(
                                {
                                    updateWarranty(listener)
                                }, { listener(false, R.string.error_generic_message, null) }
                            )
                    }
                        ?: run { listener(false, R.string.error_generic_message, null) }
                    else -> warranty.scId?.let { accessPointId ->
                        component.scId?.let {
                            // loadComponentDocuments takes a single component id;
                            // saveAccessPointComponents uses loadComponentsDocuments for a list.
                            accessPointService.loadComponentDocuments(accessPointId, it, this)
                                .handleCall(
                                    { updateWarranty(listener) },
                                    { listener(false, R.string.error_generic_message, null) }
                                )
                        } ?: run { listener(false, R.string.error_generic_message, null) }
                    } ?: run { listener(false, R.string.error_generic_message, null) }
                }
            }
    }

    /**
     * Saves the fiscal document data for the given components. Then either it reloads the warranty
     * directly (when isAddToGroup is true, so no photos are uploaded) or it uploads the sell and
     * buy pictures first and reloads afterwards. Only the final reload, or the first failure,
     * reaches listener.
     */
    fun save(
        components: List<AccessPointComponent>,
        sellDocument: FiscalDocument = FiscalDocument(),
        buyDocument: FiscalDocument = FiscalDocument(),
        directlyFaac: Boolean = false,
        commonSupplier: String? = null,
        isAddToGroup: Boolean,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        saveComponents(
            components,
            sellDocument,
            buyDocument,
            directlyFaac,
            commonSupplier,
            { success: Boolean, resource: Int?, message: String? ->
                when {
                    // A failed save stops the flow and passes the failure through unchanged.
                    !success -> listener(success, resource, message)
                    // Adding to a group reuses an existing group's documents, so no picture is
                    // uploaded.
                    isAddToGroup -> updateWarranty(listener)
                    else -> savePhotos(
                        components,
                        sellDocument,
                        buyDocument
                    ) { photosSaved: Boolean, photosResource: Int?, photosMessage: String? ->
                        if (photosSaved) {
                            // The reload runs only after both pictures are uploaded;
                            // updateWarranty then reports success.
                            updateWarranty(listener)
                        } else {
                            listener(photosSaved, photosResource, photosMessage)
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds one request carrying the sell/buy document numbers, dates, picture ids, supplier and
     * buy-direct flag, then saves in strict order: the device, each XMULTICOM component, then the
     * access point components in one batch. The first failure goes to listener and stops the
     * chain; only the access point step reports final success.
     */
    private fun saveComponents(
        components: List<AccessPointComponent>,
        sellDocument: FiscalDocument = FiscalDocument(),
        buyDocument: FiscalDocument = FiscalDocument(),
        directlyFaac: Boolean = false,
        commonSupplier: String? = null,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        // Splits the input three ways: DEVICE type, XMULTICOM type, and those whose isForDevice()
        // is false.
        components
            .filter { it.type == AccessPointComponentDTO.Type.DEVICE }
            .let { deviceComponents ->
                components
                    .filter { it.type == AccessPointComponentDTO.Type.XMULTICOM }
                    .let { xMulticomComponents ->
                        components
                            .filter { !it.isForDevice() }
                            .let { accessPointComponents ->
                                AccessPointComponentRequest.Builder()
                                    .buyFiscalDocumentDate(buyDocument.date)
                                    .buyFiscalDocumentNumber(buyDocument.number)
                                    .sellFiscalDocumentDate(sellDocument.date)
                                    .sellFiscalDocumentNumber(sellDocument.number)
                                    .buyFromFaac(directlyFaac)
                                    .supplier(commonSupplier)
                                    .sellFiscalDocumentPicture(
                                        ArrayList(listOfNotNull(sellDocument.getPictureResourceId()))
                                    )
                                    .buyFiscalDocumentPicture(
                                        ArrayList(listOfNotNull(buyDocument.getPictureResourceId()))
                                    )
                                    .let { builder ->
                                        // Each step runs the next one only after its own call succeeded.
                                        val saveDeviceComponents: (() -> Unit) -> Unit = { next ->
                                            val deviceId = warranty.device?.scId
                                            when {
                                                // With no DEVICE components, this step moves
                                                // straight on to the next one.
                                                deviceComponents.isEmpty() -> next()
                                                // A single device call covers all DEVICE components,
                                                // because the endpoint is keyed by the device scId
                                                // alone; a missing device scId reports the generic
                                                // error.
                                                deviceId != null -> saveDeviceComponent(
                                                    deviceId,
                                                    builder.build()
                                                ) { success, resource, message ->
                                                    if (success) next() else listener(success, resource, message)
                                                }
                                                else -> listener(
                                                    false,
                                                    R.string.error_generic_message,
                                                    null
                                                )
                                            }
                                        }
                                        val saveXMulticomComponents: (() -> Unit) -> Unit = { next ->
                                            val deviceId = warranty.device?.scId
                                            when {
                                                xMulticomComponents.isEmpty() -> next()
                                                // foldRight wraps next in one closure per component
                                                // id, from the last id back to the first. Example:
                                                // ids [c1, c2] give {save c1 → {save c2 → next}},
                                                // and invoke starts with c1. Components without an
                                                // scId are skipped, and when none has one, next runs
                                                // directly.
                                                deviceId != null -> xMulticomComponents
                                                    .mapNotNull { it.scId }
                                                    .foldRight(next) { componentId, nextStep ->
                                                        {
                                                            // builder.build() is called again for each
                                                            // component, and componentIds has not been set on
                                                            // the builder yet, so these requests carry no
                                                            // component ids.
                                                            saveXMulticomComponent(
                                                                deviceId,
                                                                componentId,
                                                                builder.build()
                                                            ) { success, resource, message ->
                                                                if (success) nextStep() else listener(success, resource, message)
                                                            }
                                                        }
                                                    }
                                                    .invoke()
                                                else -> listener(
                                                    false,
                                                    R.string.error_generic_message,
                                                    null
                                                )
                                            }
                                        }
                                        // Runs last, with the builder shared by the earlier steps;
                                        // setting componentIds here therefore only affects this
                                        // request.
                                        val saveAccessPointComponentsAction: () -> Unit = {
                                            warranty.scId.let { warrantyId ->
                                                if (accessPointComponents.isEmpty()) {
                                                    // No access point components means the earlier steps
                                                    // were the whole save, so success is reported here.
                                                    listener(true, null, null)
                                                } else if (warrantyId != null) {
                                                    // Components without an scId are dropped; if none
                                                    // has one, the request is still sent with an empty
                                                    // id list.
                                                    accessPointComponents
                                                        .mapNotNull { it.scId }
                                                        .let { componentsIds ->
                                                            builder
                                                                .componentIds(
                                                                    ArrayList(componentsIds)
                                                                )
                                                                .build()
                                                                .run {
                                                                    saveAccessPointComponents(
                                                                        warrantyId,
                                                                        this,
                                                                        listener
                                                                    )
                                                                }
                                                        }
                                                } else {
                                                    listener(
                                                        false,
                                                        R.string.error_generic_message,
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                        // Starts the chain: device step, then XMULTICOM steps,
                                        // then the access point batch.
                                        saveDeviceComponents {
                                            saveXMulticomComponents(saveAccessPointComponentsAction)
                                        }
                                    }
                            }
                    }
            }
    }

    /**
     * On success it replaces the warranty's device with the one in the response, so later steps
     * read the updated device, including its scId.
     */
    internal fun saveDeviceComponent(
        deviceId: String,
        request: AccessPointComponentRequest,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        deviceService.updateDeviceWarranty(deviceId, request)
            .handleCall(
                {
                    // Mutates the shared AccessPoint in place instead of going through
                    // setWarranty.
                    getWarranty().device = it.item.toDevice()
                    listener(true, null, null)
                },
                { listener(false, R.string.error_generic_message, null) }
            )
    }

    /**
     * Same as saveDeviceComponent, but for one XMULTICOM component under the device; the response
     * again carries the whole device.
     */
    internal fun saveXMulticomComponent(
        deviceId: String,
        componentId: String,
        request: AccessPointComponentRequest,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        deviceService.updateDeviceComponentWarranty(
            deviceId,
            componentId,
            request
        )
            .handleCall(
                {
                    getWarranty().device = it.item.toDevice()
                    listener(true, null, null)
                },
                { listener(false, R.string.error_generic_message, null) }
            )
    }

    /**
     * Saves the document data for every id in the request in one call; it does not touch warranty,
     * because save reloads it afterwards.
     */
    private fun saveAccessPointComponents(
        accessPointId: String,
        request: AccessPointComponentRequest,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        accessPointService.loadComponentsDocuments(accessPointId, request)
            .handleCall(
                { listener(true, null, null) },
                { listener(false, R.string.error_generic_message, null) }
            )
    }

    /**
     * Returns the keys of groups in which every component has warrantyClosed set. The null group
     * is excluded, and groupBy never yields an empty group, so all() cannot be true vacuously.
     */
    fun getClosedGroupIdentifiers() =
        getGroupedComponents()
            .filter { (_, components) ->
                components.all { it.warrantyClosed }
            }
            .mapNotNull { it.first }

    /**
     * Replaces the shared warranty without notifying bindings; updateWarranty calls updateItems
     * straight after.
     */
    fun setWarranty(warranty: AccessPoint) {
        this.warranty = warranty
    }

    /**
     * Uploads the sell picture first and the buy picture only if that succeeded, so listener
     * receives either the first failure or the result of the buy upload.
     */
    internal fun savePhotos(
        components: List<AccessPointComponent>,
        sellDocument: FiscalDocument = FiscalDocument(),
        buyDocument: FiscalDocument = FiscalDocument(),
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        uploadPhoto(components, true, sellDocument) { success: Boolean, resource: Int?, message: String? ->
            if (success) {
                // listener is passed straight in, so the buy upload's outcome is the final result.
                uploadPhoto(components, false, buyDocument, listener)
            } else {
                listener(success, resource, message)
            }
        }
    }

    /**
     * Uploads one document's picture for the given components, chained device → each XMULTICOM →
     * access point batch, as in saveComponents. forSell picks which side of the document the
     * picture belongs to.
     */
    private fun uploadPhoto(
        components: List<AccessPointComponent>,
        forSell: Boolean,
        document: FiscalDocument = FiscalDocument(),
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        components
            .filter { it.type == AccessPointComponentDTO.Type.DEVICE }
            .let { deviceComponents ->
                components
                    .filter { it.type == AccessPointComponentDTO.Type.XMULTICOM }
                    .let { xMulticomComponents ->
                        components
                            .filter { !it.isForDevice() }
                            .let { accessPointComponents ->
                                document.pictureFile?.let { pictureFile ->
                                    // Each step runs the next one only after its own upload succeeded.
                                    val uploadDevicePicture: (() -> Unit) -> Unit = { next ->
                                        val deviceId = warranty.device?.scId
                                        when {
                                            // With no DEVICE components, this step moves straight
                                            // on to the next one.
                                            deviceComponents.isEmpty() -> next()
                                            // One upload for the device, keyed by the device scId;
                                            // a missing scId reports the generic error.
                                            deviceId != null -> uploadDeviceComponentPicture(
                                                deviceId,
                                                forSell,
                                                pictureFile
                                            ) { success, resource, message ->
                                                if (success) next() else listener(success, resource, message)
                                            }
                                            else -> listener(
                                                false,
                                                R.string.error_generic_message,
                                                null
                                            )
                                        }
                                    }
                                    val uploadXMulticomPictures: (() -> Unit) -> Unit = { next ->
                                        val deviceId = warranty.device?.scId
                                        when {
                                            xMulticomComponents.isEmpty() -> next()
                                            // The same foldRight chaining as in saveComponents, so
                                            // pictures upload one component at a time, in list
                                            // order.
                                            deviceId != null -> xMulticomComponents
                                                .mapNotNull { it.scId }
                                                .foldRight(next) { componentId, nextStep ->
                                                    {
                                                        uploadXMulticomComponentPicture(
                                                            deviceId,
                                                            componentId,
                                                            forSell,
                                                            pictureFile
                                                        ) { success, resource, message ->
                                                            if (success) nextStep() else listener(success, resource, message)
                                                        }
                                                    }
                                                }
                                                .invoke()
                                            else -> listener(
                                                false,
                                                R.string.error_generic_message,
                                                null
                                            )
                                        }
                                    }
                                    // Unlike saveComponents, the empty check here is on the ids
                                    // after dropping null scIds, so components that all lack an id
                                    // report success without an upload.
                                    val uploadAccessPointComponents: () -> Unit = {
                                        warranty.scId.let { warrantyId ->
                                            accessPointComponents
                                                .mapNotNull { it.scId }
                                                .let { componentsIds ->
                                                    if (componentsIds.isEmpty()) {
                                                        listener(true, null, null)
                                                    } else if (warrantyId != null) {
                                                        uploadAccessPointComponentsPicture(
                                                            warrantyId,
                                                            componentsIds,
                                                            forSell,
                                                            pictureFile,
                                                            listener
                                                        )
                                                    } else {
                                                        listener(
                                                            false,
                                                            R.string.error_generic_message,
                                                            null
                                                        )
                                                    }
                                                }
                                        }
                                    }
                                    // Starts the upload chain; each earlier step also refreshes
                                    // warranty.device from its response.
                                    uploadDevicePicture {
                                        uploadXMulticomPictures(uploadAccessPointComponents)
                                    }
                                } ?: run { listener(true, null, null) }
                            }
                    }
            }
    }

    /**
     * Shrinks the file to the WarrantyDocument size limit and uploads the resized copy from the
     * callback, then stores the returned device in the warranty.
     */
    internal fun uploadDeviceComponentPicture(
        deviceId: String,
        isSell: Boolean,
        pictureFile: File,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        UploadLimitUtils.resize(
            pictureFile,
            UploadLimitUtils.MaxSizes.WarrantyDocument
        ) { compressed: File ->
            deviceService.uploadDeviceWarrantyPicture(deviceId, compressed, isSell)
                .handleCall(
                    {
                        getWarranty().device = it.item.toDevice()
                        listener(true, null, null)
                    },
                    { listener(false, R.string.error_generic_message, null) }
                )
        }
    }

    /**
     * Same resize-then-upload flow for one XMULTICOM component, storing the device returned by the
     * response.
     */
    internal fun uploadXMulticomComponentPicture(
        deviceId: String,
        componentId: String,
        isSell: Boolean,
        pictureFile: File,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        UploadLimitUtils.resize(
            pictureFile,
            UploadLimitUtils.MaxSizes.WarrantyDocument
        ) { compressed: File ->
            deviceService.uploadDeviceComponentWarrantyPicture(
                deviceId,
                componentId,
                compressed,
                isSell
            )
                .handleCall(
                    {
                        getWarranty().device = it.item.toDevice()
                        listener(true, null, null)
                    },
                    { listener(false, R.string.error_generic_message, null) }
                )
        }
    }

    /**
     * Uploads one resized picture for all the given component ids in a single call and leaves
     * warranty unchanged; the caller reloads it afterwards.
     */
    private fun uploadAccessPointComponentsPicture(
        accessPointId: String,
        componentIds: List<String>,
        isSell: Boolean,
        pictureFile: File,
        listener: (Boolean, Int?, String?) -> Unit
    ) {
        UploadLimitUtils.resize(
            pictureFile,
            UploadLimitUtils.MaxSizes.WarrantyDocument
        ) { compressed: File ->
            accessPointService.uploadComponentsWarrantyPicture(
                accessPointId,
                componentIds,
                compressed,
                isSell
            )
                .handleCall(
                    { listener(true, null, null) },
                    { listener(false, R.string.error_generic_message, null) }
                )
        }
    }

    companion object {

        /**
         * Brand that getComponents keeps; components of any other brand are left out of every list
         * and save.
         */
        private const val BRAND = "FAAC"
    }
}
