/*
 * Non-cancelable dialog that shows progress or failure while an access point's maintenance handler
 * moves between its waiting states. getInstance stores the access point as JSON and a popup flag
 * in the arguments, which lazy properties read back. setup may be called at any time: it always
 * records the state and optional message, but only renders when the fragment has an activity and a
 * view, and getContentView replays the stored state once the view is inflated. The previous state
 * is tracked so an IN_ERROR screen can name which step failed.
 */
package com.dorrodor.installer.parameters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class AccessPointInMaintenanceWaitingFragment : SCDialogFragment() {

    companion object {
        fun getInstance( accessPoint: AccessPoint, showModePopup: Boolean = true)
                : AccessPointInMaintenanceWaitingFragment {
            val fragment = AccessPointInMaintenanceWaitingFragment()

            val bundle = Bundle()
            bundle.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            bundle.putBoolean("showModePopup", showModePopup)
            fragment.arguments = bundle

            return fragment
        }
    }

    //region Data members
    private var binding: AccessPointInMaintenanceWaitingFragmentBinding? = null
    /**
     * Set only after a render; cleared in onDestroyView so the next view renders even if the state
     * is unchanged.
     */
    private var firstLoadExecuted = false
    private var messageLabelResId: Int? = null
    internal var state: AccessPointMaintenanceHandler.State? = null
    /**
     * The last state different from the current one, kept across repeated calls with the same
     * state.
     */
    private var previousState: AccessPointMaintenanceHandler.State? = null

    private val showModePopup: Boolean by lazy { arguments?.getBoolean("showModePopup") ?: false }
    private val accessPoint by lazy { SCBundleUtils.gson.fromJson(arguments?.getString(
        "AccessPoint"), AccessPoint::class.java)!! }
    //endregion

    //region Overrides of SCDialogFragment
    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet()) 0.8f else (if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.9f)
    /**
     * Tablets use 0.8 width and 0.9 height, smartphone installers 0.95 for both, and anything else
     * 0.9 for both.
     */
    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.9f else 0.95f
    override fun getMode() = if (showModePopup) Mode.POPUP else Mode.NORMAL
    override val title get() = JWLocalizer.get(R.string.accessPoint_maintenance_waiting_title, activity)
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        isCancelable = false

        binding = AccessPointInMaintenanceWaitingFragmentBinding.inflate(inflater, container, false)

        // A state delivered before the view existed is rendered now.
        state?.let {
            setup(it, messageLabelResId)
        }

        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Hide the title container
        hideTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        firstLoadExecuted = false
    }
    //endregion

    //region Layout
    fun setup(state: AccessPointMaintenanceHandler.State, messageLabelResId: Int?) {
        // Repeated calls with the same state and message do nothing, and a repeat that drops the
        // message keeps the one already shown; both checks apply only after a first render.
        if (firstLoadExecuted && this.state == state && this.messageLabelResId == messageLabelResId) return
        if (firstLoadExecuted && this.state == state && this.messageLabelResId != null && messageLabelResId == null) return

        // Example: WAITING_TO_STOP then IN_ERROR gives oldState WAITING_TO_STOP; a second IN_ERROR
        // call with a new message keeps WAITING_TO_STOP from previousState.
        val oldState = if (this.state == state) previousState else this.state
        previousState = oldState

        this.state = state
        this.messageLabelResId = messageLabelResId

        // State is stored even without a view so getContentView can render it later.
        if (activity == null || binding == null) return

        firstLoadExecuted = true

        removeAllButton()
        // During WAITING_TO_RESUME there is no close button; the only button offered is stop, and
        // only when the handler reports it is in maintenance.
        if (state != AccessPointMaintenanceHandler.State.WAITING_TO_RESUME)
            addNegativeButton(JWLocalizer.get(R.string.generic_close, activity)) { dismiss() }

        binding?.viewLoader?.visibility = View.VISIBLE
        binding?.viewError?.visibility = View.GONE

        val handler = AccessPointMaintenanceHandlerPool.get(accessPoint)

        // An explicit messageLabelResId wins; otherwise the text follows the state, and in
        // IN_ERROR the state before the error picks the wording, with isInMaintenance deciding
        // when that state is none of the four waiting states.
        binding?.textViewMessage?.let { it.text = JWLocalizer.get(messageLabelResId ?: when (state) {
            AccessPointMaintenanceHandler.State.WAITING_TO_START -> R.string.accessPoint_maintenance_waiting_starting
            AccessPointMaintenanceHandler.State.WAITING_TO_RESUME -> R.string.accessPoint_maintenance_waiting_sync
            AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS -> if (handler.isSendingParameters) R.string.accessPoint_maintenance_waiting_sending else R.string.accessPoint_maintenance_waiting_saving
            AccessPointMaintenanceHandler.State.WAITING_TO_STOP -> R.string.accessPoint_maintenance_waiting_stopping
            AccessPointMaintenanceHandler.State.IN_ERROR -> when(oldState) {
                AccessPointMaintenanceHandler.State.WAITING_TO_START -> R.string.accessPoint_maintenance_waiting_error_start
                AccessPointMaintenanceHandler.State.WAITING_TO_RESUME -> R.string.accessPoint_maintenance_waiting_error_synchronizing
                AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS -> R.string.accessPoint_maintenance_waiting_error_synchronizing
                AccessPointMaintenanceHandler.State.WAITING_TO_STOP -> R.string.accessPoint_maintenance_waiting_error_stop
                else -> if (handler.isInMaintenance) R.string.accessPoint_maintenance_waiting_error
                else R.string.accessPoint_maintenance_waiting_error_synchronizing
            }
            else -> 0
        }, context) }

        when(state) {
            AccessPointMaintenanceHandler.State.WAITING_TO_RESUME -> if (handler.isInMaintenance) addButton(JWLocalizer.get(R.string.accessPoint_maintenance_stop, activity)) {
                handler.stop()
            }
            // Only the error state swaps the loader for the error view; every other state keeps
            // the loader set visible above.
            AccessPointMaintenanceHandler.State.IN_ERROR -> {
                binding?.viewLoader?.visibility = View.GONE
                binding?.viewError?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
    //endregion
}
