/*
 * Shows the radio transmitters of one access point as a swipeable, filterable list, turning each
 * AccessPointRTX into an RTXItemUI cell. Each cell's shape depends on the transmitter's status and
 * on which fields the view model's configuration marks visible. The view model is shared with the
 * parent fragment, which through Listener decides whether a remove or verify action may go ahead
 * and handles editing. A websocket listener registered in onCreate and removed in onDestroy asks
 * the view model to refresh one transmitter, then either rebuilds the list or redraws just that
 * cell. Delete and verify pass through a confirmation dialog and a progress dialog, and redraw the
 * list when the view model calls back.
 */
package com.dorrodor.radiotransmitters.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AccessPointRtxListHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListWithAdapterTypeFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment
import com.dorrodor.radiotransmitters.adapter.AccessPointRTXAdapter
import com.dorrodor.radiotransmitters.adapter.RTXItemUI
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Every cell is mapped with the view model's configuration forced non-null, so the configuration
 * must be loaded before the list is drawn.
 */
class AccessPointRTXListFragment
                        : ModelListWithAdapterTypeFragment<AccessPointRTX, RTXItemUI>() {

    companion object {

        private const val ACCESS_POINT = "accessPoint"

        /**
         * Stores the access point in the arguments bundle, where filter() reads it back with
         * getSerializable and a cast.
         */
        fun createInstance(accessPoint: AccessPoint): AccessPointRTXListFragment {
            return AccessPointRTXListFragment().apply {
                arguments = bundleOf(ACCESS_POINT to accessPoint )
            }
        }
    }

    // Scoped to the parent fragment, so this list and its parent share the same items,
    // configuration and access point; requireParentFragment throws if there is no parent fragment.
    override val viewModel: AccessPointRTXListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Evaluated once, when the fragment instance is constructed.
    override var hasMenu = AvailableFeaturesChecker.isInstallerMode()
    override var addFilterButton = true

    // Stays null unless the base layout's header contains layout_header_content.
    private var headerBinding: AccessPointRtxListHeaderBinding? = null

    override var addMenuButton = false
    override var searchMenuButton = false

    override var adapter: ListAdapter<RTXItemUI>? = null

    // Held in a field so that the same instance can be unregistered in onDestroy.
    private val socketListener = object: JWWebSocket.Listener() {

        override fun onRTXChange(data: AccessPointRTXData) {
            super.onRTXChange(data)
            // Change events without a transmitter index are ignored.
            val idx = data.idx ?: return
            // The view model reports whether the change affects the list as a whole; if so the
            // list is rebuilt, otherwise only the cell whose rtxIdx matches is remapped.
            viewModel.refreshItemInList(idx) { hasChanged ->
                if (hasChanged) {
                    updateListView(true)
                } else {
                    refreshCell(idx)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideLoaderOnFinish = false
        // Paired with the unregister in onDestroy, so the listener follows the fragment's lifetime
        // rather than its view's.
        JWWebSocket.registerListener(socketListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A position cannot be swiped when its item is WAITING or the view model forbids deletion;
        // the lookup indexes items directly, so the position must be a valid view model index.
        swipeToDeleteCallback.isDisabledForPosition = { position ->
            val shouldShow = !viewModel.isDeleteAllowed
            val item = viewModel.items[position]
            // no swipe for waiting items or when deletion is not allowed
            item.status == RTXStatus.WAITING || shouldShow
        }

        viewModel.fabButtonVisibility = View.GONE
        // The filter reload hook and the header data binding are set up only when the header view
        // and its content layout are both found.
        binding?.viewHeader?.let { viewHeader ->
            viewHeader.findViewById<LinearLayout>(R.id.layout_header_content)?.let { viewHeaderContent ->
                headerBinding = AccessPointRtxListHeaderBinding.bind(viewHeaderContent)
                viewModel.forceVisibileHeaderIfEmpty = true
                // When filters change, the view model notifies its observers first and then the
                // list is rebuilt.
                viewModel.onReloadForFilters = {
                    viewModel.notifyChange()
                    updateListView(true)
                }

                // Hands the view model to the header layout for data binding.
                headerBinding?.let { headerBinding ->
                    headerBinding.viewModel = viewModel
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Forces the filter item to show as an always-visible icon with no title, whatever the
        // inherited menu set for it.
        menu.findItem(R.id.filter)?.run {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            title = null
            setupIcon(context, R.drawable.ic_filter)
            isVisible = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in onCreate so socket events stop reaching this
        // fragment.
        JWWebSocket.unregisterListener(socketListener)
    }

    // Opens the transmitter filter popup with the access point from the arguments and the current
    // configuration; nothing opens while the configuration is null, and the non-null cast fails if
    // the argument is absent.
    override fun filter() {

        (requireArguments().getSerializable(ACCESS_POINT) as AccessPoint).let { accessPoint ->
            viewModel.configuration?.let { configuration ->
                FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_ACCESS_POINT_RTX, false, accessPoint, configuration).let {
                    it.show(childFragmentManager, "filters")
                }
            }
        }
    }

    // The cell type is chosen by checking ERROR, then WAITING, then PENDING marked for deletion,
    // with everything else falling through; a PENDING item not marked for deletion therefore gets
    // the full SentRTX cell with a PENDING badge.
    override fun mapItemToAdapterItem(item: AccessPointRTX): RTXItemUI {
        val accessPoint = viewModel.accessPoint
        // Throws if the configuration is still null when a cell is mapped.
        val configuration = viewModel.configuration!!

        val lastRtxReceived = accessPoint.radioInfo?.lastRtxReceived
        // The received index is compared after subtracting one: lastRtxReceived 5 marks the item
        // with rtxIdx 4 as the active cell.
        val isActiveCell = lastRtxReceived?.minus(1) == item.rtxIdx
        // Items without an index show "-".
        val rtxIdStr = item.rtxIdx?.toString() ?: "-"

        return when {
            item.status == RTXStatus.ERROR -> {
                val topUI = RTXItemUI.TopUIRTX(
                    rtxIdStr,
                    RTXUtils.invisibleLabel(),
                    RTXUtils.invisibleLabel(),
                    false
                )
                // The delete button appears only when the view model allows deletion.
                val buttonUI = if (viewModel.isDeleteAllowed) {
                    RTXUtils.visibleButton { askUserForDeletion(item) }
                } else {
                    RTXUtils.invisibleButton()
                }
                RTXItemUI.ErrorRTX(
                    topUI,
                    isActiveCell,
                    buttonUI
                ) {
                    // Tapping an error cell shows the error help.
                    RTXUtils.showErrorHelp(this)
                }
            }

            item.status == RTXStatus.WAITING -> {
                val topUI = RTXItemUI.TopUIRTX(
                    rtxIdStr,
                    RTXUtils.invisibleLabel(),
                    RTXUtils.invisibleLabel(),
                    false
                )
                // Waiting items always get a verify button, regardless of isDeleteAllowed.
                val buttonUI = RTXUtils.visibleButton { askUserForVerification(item) }
                RTXItemUI.WaitingRTX(
                    topUI,
                    isActiveCell,
                    buttonUI
                ) {
                    RTXUtils.showWaitingHelp(this)
                }
            }

            item.status == RTXStatus.PENDING && item.toBeDeleted == true -> {
                val topUI = RTXItemUI.TopUIRTX(
                    rtxIdStr,
                    RTXUtils.invisibleLabel(),
                    RTXUtils.invisibleLabel(),
                    false
                )
                // Pending deletions carry only the PENDING badge; the DISABLED badge is not
                // considered here.
                val badges = listOfNotNull(
                    RTXItemUI.SentRTXBadge.PENDING
                )
                RTXItemUI.PendingDeleteRTX(
                    topUI,
                    isActiveCell,
                    badges
                ) {
                    RTXUtils.showPendingDeleteHelp(this)
                }
            }

            else -> {
                // The description is shown only when the configuration marks the name as visible.
                val desc = if (configuration.nameConf?.visible == true) {
                    RTXUtils.visibleLabel(
                        value = RTXUtils.localized(
                            item.description
                        )
                    )
                } else {
                    RTXUtils.invisibleLabel()
                }

                // the configuration type tells FDS Faac transmitters apart
                val isFdsFaacRtx = configuration is AccessPointRTXConfiguration.FDSFaacRTXConfiguration

                // FDS Faac transmitters show simplyId, empty when null; otherwise the
                // configuration is cast to OldStyleRTXConfiguration, and that cast throws for any
                // other configuration subtype.
                val id = if (isFdsFaacRtx) {
                    RTXUtils.visibleLabel(item.simplyId.orEmpty().let { RTXUtils.localized(it) })
                } else {
                    val oldStyleRtxConfiguration = (configuration as AccessPointRTXConfiguration.OldStyleRTXConfiguration)
                    if (oldStyleRtxConfiguration.idTx.visible) {
                        // The displayed id is derived from the item together with the
                        // configuration's idTx value.
                        val idTxValue = item.getIdTxToDisplay(oldStyleRtxConfiguration.idTx.value)
                        RTXUtils.visibleLabel(
                            value = RTXUtils.localized(
                                idTxValue
                            )
                        )
                    } else {
                        RTXUtils.invisibleLabel()
                    }
                }

                val topUI = RTXItemUI.TopUIRTX(
                    rtxIdStr,
                    desc,
                    id,
                    false
                )

                // The command label is shown only if the active command configuration for this
                // access point is visible; a missing command key shows "-", and the elvis fallback
                // applies only if visibleLabel returns null.
                val action = if (configuration.getActiveCommandConfiguration(viewModel.accessPoint)?.visible == true) {
                    val commandKey = RTXUtils.getCommandKeyForRTX(viewModel.accessPoint, item, configuration)
                    if (commandKey != null) {
                        RTXUtils.visibleLabel(
                            value = RTXUtils.localizable(
                                commandKey
                            )
                        ) ?: RTXUtils.visibleLabel(value = RTXUtils.localized("-"))
                    } else {
                        RTXUtils.visibleLabel(value = RTXUtils.localized("-"))
                    }
                } else {
                    RTXUtils.invisibleLabel()
                }

                val timeband = if (configuration.timeband?.visible == true) {
                    // A timeband index of 0 counts as none: tbIdx 3 shows "T3", while tbIdx 0 or
                    // null shows "-".
                    val tbIdx = item.tbIdx.takeIf { it != 0 }
                    if (tbIdx != null) {
                        RTXUtils.visibleLabel(value = RTXUtils.localized("T${tbIdx}"))
                            ?: RTXUtils.visibleLabel(value = RTXUtils.localized("-"))
                    } else {
                        RTXUtils.visibleLabel(value = RTXUtils.localized("-"))
                    }
                } else {
                    RTXUtils.invisibleLabel()
                }

                // A safe cast here, so FDS Faac configurations simply hide the subtype instead of
                // throwing.
                val subtype = if (
                    (configuration as? AccessPointRTXConfiguration.OldStyleRTXConfiguration)?.subType?.visible == true
                ) {
                    val subtypeKey = item.subtype?.let {
                        RTXUtils.getSubtypeKey(
                            accessPoint,
                            it
                        )
                    }
                    if (subtypeKey != null) {
                        RTXUtils.visibleLabel(RTXUtils.localizable(subtypeKey))
                    } else {
                        RTXUtils.visibleLabel(RTXUtils.localized("-"))
                    }
                } else {
                    RTXUtils.invisibleLabel()
                }

                // FDS Faac transmitters use the notched button presentation; others use the plain
                // one.
                val buttonOrRelay = if (configuration.button?.visible == true) {
                    if (isFdsFaacRtx) {
                        RTXItemUI.PositionPresentation.ButtonWithNotch(position = item.position)
                    } else {
                        RTXItemUI.PositionPresentation.Button(position = item.position)
                    }
                } else {
                    RTXUtils.invisiblePosition()
                }

                val bottomUI = RTXItemUI.BottomUIRTX(
                    action,
                    timeband,
                    subtype,
                    buttonOrRelay
                )
                // A pending item that is also disabled gets both badges, PENDING first; an
                // enabled, non-pending item gets none.
                val badges = listOfNotNull(
                    if (item.status == RTXStatus.PENDING) RTXItemUI.SentRTXBadge.PENDING else null,
                    if (!item.enabled) RTXItemUI.SentRTXBadge.DISABLED else null,
                )
                RTXItemUI.SentRTX(
                    topUI,
                    bottomUI,
                    isActiveCell,
                    badges
                ) {
                    // Tapping a sent cell hands the item to the parent Listener for editing.
                    editRTX(item)
                }
            }
        }
    }

    // Asks the parent Listener whether REMOVE may proceed, then shows a non-cancelable
    // confirmation dialog where OK deletes the item; if the check fails, every row is redrawn.
    // Nothing happens when the parent is not a Listener.
    private fun askUserForDeletion(item: AccessPointRTX) {
        (parentFragment as? Listener)?.let { listener ->
            listener.checkCanProceed(
                RTXUtils.RTXAction.REMOVE,
                onProceed = {
                    val message = getLocalized(viewModel.deleteItemMessage)
                    AlertDialog.Builder(requireActivity())
                        .setCancelable(false)
                        .setTitle(getLocalized(R.string.generic_warning))
                        .setMessage(message)
                        .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                            dialog.dismiss()
                            // Deletion starts only after the dialog is dismissed with OK.
                            deleteRTX(item)
                        }
                        .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                },
                onFailed = {
                    adapter?.notifyDataSetChanged()
                }
            )
        }
    }

    // Shows a progress dialog while the view model deletes; the rows are redrawn whatever the
    // outcome, and on failure the error dialog uses the throwable's label, with a generic message
    // resource as well.
    private fun deleteRTX(item: AccessPointRTX) {
       showProgressDialog()
       viewModel.deleteItem(item) { success, throwable ->
            adapter?.notifyDataSetChanged()
            hideProgressDialog()
            if (!success) {
                showOkAlertDialog(
                    messageLabel =  throwable?.getJWErrorMessageLabel(),
                    messageLabelResId = R.string.error_generic_message,
                    titleLabelResId = R.string.generic_error
                )
            }
       }
    }

    // Does nothing when the parent fragment is not a Listener.
    private fun editRTX(item: AccessPointRTX) {
        (parentFragment as? Listener)?.editRTX(item)
    }

    // Verification needs the parent's VERIFY check and a user confirmation before verifyItem runs;
    // unlike deletion, no onFailed handler is passed.
    private fun askUserForVerification(item: AccessPointRTX) {
        (parentFragment as? Listener)?.checkCanProceed(
            RTXUtils.RTXAction.VERIFY,
            onProceed = {
                showOkAlertDialog(
                    messageLabelResId = R.string.common_label_RADIO_verifyRTX_confirmation,
                    titleLabelResId = R.string.generic_warning,
                    listener = object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            verifyItem(item)
                        }
                    },
                    showCancelButton = true
                )
            }
        )
    }

    // The first callback maps each verify result to a title and message, with Failure and Timeout
    // sharing the same error text. The second callback hands over requestBle, and proceedBLE is
    // called only if the user confirms that dialog.
    internal fun verifyItem(item: AccessPointRTX) {
        showProgressDialog()
        viewModel.verifyItem(
            item,
            { result ->
                when(result) {
                    is VerifyRTXUseCase.Result.Failure -> {
                        showAlertAndRefresh(R.string.generic_error, R.string.common_label_RADIO_verifyRTX_error)
                    }
                    is VerifyRTXUseCase.Result.NotAuthorized -> {
                        showAlertAndRefresh(R.string.generic_error, R.string.accessPoint_details_error_notPermitted)
                    }
                    VerifyRTXUseCase.Result.Success -> {
                        showAlertAndRefresh(R.string.generic_success, R.string.common_label_RADIO_verifyRTX_success)
                    }
                    VerifyRTXUseCase.Result.Timeout -> {
                        showAlertAndRefresh(R.string.generic_error, R.string.common_label_RADIO_verifyRTX_error)
                    }
                    is VerifyRTXUseCase.Result.Unreachable -> {
                        showAlertAndRefresh(R.string.generic_error, R.string.accessPoint_details_notPaired_notReachable)
                    }
                }
            },
            { requestBle ->
                showOkAlertDialog(
                    messageLabelResId = R.string.RADIO_verify_connectable,
                    titleLabelResId = R.string.generic_warning,
                    listener = object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            requestBle.proceedBLE()
                        }
                    },
                    showCancelButton = true
                )
            }
        )
    }

    // Runs on the UI thread so the verify result callbacks can call it from any thread; it shows
    // the alert, closes the progress dialog and rebuilds the list.
    private fun showAlertAndRefresh(title: Int, message: Int, throwable: Throwable? = null) {
        runOnUiThread {
            showOkAlertDialog(messageLabelResId = message, titleLabelResId = title, messageLabel = throwable?.getJWErrorMessageLabel())
            hideProgressDialog()
            updateListView(true)
        }
    }

    // Records the swiped view model position, then inside checkAction looks up the action for it;
    // only DELETE is handled, and an out-of-range position is ignored.
    override fun rightSwipe(adapterPosition: Int, viewModelPosition: Int) {
        viewModel.currentPosition = viewModelPosition
        checkAction {
            swipeToDeleteCallback.getModelForPosition?.invoke(viewModelPosition)?.let {
                when (it) {
                    RightSwipeAction.DELETE -> {
                        val item = viewModel.items.getOrNull(viewModelPosition) ?: return@checkAction
                        askUserForDeletion(item)
                    }
                    else -> Unit
                }
            }
        }
    }

    // Clears the adapter's active item, then remaps the cell with the given rtxIdx so it picks up
    // the new active state; a null index only clears.
    fun updateActiveIdxCell(activeIdx: Int?) {
        // Does nothing unless the adapter is an AccessPointRTXAdapter.
        val adapter = adapter as? AccessPointRTXAdapter ?: return
        adapter.resetActiveItem()
        activeIdx?.let { refreshCell(it) }
    }

    // Replaces only the adapter row of the first item whose rtxIdx equals idx, using the view
    // model index as the adapter position; unknown indexes are ignored.
    private fun refreshCell(idx: Int) {
        val items = viewModel.items
        val pos = items.indexOfFirst { it.rtxIdx == idx }
        if (pos >= 0) {
            val item = mapItemToAdapterItem(items[pos])
            adapter?.changeItem(pos, item)
        }
    }

    // Implemented by the parent fragment; every use casts to it safely, so without it the actions
    // silently do nothing.
    interface Listener {
        fun editRTX(rtx: AccessPointRTX)
        /**
         * onFailed defaults to null, so callers that omit it get no failure handling.
         */
        fun checkCanProceed(commandToSend: RTXUtils.RTXAction?,
                            onProceed: () -> Unit,
                            onFailed: (() -> Unit)? = null
        )
    }
}
