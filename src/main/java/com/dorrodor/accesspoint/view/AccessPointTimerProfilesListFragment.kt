/*
 * Shows an access point's timer profiles in a list whose view model is shared with the parent
 * fragment, and decides what a tap on a profile opens. getInstance stores the access point and an
 * optional Bluetooth device in the arguments. openDetails reads them back and passes them on to
 * the item editor or the pairing screen. Empty profiles are gated by edit permission and by
 * whether myUuidm is set, while filled ones open the editor directly.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfilesListViewModel
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragmentWithLazyViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.utils.AccessPointPermissionsManager

class AccessPointTimerProfilesListFragment
    : ModelListFragmentWithLazyViewModel<AccessPointTimerProfile>() {

    // Scoped to requireParentFragment, so the parent must already be attached, and other fragments
    // using the same owner get the same view model instance.
    override val lazyViewModel = viewModels<AccessPointTimerProfilesListViewModel>(ownerProducer = this::requireParentFragment)
    override var addMenuButton: Boolean = false
    override var searchMenuButton: Boolean = false
    override var addFilterButton: Boolean = false
    override var adapter: ListAdapter<AccessPointTimerProfile>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Timer profiles can't be swiped away
        swipeToDeleteCallback.isDisabledForPosition = { true }
    }

    override fun openDetails(item: AccessPointTimerProfile) {
        // Taps are ignored while a pull-to-refresh is running, so nothing is opened from a list
        // that is being reloaded.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            return
        }
        val accessPoint = requireArguments().getSerializable("accessPoint") as AccessPoint
        // The device is optional: a missing value, or one that is not a JWBleDevice, becomes null
        // and is forwarded as null.
        val bleDevice = requireArguments().getParcelable<Parcelable>("bluetoothDevice") as? JWBleDevice
        // For an EMPTY profile, edit permission plus a non-null myUuidm opens the editor.
        // Permission alone offers pairing, or a warning if pairing can't be shown. Without
        // permission the tap does nothing.
        if (item.status == TimerStatus.EMPTY) {
            val isMine = accessPoint.myUuidm != null
            val canEdit = AccessPointPermissionsManager(accessPoint.scId)
                .can(AccessPointPermissionsManager.Action.EDIT_TIMER_PROFILE)
            if (canEdit && isMine) {
                EditItemActivity.startActivity(
                    activity, item, false,
                    bundleOf(
                        "accessPoint" to accessPoint,
                        "bluetoothDevice" to bleDevice
                    )
                )
            } else if (canEdit) {
                if (PairNeededFragment.canShowPairNeededFragment(accessPoint)) {
                    PairNeededFragment.getInstance(bleDevice, accessPoint)
                        .show(childFragmentManager, "pairNeeded")
                } else {
                    showOkAlertDialog(
                        R.string.accessPoint_details_notPaired_notReachable,
                        R.string.generic_warning
                    )
                }
            }
        } else {
            // Non-empty profiles open the editor with no permission check here.
            EditItemActivity.startActivity(
                activity, item, false, bundleOf(
                    "accessPoint" to accessPoint,
                    "bluetoothDevice" to bleDevice
                )
            )
        }

    }

    companion object {

        fun getInstance(
            accessPoint: AccessPoint,
            bluetoothDevice: JWBleDevice?
        ): AccessPointTimerProfilesListFragment {
            val fragment = AccessPointTimerProfilesListFragment()
            fragment.arguments = bundleOf(
                "accessPoint" to accessPoint,
                "bluetoothDevice" to bluetoothDevice,
            )
            return fragment
        }
    }
}
