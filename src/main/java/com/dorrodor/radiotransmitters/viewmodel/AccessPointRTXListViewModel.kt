/*
 * Backs a paged, filterable list of the radio transmitters registered on one access point. Filters
 * are held in the public selected* fields. The remove-selection listeners clear them, refresh
 * bound labels and ask the owner to reload through onReloadForFilters. loadPage then sends every
 * filter with the page number to the radio transmitter service and passes the mapped items to the
 * list base class. Single items are re-fetched by index, checked with the verify use case or
 * removed with the send use case, whose outcomes and BLE prompts go to callbacks given at
 * construction. The nested Factory builds the model and rewires a kept instance to a new fragment.
 */
package com.dorrodor.radiotransmitters.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.default_.VerifyRTXDefaultAPIs
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.mapping.toRequest
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RTXCommand
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.getJWErrorCode
import com.dorrodor.utils.handleCall

/**
 * The four constructor callbacks and the connectivity model are vars so that Factory.onRequery can
 * replace them on an instance that outlives its fragment.
 */
class AccessPointRTXListViewModel(
    private var connectivityViewModel: AccessPointDetailsViewModel,
    val configuration: AccessPointRTXConfiguration,
    listener: ((List<AccessPointRTX>) -> Unit)? = null,
    private var showAlertAndRefreshForDelete: (Int, Int, Throwable?) -> Unit,
    private var showBLEConnectionRequestForDelete: (Int, Int, () -> Unit, () -> Unit) -> Unit,
    private var reloadTotalRtxValue: (Int?) -> Unit
) : ModelListViewModel<AccessPointRTX>(listener) {

    /**
     * The add button is hidden whenever the app runs in installer mode and shown otherwise.
     */
    override var fabButtonVisibility: Int = if (AvailableFeaturesChecker.isInstallerMode()) View.GONE else View.VISIBLE

    override var headerLayout: Int = R.layout.access_point_rtx_list_header

    override val deleteItemMessage: Int = R.string.common_label_RADIO_delete_warning

    override var noItemsImage: Int = R.drawable.ic_mn_radio

    override var noItemsTitle: Int = R.string.common_label_RADIO_noItems_title

    /**
     * Evaluated once at construction, reading accessPoint through the connectivity model. When
     * adding is not allowed the details text resource is 0 rather than a string id.
     */
    override var noItemsDetails: Int = if (RTXUtils.isAllowedTo(RTXUtils.RTXAction.ADD, accessPoint, configuration)) R.string.common_label_RADIO_noItems_details else 0

    /**
     * The service is taken from the shared factory once and reused for every page load and
     * single-item refresh.
     */
    private val radioTXService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService

    /**
     * Both use cases are built once and get the access point and connectivity model present at
     * construction. Later onRequery swaps do not reach them.
     */
    private val sendRTXUseCase = SendRTXUseCase(
        SendRTXDefaultAPIs(),
        CommonDefaultSSE(),
        CommonDefaultBLE(accessPoint, connectivityViewModel),
        {
            // The use case supplies the argument from which an end-to-end security plugin for MQTT
            // messages is built.
            MqttEndToEndSecurityPluginImpl.create(it)
        }
    )

    private val verifyRTXUseCase = VerifyRTXUseCase(
        VerifyRTXDefaultAPIs(),
        CommonDefaultSSE(),
        CommonDefaultBLE(accessPoint, connectivityViewModel),
        {
            MqttEndToEndSecurityPluginImpl.create(it)
        }
    )

    /**
     * Set by the owner; every remove-selection listener calls it after clearing its filter, so the
     * list reloads with the remaining filters.
     */
    var onReloadForFilters: (() -> Unit)? = null

    var selectedName: String? = null

    var selectedTimerProfile: AccessPointTimerProfile? = null

    var selectedCommand: RTXCommand? = null

    /**
     * Kept as text; loadPage converts it to an Int, and a value that does not parse sends no index
     * filter.
     */
    var selectedIdx: String? = null

    var selectedSimplyIds: List<String>? = null

    var selectedIdTx: String? = null

    var selectedRTXStatus: RTXStatus? = null

    /**
     * The spinner position paired with selectedRTXStatus, cleared together with it by the remove
     * listeners.
     */
    var selectedRTXStatusPosition: Int? = null

    /**
     * Recomputed on every read, so it follows the current access point and configuration.
     */
    val isDeleteAllowed: Boolean
        get() = RTXUtils.isAllowedTo(RTXUtils.RTXAction.REMOVE, accessPoint, configuration)

    /**
     * Read through connectivityViewModel on each access, so after onRequery it reflects the new
     * fragment's model.
     */
    val accessPoint: AccessPoint
        get() = connectivityViewModel.accessPoint

    /**
     * Items are not created from this list; any call throws IllegalStateException.
     */
    override fun createNew(): Nothing = throw IllegalStateException()

    @Bindable
    fun getTimerProfileLabel() = selectedTimerProfile?.idx?.let { "T${it}" }

    @Bindable
    fun getIdxLabel() = selectedIdx

    @Bindable
    fun getNameLabel() = selectedName

    @Bindable
    fun isFilterActive(): Boolean {
        // True as soon as any one of these filters is set, which lets the UI show the filter bar.
        return selectedName != null
                || selectedTimerProfile != null
                || selectedCommand != null
                || selectedIdx != null
                || selectedSimplyIds != null
                || selectedRTXStatus != null
    }

    fun notifyFiltersChanged() {
        // Raises a change for all bindable properties at once, so every filter label getter is
        // read again.
        notifyChange()
    }

    fun getCommandLabel(context: Context): String? {
        // A label only appears when the command has an idx and RTXUtils finds a localization key
        // for it on this access point; otherwise null.
        return selectedCommand?.idx?.let {
            RTXUtils.getCommandKey(accessPoint, it, selectedCommand?.id)?.let { localizationKey ->
                JWLocalizer.get(localizationKey, context)
            }
        }
    }

    fun getSimplyIdLabel(context: Context): String? {
        return selectedSimplyIds?.let { simplyIds ->
            if (simplyIds.count() > 1) {
                val params = mapOf("count" to simplyIds.count().toString())
                JWLocalizer.get(R.string.common_label_RADIO_searchRTX_packOfN, context, params)
            } else {
                simplyIds[0]
            }
        }
    }

    fun getRTXStatusLabel(context: Context): String? {
        // EMPTY and an unset status both yield null, so no status chip text is produced.
        val localizationKey = when (selectedRTXStatus) {
            RTXStatus.PENDING -> R.string.common_label_RADIO_pending
            RTXStatus.ACTIVE -> R.string.common_label_RADIO_active
            RTXStatus.WAITING -> R.string.common_label_RADIO_waiting
            RTXStatus.ERROR -> R.string.common_label_RADIO_inError
            RTXStatus.EMPTY -> null
            null -> null
        }
        return localizationKey?.let {
            JWLocalizer.get(it, context)
        }
    }

    /**
     * Clears every listed filter, including the stored spinner position. The bindings are notified
     * before the reload so the chips disappear before new data arrives.
     */
    val onRemoveAllSelectionsListener = View.OnClickListener {
        selectedName = null
        selectedTimerProfile = null
        selectedCommand = null
        selectedIdx = null
        selectedSimplyIds = null
        selectedRTXStatus = null
        selectedRTXStatusPosition = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveNameSelectionListener = View.OnClickListener {
        selectedName = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveTimerProfileSelectionListener = View.OnClickListener {
        selectedTimerProfile = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveCommandSelectionListener = View.OnClickListener {
        selectedCommand = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveIdxSelectionListener = View.OnClickListener {
        selectedIdx = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveSimplyIdSelectionListener = View.OnClickListener {
        selectedSimplyIds = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveRTXStatusSelectionListener = View.OnClickListener {
        // Both the position and the status are cleared so the spinner and the request filter stay
        // in step.
        selectedRTXStatusPosition = null
        selectedRTXStatus = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    // Position 0 (and any unknown position) means no status filter
    fun setRTXStatusFromPosition(position: Int?) {
        // The position is stored as given even when it maps to no status. For example, 0 keeps
        // position 0 while selectedRTXStatus becomes null, and 2 selects PENDING.
        selectedRTXStatusPosition = position
        val status = when (position) {
            1 -> RTXStatus.ACTIVE
            2 -> RTXStatus.PENDING
            3 -> RTXStatus.WAITING
            4 -> RTXStatus.ERROR
            else -> null
        }
        selectedRTXStatus = status
    }

    override fun loadPage(page: Int, completion: (List<AccessPointRTX>) -> Unit) {
        // If any required access point field is missing, the page completes empty and no
        // request is sent.
        val scId: String = accessPoint?.scId ?: return completion(emptyList())
        val firmware: String = accessPoint?.firmware ?: return completion(emptyList())
        val boardType: String = accessPoint?.boardType ?: return completion(emptyList())
        // The business radio type is converted to the request DTO the service expects.
        val radioType: RadioTypeDTO = accessPoint?.radioInfo?.radioType?.toRequest() ?: return completion(emptyList())

        // Every filter travels with each page request, so a filter change only takes effect on the
        // next load. Status is sent by its enum name, and the timer profile and command by their
        // idx.
        this@AccessPointRTXListViewModel.radioTXService.getAccessPointRTXList(
            scId,
            firmware,
            boardType,
            radioType,
            selectedName,
            selectedTimerProfile?.idx,
            selectedCommand?.idx,
            selectedIdx?.toIntOrNull(),
            selectedSimplyIds,
            selectedIdTx,
            selectedRTXStatus?.name,
            page,
            PAGE_SIZE
        ).handleCall(
            onSuccess = { response ->
                loadingPageIndex = null
                reloadTotalRtxValue(response.totalRegistered)
                completion(response.page.items.map { it!!.toBusiness() })
            },
            onError = {
                loadingPageIndex = null
                reloadTotalRtxValue(null)
                completion(emptyList())
            },
            connectionListener = connectionListener
        )
    }

    /**
     * Wraps the access point and item into the verify use case input; results go to completion,
     * and any BLE connection the use case needs is requested through requestBLE.
     */
    fun verifyItem(item: AccessPointRTX, completion: (VerifyRTXUseCase.Result) -> Unit, requestBLE: (CommonRequestBLE) -> Unit) {
        val data = VerifyRTXUseCase.InputParameters(
            accessPoint,
            item
        )
        verifyRTXUseCase.execute(data, completion, requestBLE)
    }

    /**
     * completion(false) means the item was re-fetched and replaced in place. completion(true)
     * means the index is not in the current list or the server reported RTX_NOT_FOUND, so the
     * caller can drop it or reload.
     */
    fun refreshItemInList(idx: Int, completion: (Boolean) -> Unit) {
        val scId = accessPoint.scId ?: return
        // Only the first item whose rtxIdx matches triggers a request, because the return below
        // leaves the whole function.
        items.forEach { item ->
            if (item.rtxIdx == idx) {
                this@AccessPointRTXListViewModel.radioTXService.getRTXForAutomationByIdx(
                    scId,
                    idx
                ).handleCall(
                    onSuccess = { response ->
                        val itemUpdated = response.item.toBusiness()
                        val itemsUpdated = items.map { currentItem ->
                            if (currentItem.rtxIdx == itemUpdated.rtxIdx) {
                                itemUpdated
                            } else {
                                currentItem
                            }
                        }
                        items.clear()
                        items.addAll(itemsUpdated)
                        completion(false)
                    },
                    onError = { throwable ->
                        if (throwable.getJWErrorCode() == ErrorCode.RTX_NOT_FOUND) {
                            completion(true)
                        }
                    }
                )
                // Leaves refreshItemInList itself, not just the lambda, so the completion(true)
                // below is skipped; completion runs later from the request callbacks.
                return
            }
        }
        completion(true)
    }

    override fun deleteItem(item: AccessPointRTX, completion: (Boolean, Throwable?) -> Unit) {
        // An item without rtxIdx cannot be addressed for deletion. It completes at once with false
        // and a bare Throwable, and no command is sent.
        val device = item.rtxIdx?.let {
            SendRTXUseCase.InputParameters.DeleteParameters(
                accessPoint,
                accessPoint.radioInfo?.radioType ?: RadioType.NONE,
                item.simplyId,
                it
            )
        } ?: run {
            return completion(false, Throwable())
        }
        // Outcomes are reported through showAlertAndRefreshForDelete as a title and message
        // resource pair. Only the Error case forwards its throwable.
        sendRTXUseCase.execute(
            device,
            {
                when (it) {
                    is SendRTXUseCase.Result.Success -> {
                        showAlertAndRefreshForDelete(
                            R.string.generic_success,
                            R.string.common_label_RADIO_deleteRTX_success,
                            null
                        )
                    }
                    is SendRTXUseCase.Result.Error -> {
                        showAlertAndRefreshForDelete(
                            R.string.generic_error,
                            R.string.common_label_RADIO_deleteRTX_error,
                            it.throwable
                        )
                    }
                    is SendRTXUseCase.Result.Timeout -> {
                        showAlertAndRefreshForDelete(
                            R.string.generic_error,
                            R.string.common_label_RADIO_deleteRTX_error,
                            null
                        )
                    }
                    is SendRTXUseCase.Result.NotAuthorized -> {
                        showAlertAndRefreshForDelete(
                            R.string.generic_error,
                            R.string.accessPoint_details_error_notPermitted,
                            null
                        )
                    }
                }
            },
            {
                when (it) {
                    is SendRTXUIInteraction.RequestBLE -> {
                        // The UI receives both continuations from the use case: proceedBLE to go
                        // on over BLE, or onlyNotifyPending to leave the deletion pending.
                        showBLEConnectionRequestForDelete(
                            R.string.generic_warning,
                            R.string.RADIO_delete_connectable,
                            it.proceedBLE,
                            it.onlyNotifyPending
                        )
                    }
                }
            }
        )
    }

    companion object {
        class Factory(
            private val connectivityViewModel: AccessPointDetailsViewModel,
            private val configuration: AccessPointRTXConfiguration,
            private val showAlertAndRefreshForDelete: (Int, Int, Throwable?) -> Unit,
            private val showBLEConnectionRequestForDelete: (Int, Int, () -> Unit, () -> Unit) -> Unit,
            private val reloadTotalRtxValue: (Int?) -> Unit
        ) : ViewModelProvider.OnRequeryFactory(), ViewModelProvider.Factory {

            /**
             * A fragment built again (after a rotation, say) is given the view model kept from the
             * destroyed one: it takes this fragment's connectivity model and callbacks in their place.
             */
            override fun onRequery(viewModel: ViewModel) {
                (viewModel as? AccessPointRTXListViewModel)?.let {
                    it.connectivityViewModel = connectivityViewModel
                    it.showAlertAndRefreshForDelete = showAlertAndRefreshForDelete
                    it.showBLEConnectionRequestForDelete = showBLEConnectionRequestForDelete
                    it.reloadTotalRtxValue = reloadTotalRtxValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                if (modelClass.isAssignableFrom(AccessPointRTXListViewModel::class.java)) {
                    // The list listener is always null when built by this factory.
                    return AccessPointRTXListViewModel(
                        connectivityViewModel,
                        configuration,
                        listener = null,
                        showAlertAndRefreshForDelete,
                        showBLEConnectionRequestForDelete,
                        reloadTotalRtxValue
                    ) as T
                }
                // Any other view model class is left to the base factory.
                return super.create(modelClass, extras)
            }
        }
    }
}
