/*
 * Shows a non-cancelable dialog that reports, one row per parameter, the state of a maintenance
 * parameter send for an access point, and offers Send, Retry and Close actions that match the
 * current PopupMode. getInstance stores the mode and parameter list in the arguments and hands
 * over the view model. getContentView sets up the list and then calls load. load can be called
 * again later with a new list or mode. Each call stores the new state in the arguments, maps every
 * parameter to a UI row through getAdapterData, and rebuilds the buttons from scratch. The
 * popup/normal display flag lives in the companion, so every instance shares it.
 */
package com.dorrodor.installer.parameters.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.AccessPointParametersHistoryFragmentBinding
import com.dorrodor.installer.parameters.adapter.AccessPointSendParameterReportAdapter
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import timber.log.Timber
import java.io.Serializable

class AccessPointInMaintenanceSendParametersReportFragment : SCDialogFragment() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the non-null assertions are only
     * valid while the view exists.
     */
    private var binding: AccessPointParametersHistoryFragmentBinding? = null
    /**
     * Fraction of the screen width taken by the dialog; the tablet check comes first, so it wins
     * if both feature flags are true.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isTablet) {
            0.8f
        } else if (AvailableFeaturesChecker.isInstallerForSmartphone) {
            0.95f
        } else {
            0.9f
        }
    /**
     * Fraction of the screen height, chosen in the same order as the width.
     */
    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isTablet) {
            0.9f
        } else if (AvailableFeaturesChecker.isInstallerForSmartphone) {
            0.95f
        } else {
            0.9f
        }

    /**
     * Read once from the arguments on first access; a missing or non-PopupMode value falls back to
     * LOADING, and later rewrites of the arguments by load do not change an already read value.
     */
    private val popupMode by lazy {
        (requireArguments().getSerializable("mode") as? PopupMode) ?: PopupMode.LOADING
    }

    /**
     * The cast only checks at runtime that the value is a List, not its element type; a missing
     * value gives an empty list.
     */
    private val parametersToSync by lazy {
        (requireArguments().getSerializable("parametersToSync")
            as? List<AccessPointMaintenanceHandler.ParameterToSync>) ?: listOf()
    }

    /**
     * Kept across view recreation and emptied in onDismiss.
     */
    val adapter = AccessPointSendParameterReportAdapter()
    /**
     * Once assigned it is never set back to null here, so every later load call also gets a Close
     * button, whatever the mode.
     */
    private var buttonClose: FlatButton? = null
    lateinit var viewModel: AccessPointGenericSetupParametersViewModel

    init {
        // Back press and outside touches do not close the dialog, so it closes only through
        // dismiss calls in this class.
        isCancelable = false
    }

    override fun getMode(): SCDialogFragment.Mode {
        // Reads the shared companion flag, i.e. the value passed to the most recent getInstance,
        // not one stored per instance.
        return when (showModePopup) {
            true -> SCDialogFragment.Mode.POPUP
            else -> SCDialogFragment.Mode.NORMAL
        }
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_title, activity)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Returning null leaves the dialog without content while dismiss runs.
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        binding = AccessPointParametersHistoryFragmentBinding.inflate(inflater, container, false)
        binding!!.emptyCollection.visibility = View.GONE
        binding!!.swipeRefreshLayout.isEnabled = false
        binding!!.recyclerView.setHasFixedSize(true)
        val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(activity) {}
        // Resets the parameter with that id and re-evaluates the view model's visibility state; an
        // unknown id does nothing and leaves the dialog open, and a false isCancelVisible also
        // closes the dialog.
        adapter.onResetParameter = { id: Int, isCancelVisible: Boolean ->
            viewModel.parameterViewModels.get(id)?.let {
                it.resetValue()
                viewModel.checkVisibilityAndDetails()
                if (!isCancelVisible) {
                    dismiss()
                }
            }
        }
        binding!!.recyclerView.layoutManager = mLayoutManager
        // Adds the spacing between rows defined by SpacesItemDecoration.
        binding!!.recyclerView.addItemDecoration(SpacesItemDecoration())
        binding!!.recyclerView.adapter = adapter
        binding!!.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())

        // Runs the same path as later external load calls, so the first render and later updates
        // share the row and button logic.
        load(parametersToSync, popupMode)
        return binding!!.root
    }

    override fun onDestroyView()  {
        super.onDestroyView()
        binding = null
    }

    fun load(parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, mode: PopupMode) {

        // all() is true for an empty list, so an empty report counts as fully automatic and gets a
        // Close button that also calls onFinish.
        val allChangedAutomatically = parametersToSync.all { it.isChangedAutomatically() }
        Timber.d("SETUP PARAMETERS => MaintenanceSendParameters.load ${mode.name}, $allChangedAutomatically")

        // Example: LOADING, no Close button yet, and one parameter still sending gives false, so
        // no Close button is shown while the send runs.
        val withClose = mode == PopupMode.EDITING || mode == PopupMode.FINISHED || buttonClose != null || allChangedAutomatically

        // Setting arguments after the state is saved throws IllegalStateException, so they are
        // only rewritten while it is safe; a recreated dialog then reopens with the latest mode
        // and list.
        if (isAdded && !isStateSaved) {
            arguments = bundleOf(
                "mode" to mode,
                "parametersToSync" to parametersToSync
            )
        }

        // Rows are only submitted when the fragment has a view with a context; otherwise the
        // adapter keeps the list it already had.
        view?.context?.let { context ->
            adapter.submitList(getAdapterData(parametersToSync, mode, context))
        }

        // Button labels need the activity, so without one the buttons are left as they were.
        if (activity == null) {
            return
        }
        // Clears the previous buttons so repeated load calls do not stack duplicates.
        removeAllButton()

        //Retry button
        if (mode == PopupMode.FINISHED && parametersToSync.isNotEmpty()) {
            // Offered only after a finished run where at least one parameter failed to update or
            // has a wrong checksum.
            if (parametersToSync.any { it.isNotUpdatedCorrectly() || it.wrongCheksum }) {
                addButton(JWLocalizer.get(R.string.generic_retry, activity)) { resynch() }
            }
        }

        if (mode == PopupMode.EDITING) {
            // The label reflects whether the handler saves and sends in one step.
            val saveTitle = JWLocalizer.get(if (viewModel.maintenanceHandler.isSaveAndSendTogether()) {
                R.string.accessPoint_maintenance_saveAndSend
            } else {
                R.string.accessPoint_maintenance_send
            }, activity)
            addButton(saveTitle) {
                // Forwards each checker callback to the view model's listener without the checker
                // argument; when that listener is null the callbacks do nothing.
                val listener = object : AccessPointActionExecutorChecker.Listener {
                    override fun onClickedOnButtonBluetooth(checker: AccessPointActionExecutorChecker, requiredForAction: Boolean) { viewModel.listener?.onClickedOnButtonBluetooth(requiredForAction) }
                    override fun onPairNeeded(checker: AccessPointActionExecutorChecker) { viewModel.listener?.onPairNeeded() }
                    override fun onError(checker: AccessPointActionExecutorChecker, labelResId: Int, isWarning: Boolean) { viewModel.listener?.onError(labelResId, isWarning) }
                    override fun onPasswordRequired(checker: AccessPointActionExecutorChecker, accessPoint: AccessPoint, retryCount: Int, onSuccessfulCompletion: (() -> Unit)?) { viewModel.listener?.onPasswordRequired(accessPoint, retryCount, onSuccessfulCompletion) }
                    override fun showActuationWarning(checker: AccessPointActionExecutorChecker, proceed: () -> Unit) { viewModel.listener?.showActuationWarning(proceed) }
                    override fun askConfirmation(checker: AccessPointActionExecutorChecker, confirmationMessage: String, proceed: () -> Unit) { viewModel.listener?.askConfirmation(confirmationMessage, proceed) }
                }
                // Configures which preconditions the checker tests before the block passed to
                // check sends the parameters through the maintenance handler.
                val accessPointActionExecutorChecker = AccessPointActionExecutorChecker(viewModel.accessPoint, listener)
                    .setCheckIsEnterpriseNotAdminInWhitelist().setCheckUuidm().setCheckReachable()
                    .setCheckBoardReplacementNeeded()
                    .setCheckDeviceIsMissing()
                accessPointActionExecutorChecker.check(viewModel) {
                    viewModel.maintenanceHandler.checkAndSendParameters()
                }
            }
        }

        if (withClose) {
            buttonClose = addButton(JWLocalizer.get(R.string.generic_close, activity)) {
                // Changes are reset only after a finished run or a fully automatic report; in
                // EDITING or LOADING, Close only dismisses and leaves the pending changes in
                // place.
                if (mode == PopupMode.FINISHED || allChangedAutomatically) {
                    onFinish()
                }
                dismiss()
            }
        }
    }

    private fun getAdapterData(
        parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>,
        mode: PopupMode,
        context: Context
    ): List<AccessPointSendParameterReportAdapter.UIParameterToSync> {
        // Maps each parameter to exactly one row, keeping the input order.
        return parametersToSync.map { param ->

            val mapDescription = { parameter: AccessPointParameter, description: String?, number: Long?, detail: AccessPointParameter.Detail? ->
                (description
                    ?: number?.let { n ->
                        parameter.getLocalizedDescriptionForValue(
                            context,
                            n.toDouble(),
                            detail?.takeIf { d -> d.struct?.containsKey(n) == true }
                        )
                    })
                    .orEmpty()
            }

            AccessPointSendParameterReportAdapter.UIParameterToSync(
                idx = param.idx,
                idxText = param.idx.toString(),
                isIdxVisible = !param.isOnlySCParameter(),
                titleText = param.parameter.getLocalizedDescription(context),
                titleColor = when (mode) {
                    PopupMode.EDITING -> SCColor.scBlueLighter
                    else -> when {
                        param.isSending() || param.isPending() ->
                            SCColor.scOrange
                        param.isChecksumValid() && !param.isNotUpdatedCorrectly() ->
                            if (param.isChangedAutomatically()) SCColor.scPrimary else SCColor.scGreen
                        else ->
                            SCColor.scRed
                    }
                },
                descriptionText = when {
                    mode == PopupMode.EDITING -> {
                        // While editing, the row compares the previous value with the value about
                        // to be sent.
                        val oldValueDescription = mapDescription(param.parameter, param.oldScEditableValue, param.oldValue, param.detail)
                        val newValueDescription = mapDescription(param.parameter, param.scEditableValue, param.value, param.detail)
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_edited, context, mapOf(
                            "oldValue" to oldValueDescription,
                            "newValue" to newValueDescription
                        ))
                    }
                    param.isSending() ->
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_sending, context)
                    param.isPending() ->
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_pending, context)
                    !param.isChecksumValid() ->
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_invalidChecksum, context)
                    param.isNotUpdatedCorrectly() -> {
                        // Compares the value that was requested (scEditableValue/value) with the
                        // value found afterwards (newScEditableValue/newValue).
                        val expectedValueDescription = mapDescription(param.parameter, param.scEditableValue, param.value, param.detail)
                        val newValueDescription = mapDescription(param.parameter, param.newScEditableValue, param.newValue, param.detail)
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_notCorrectlyUpdated, context, mapOf(
                            "expectedValue" to expectedValueDescription,
                            "newValue" to newValueDescription
                        ))
                    }
                    param.isChangedAutomatically() -> {
                        val oldValueDescription = mapDescription(param.parameter, param.oldScEditableValue, param.oldValue, param.detail)
                        val newValueDescription = mapDescription(param.parameter, param.newScEditableValue, param.newValue, param.detail)
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_automaticallyChanged, context, mapOf(
                            "oldValue" to oldValueDescription,
                            "newValue" to newValueDescription
                        ))
                    }
                    else -> {
                        val oldValueDescription = mapDescription(param.parameter, param.oldScEditableValue, param.oldValue, param.detail)
                        val newValueDescription = mapDescription(param.parameter, param.newScEditableValue, param.newValue, param.detail)
                        JWLocalizer.get(R.string.accessPoint_maintenance_sync_report_successfullyUpdated, context, mapOf(
                            "oldValue" to oldValueDescription,
                            "newValue" to newValueDescription
                        ))
                    }
                },
                accessory = when {
                    mode == PopupMode.EDITING ->
                        AccessPointSendParameterReportAdapter.UIParameterToSync.Accessory.DELETE_BUTTON
                    param.isSending() || param.isPending() ->
                        AccessPointSendParameterReportAdapter.UIParameterToSync.Accessory.PROGRESS_BAR
                    param.isChecksumValid() && !param.isNotUpdatedCorrectly() ->
                        AccessPointSendParameterReportAdapter.UIParameterToSync.Accessory.CHECK
                    else ->
                        AccessPointSendParameterReportAdapter.UIParameterToSync.Accessory.ERROR_IMAGE
                }
            )
        }
    }


    private fun resynch() {
        // The swipe gesture is disabled, so the spinner here is only shown from code; the callback
        // uses safe calls because the view may be gone when the reload finishes.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.maintenanceHandler.reloadAllParameters {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    internal fun onFinish() {
        // Discards the pending changes and the parameters queued for sync in the view model.
        viewModel.resetChangesAndParametersToSync()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the list is dropped from the arguments; the mode entry stays in place.
        arguments?.remove("parametersToSync")
        // Empties the shared adapter so a reused instance does not show the old rows.
        adapter.submitList(listOf())
    }

    /**
     * Inner so it can read the fragment's resources, which requires the fragment to be attached
     * when the decoration is created.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            // Every row gets bottom spacing, so only the first row also needs top spacing, which
            // keeps gaps from doubling.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }

    /**
     * Serializable so it can be stored in the arguments bundle.
     */
    enum class PopupMode: Serializable {
        LOADING,
        FINISHED,
        EDITING
    }

    companion object {

        /**
         * Static, so one value is shared by all instances; the last getInstance call sets it for
         * any dialog that reads it afterwards.
         */
        private var showModePopup = false

        fun getInstance(
            viewModel: AccessPointGenericSetupParametersViewModel,
            parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>,
            mode: PopupMode,
            showModePopup: Boolean = true
        ) = AccessPointInMaintenanceSendParametersReportFragment.showModePopup.let {
            // The returned value is the new fragment built in apply.
            AccessPointInMaintenanceSendParametersReportFragment().apply {
                // Overwrites the shared flag for every instance, not only this one.
                AccessPointInMaintenanceSendParametersReportFragment.showModePopup = showModePopup
                arguments = bundleOf(
                    "mode" to mode,
                    "parametersToSync" to parametersToSync
                )
                // viewModel is lateinit and is set only here, so an instance not built through
                // getInstance closes itself.
                this.viewModel = viewModel
            }
        }
    }
}
