/*
 * A dialog that confirms the firmware updates chosen for an access point's accessories and then
 * installs them at once or asks for a remote installation. getInstance stores the
 * accessory-to-firmware map and the selection flag in the arguments and sets the view model, which
 * is shared with the parent AccessPointAvailableFirmwaresFragment. getContentView builds the list
 * and the message, and back and proceed switch the dialog buttons and the execute panel. Both
 * install paths show a progress dialog and call the view model, and finalize replaces the content
 * with the result message and a Close button.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointScheduleFirmwaresUpdateFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointScheduleFirmwaresUpdateAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import java.util.HashMap

class AccessPointScheduleFirmwaresUpdateFragment : SCDialogFragment() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the install callbacks use binding?.
     * and touch no views if the result arrives after the view is gone.
     */
    private var binding: AccessPointScheduleFirmwaresUpdateFragmentBinding? = null

    private lateinit var viewModel: AccessPointAvailableFirmwaresViewModel

    private lateinit var adapter: AccessPointScheduleFirmwaresUpdateAdapter

    /**
     * Becomes an empty map when there are no arguments or the stored value is not a HashMap. The
     * as? cast checks only the HashMap type, not its key and value types.
     */
    private val items by lazy {
        arguments?.getSerializable("items") as? HashMap<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO> ?: emptyMap()
    }

    /**
     * Tells if the updates were selected individually instead of for all nodes
     */
    private val manualSelection by lazy {
        // The true fallback applies only when arguments is null, because Bundle.getBoolean returns
        // false for a missing key.
        arguments?.getBoolean("manualSelection") ?: true
    }

    override val title get() = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_schedule_title, activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: the view model is the parent list's.
        if (!::viewModel.isInitialized) viewModel = (requireParentFragment() as AccessPointAvailableFirmwaresFragment).viewModel
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointScheduleFirmwaresUpdateFragmentBinding.inflate(inflater, container, false)

        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.addItemDecoration(SpacesItemDecoration())
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // A single-accessory selection gets an orange banner, and an update-all selection gets a
        // light blue one.
        if (manualSelection) {
            binding!!.textViewMessage.setBackgroundColor(SCColor.scOrange.get())
            binding!!.textViewMessage.text = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_schedule_message_updateSingle, context)
        } else {
            binding!!.textViewMessage.setBackgroundColor(SCColor.scBlueLighter.get())
            binding!!.textViewMessage.text = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_schedule_message_updateAll, context)
        }
        if (viewModel.accessPoint.isPairedWithEndUser()) {
            binding!!.textViewProgressMessage.setLocalizedText(R.string.common_label_accessPoint_firmwares_execute_message)
        } else {
            binding!!.textViewProgressMessage.setLocalizedText(R.string.common_label_accessPoint_firmwares_execute_message)
        }
        // The banner is hidden when the view model reports no needed updates, even though the list
        // is still filled from items.
        if (viewModel.getAllNeededUpdates().isEmpty()) {
            binding!!.textViewMessage.visibility = View.GONE
        }
        adapter = AccessPointScheduleFirmwaresUpdateAdapter(items, viewModel)
        binding!!.recyclerView.adapter = adapter

        binding!!.viewModel = viewModel
        binding!!.buttonInstall.setOnClickListener { installNow() }
        binding!!.buttonInstallRemote.setOnClickListener { requestForRemoteFirmwareInstallation() }
        // Starts in the first step, with Cancel and Continue shown and the execute panel hidden.
        back()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * First step: Continue calls proceed. Calling back again from the second step returns to this
     * state, because removeAllButton runs first and buttons do not pile up.
     */
    private fun back() {
        removeAllButton()
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
            dismiss()
        }
        addButton(JWLocalizer.get(R.string.generic_continue, activity), listener = {
            proceed()
        })
        binding?.layoutExecute?.visibility = View.GONE
    }

    /**
     * Second step: shows layoutExecute with the two install buttons and replaces Continue with
     * Back.
     */
    private fun proceed() {
        removeAllButton()
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
            dismiss()
        }
        addButton(JWLocalizer.get(R.string.common_label_back, activity), listener = {
            back()
        })
        binding?.layoutExecute?.visibility = View.VISIBLE
    }

    /**
     * Always sends the full items map, whatever manualSelection says. A null callback value means
     * success, and any other value is shown as the result text.
     */
    private fun installNow() {
        showProgressDialog()
        viewModel.installFirmwareNow(items) {
            if (it == null) {
                finalize(getLocalized(R.string.common_label_accessPoint_firmwares_installNow_success))
            } else {
                finalize(it)
            }
        }
    }

    /**
     * When no end user is paired, this falls back to installing at once. Otherwise it passes the
     * map only for a manual selection, and null when all nodes were chosen.
     */
    private fun requestForRemoteFirmwareInstallation() {
        if (viewModel.accessPoint.isPairedWithEndUser().not()) {
            installNow()
            return
        }
        showProgressDialog()
        viewModel.requestForFirmwareInstallation(if (manualSelection) items else null, false) {
            if (it == null) {
                finalize(getLocalized(R.string.common_label_accessPoint_firmwares_askForRemoteInstall_success))
            } else {
                finalize(it)
            }
        }
    }

    /**
     * The final state: the install buttons and the banner are hidden, and the only button left is
     * Close, so neither step can be entered again.
     */
    private fun finalize(messageLabel: String) {
        hideProgressDialog()
        binding?.apply {
            buttonInstall.visibility = View.GONE
            buttonInstallRemote.visibility = View.GONE
            textViewMessage.visibility = View.GONE
            textViewProgressMessage.text = messageLabel
        }
        removeAllButton()
        addButton(JWLocalizer.get(R.string.generic_close, activity), listener = {
            dismiss()
        })
    }

    /**
     * Phones that run the smartphone installer take 95% of the screen height, and all other
     * devices take 90%.
     */
    override val screenSizeRationH get() = if (AvailableFeaturesChecker.isTablet().not() && AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.90f

    /**
     * Each item gets space on its left, right and bottom, and only the first gets space on top.
     * The gap between two items is therefore one space, not two.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }

    companion object {
        /**
         * The map is copied into a HashMap because putSerializable needs a Serializable value, and
         * the given Map type does not promise that.
         */
        fun getInstance(viewModel: AccessPointAvailableFirmwaresViewModel, items: Map<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>, manualSelection: Boolean): AccessPointScheduleFirmwaresUpdateFragment {
            val out = AccessPointScheduleFirmwaresUpdateFragment()
            out.arguments = Bundle()
            out.arguments?.apply {
                putBoolean("manualSelection", manualSelection)
            }
            out.arguments?.apply {
                val data = hashMapOf<AccessPoint.AuxAccessory?, AccessPointAvailableFirmwareDTO>()
                data.putAll(items)
                putSerializable("items", data)
            }
            // getContentView reads viewModel; the view model is kept only in this field, not in the
            // arguments bundle, so a rebuilt instance takes its parent's in onCreate.
            out.viewModel = viewModel
            return out
        }
    }
}
