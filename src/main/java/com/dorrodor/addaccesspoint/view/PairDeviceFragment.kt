/*
 * Runs the pairing step for an automation device. The fragment reads a Bluetooth device from its
 * arguments, hands it to a PairDeviceViewModel and then reacts to that model's listener callbacks.
 * The model can ask for a user role, report success with the paired access points, or report an
 * error, which the hosting PairDeviceActivity displays. The listener is registered between attach
 * and detach, and the connection is dropped both on success and on destroy.
 */
package com.dorrodor.addaccesspoint.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.adapter.AccessPointsNewAdapter
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.accesspoint.viewmodel.AccessPointsNewViewModel
import com.dorrodor.addaccesspoint.viewmodel.PairDeviceViewModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.databinding.PairDeviceFragmentBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class PairDeviceFragment :
    SCGenericFragment(),
    PairDeviceViewModel.Listener {

    companion object {
        fun getInstance(viewModel: PairDeviceViewModel): PairDeviceFragment {
            // apply runs before any lifecycle callback, so the model is already set when onAttach
            // registers the listener.
            return PairDeviceFragment().apply {
                this.viewModel = viewModel
            }
        }
    }

    /**
     * Set in onCreateView; callbacks read it through null checks, so a callback that arrives
     * without a view changes nothing.
     */
    private var binding: PairDeviceFragmentBinding? = null
    /**
     * Set only by getInstance; a fragment built with the plain constructor (rebuilt by the system)
     * closes itself.
     */
    private lateinit var viewModel: PairDeviceViewModel

    override val title: String
        get() {
            return getLocalized(R.string.pairDevice_addAutomationSystem)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close. Popped here, before
        // the activity pushes the code's scanner again.
        if (!::viewModel.isInitialized) popLastFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PairDeviceFragmentBinding.inflate(inflater, container, false)
        // Without a model, the empty inflated layout is returned so the view stays valid while
        // onCreate's pop takes effect; no click handler is set and pairing does not start.
        if (!::viewModel.isInitialized) return binding?.root

        binding?.buttonContinue?.setOnClickListener {
            // The pairing activity is finished first, and the next screen is still started from
            // the held activity reference. Exactly one access point opens its details with the
            // paired device. A null, empty or longer list goes to a list screen instead, for
            // example two access points open DashboardActivity when installer mode is off.
            activity?.finish()
            val accessPoint = viewModel.accessPoints ?: listOf()
            if (accessPoint.size == 1) {
                AccessPointDetailsActivity.startActivity(
                    activity,
                    accessPoint.first(),
                    viewModel.bluetoothDevice,
                )
            } else {
                val intent = if (AvailableFeaturesChecker.isInstallerMode()) {
                    Intent(activity, AutomationSystemsActivity::class.java)
                } else {
                    Intent(activity, DashboardActivity::class.java)
                }
                startActivity(intent)
            }
        }

        // Pairing starts from view creation, so each new view of this fragment starts it again.
        pair()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        (activity as? SCActivity)?.apply {
            setupToolbar()
            setTitle(this@PairDeviceFragment.title)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::viewModel.isInitialized) return
        viewModel.listener = this
    }

    override fun onDetach() {
        super.onDetach()
        if (!::viewModel.isInitialized) return
        viewModel.listener = null
    }

    private fun pair() {
        // The nullable cast turns a missing device into null, while a device of another type
        // throws. The progress dialog is hidden by onAskUserRole or onSucceeded, not by the error
        // callbacks.
        viewModel.bluetoothDevice = SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?
        showProgressDialog()
        viewModel.pair()
    }

    override fun onAskUserRole(accessPointNames: List<String>, isOwner: Boolean) {
        hideProgressDialog()
        val binding = binding ?: return
        // Lazy, so the names are joined only when a branch that shows them is taken.
        val names by lazy { accessPointNames.joinToString(", ") }
        // Owner is checked before names, for example isOwner false with ["Gate", "Door"] gives the
        // automation-name question with "Gate, Door".
        val askUserRoleTitle = when {
            isOwner && accessPointNames.isNotEmpty() -> getLocalized(
                R.string.pairDevice_psk_useQuestion_automationName_owner,
                mapOf("names" to names),
            )

            isOwner -> getLocalized(R.string.pairDevice_psk_useQuestion_owner)
            accessPointNames.isNotEmpty() -> getLocalized(
                R.string.pairDevice_psk_useQuestion_automationName,
                mapOf("names" to names),
            )

            else -> getLocalized(R.string.pairDevice_psk_useQuestion)
        }
        binding.textViewAskUserRole.text = askUserRoleTitle
        // An owner sees only the second button, now labelled to pair again, and it still calls
        // proceedPairWithPSK with asUserManager true.
        binding.buttonStandardUser.isGone = isOwner
        binding.buttonStandardUser.setOnClickListener {
            showProgressDialog()
            // The binding is read again at click time rather than using the one captured when the
            // prompt was built.
            this.binding?.layoutAskUserRole?.isVisible = false
            viewModel.proceedPairWithPSK(asUserManager = false)
        }
        binding.buttonUserManager.text = getLocalized(
            if (isOwner) R.string.pairDevice_psk_button_pairAgain else R.string.pairDevice_psk_button_makeMeUserManager)
        binding.buttonUserManager.setOnClickListener {
            showProgressDialog()
            this.binding?.layoutAskUserRole?.isVisible = false
            viewModel.proceedPairWithPSK(asUserManager = true)
        }
        binding.layoutAskUserRole.isVisible = true
    }

    override fun onSucceeded() {
        viewModel.disconnect()

        viewModel.accessPoints?.let { accessPoints ->
            binding?.textViewSuccessMessage?.layoutParams?.let { it as? LinearLayout.LayoutParams }?.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
            }
            binding?.recyclerViewAccessPoints?.setHasFixedSize(true)
            binding?.recyclerViewAccessPoints?.layoutManager =
                LinearLayoutManager(activity)
            binding?.recyclerViewAccessPoints?.addItemDecoration(SpacesItemDecoration())

            // A separate list model, shadowing the pairing model, is filled with the paired access
            // points only for this adapter.
            val viewModel = AccessPointsNewViewModel()
            viewModel.loadAccessPoint(accessPoints)
            binding?.recyclerViewAccessPoints?.adapter = AccessPointsNewAdapter(viewModel, null)

            binding?.recyclerViewAccessPoints?.isVisible = true
        }

        binding?.layoutSuccess?.isVisible = true
        hideProgressDialog()
    }

    override fun onError(labelResId: Int) {
        // The error is posted to the UI thread and shown only when the host is a
        // PairDeviceActivity; any other host drops it.
        runOnUiThread {
            (activity as? PairDeviceActivity)?.showError(labelResId)
        }
    }

    override fun onError(throwable: Throwable) {
        runOnUiThread {
            (activity as? PairDeviceActivity)?.showError(throwable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!::viewModel.isInitialized) return

        // This also closes a connection left open by a pairing that failed or was abandoned.
        viewModel.disconnect()
    }

    // Adds top spacing to every item and bottom spacing to the last one
    private inner class SpacesItemDecoration :
        RecyclerView.ItemDecoration() {
        /**
         * Read once when the decoration is built, which needs the fragment attached for resources.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.top = space
            // With 3 items, position 2 gives 2 + 1 == 3, so only that view gets the bottom space.
            if (parent.getChildAdapterPosition(view) + 1 == parent.adapter?.itemCount) {
                outRect.bottom = space
            }
        }
    }
}
