/*
 * Shows a dialog of the access points whose scIds were passed to newInstance, and opens the
 * matching screen when one is tapped. getContentView looks each scId up in the local database and
 * keeps the ones it finds, then onViewCreated hands that list to the view model. The view model
 * sends lists back through invoke, which replaces the adapter's items on the UI thread. It reports
 * connectivity through connectionListener, which toggles an offline snackbar. The host activity
 * must be an SCActivity, or the snackbar casts fail.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.ListDialogBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListAdapter
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.SCColor

class AccessPointsListDialogFragment : SCDialogFragment(), BluetoothListener,
    Function1<List<AccessPoint>, Unit>, ListAdapterListener<AccessPoint> {
    var binding: ListDialogBinding? = null

    /**
     * Lazy, so requireContext() is only called after the fragment is attached. It is first reached
     * through the adapter in getContentView.
     */
    val viewModel: AccessPointListViewModel by lazy {
        AccessPointListViewModel(requireContext(), this, this, connectionListener)
    }

    val adapter: AccessPointListAdapter by lazy {
        AccessPointListAdapter(viewModel, this)
    }

    private val listAccessPoint = ArrayList<AccessPoint>()

    /**
     * Receives connectivity changes: true hides the offline snackbar and false shows it. The
     * activity cast throws unless the host is an SCActivity.
     */
    val connectionListener: (Boolean) -> Unit = {
        if (it) {
            (activity as SCActivity).hideSnackbar(connectionStackBar)
        } else {
            (activity as SCActivity).showSnackbar(connectionStackBar)
        }
    }

    private val connectionStackBar: Snackbar by lazy {
        (activity as SCActivity).createSnackbar(
            R.string.snackbar_message_offline,
            R.string.generic_ok,
            SCColor.scPrimary,
            SCColor.scWhite,
            WLFonts.Type.bold,
            R.dimen.scTextSize20,
            null
        )
    }

    override fun onBluetoothItemsUpdated() {}

    /**
     * Receives lists of access points. The adapter is updated inside runOnUiThread, so the caller
     * may deliver from any thread.
     */
    override fun invoke(items: List<AccessPoint>) {
        runOnUiThread {
            adapter.setNewItems(items)
        }
    }

    override val title get() = JWLocalizer.get(R.string.common_label_AUTOMATIONS, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        isCancelable = true
        val binding = ListDialogBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.listView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.listView.layoutManager = linearLayoutManager

        // A missing argument yields an empty array. scIds with no database row, or whose mapping
        // returns null, are skipped, so the list can be shorter than the input.
        arguments?.getStringArray(EXTRA_LIST).orEmpty().forEach {
            DataBase.accessPointDao.getByScId(scId = it)?.toAccessPoint()?.let { accessPoint -> listAccessPoint.add(accessPoint) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getMode() == SCDialogFragment.Mode.POPUP) {
            addNegativeButton(getLocalized(R.string.generic_close)) {
                dismiss()
            }
        }

        // Runs after getContentView has filled listAccessPoint, so the view model receives the
        // database results.
        viewModel.loadAccessPoints(listAccessPoint)
    }

    override fun openDetails(item: AccessPoint) {
        // The dialog closes on every tap, including NOT_OWNED items, which open nothing.
        dismiss()

        when (item.installationStatus) {
            AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> {
                // In-progress smart access points resume installation; other in-progress ones open
                // the item editor.
                if (item.isSmart)
                    InstallActivity.startForContinuingInProgressAccessPoint(
                        activity, item
                    )
                else
                    EditItemActivity.startActivity(activity, item, false)
            }

            AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> {}

            else -> {
                AccessPointDetailsActivity.startActivity(activity, item, null)
            }
        }
    }

    companion object {
        private const val EXTRA_LIST = "extraList"

        fun newInstance(extraList: List<String>): AccessPointsListDialogFragment {
            val myDialogFragment = AccessPointsListDialogFragment()
            val args = Bundle()
            // Stored as a String array because getContentView reads it back with getStringArray
            // under EXTRA_LIST.
            args.putStringArray(EXTRA_LIST, extraList.toTypedArray())
            myDialogFragment.arguments = args
            return myDialogFragment
        }
    }
}
