/*
 * Shows an access point's pending items in a dialog that cannot be cancelled, with two child
 * screens stacked in one container: a main list and an RTX screen. getInstance stores the access
 * point and the optional BLE device as arguments. getContentView reads them and, on first
 * creation, adds the main child. pushRTXFragment hides the main child and adds the RTX child over
 * it, and the Back button removes the RTX child and shows the main child again. Each of these
 * steps clears the button row and rebuilds it for the screen now showing.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker

class AccessPointPendingItemsDialogFragment : SCDialogFragment() {

    /**
     * Phones get 0.95 of the screen in both directions, while tablets get 0.8 of the width and 0.9
     * of the height.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet()) {
        0.8f
    } else {
        0.95f
    }

    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isTablet()) {
        0.9f
    } else {
        0.95f
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_PENDING_OBJECTS_menu, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With this set, a back press or an outside tap does not close the dialog, so only the
        // Close buttons dismiss it.
        isCancelable = false

        super.onCreate(savedInstanceState)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val contentView = inflater.inflate(R.layout.empty_container, container, false)

        val accessPoint =
            requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        // The safe cast turns a missing or other-typed device into null, while the access point's
        // hard cast throws if its argument is absent.
        val device =
            requireArguments().getParcelable<Parcelable>(BLE_DEVICE) as? JWAccessAutomationBleDevice
        // After recreation the fragment manager restores the children but not the buttons, so only
        // the buttons are rebuilt. RTX is checked first because the main child still exists, only
        // hidden, while RTX shows.
        if (findFragmentByTag(AccessPointPendingItemsMainFragment::class.java.name) == null) {
            pushMainFragment(accessPoint, device)
        } else if (findFragmentByTag(AccessPointPendingRTXFragment::class.java.name) != null) {
            setupButtonsForRTXFragment()
        } else {
            setupButtonsForMainFragment()
        }

        return contentView
    }

    private fun pushMainFragment(
        accessPoint: AccessPoint,
        device: JWAccessAutomationBleDevice?
    ) {
        addFragment(
            R.id.empty_container,
            AccessPointPendingItemsMainFragment.getInstance(accessPoint, device),
            AccessPointPendingItemsMainFragment::class.java.name
        )
        setupButtonsForMainFragment()
    }

    internal fun setupButtonsForMainFragment() {
        removeAllButton()

        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }
    }

    /**
     * Main is hidden rather than removed, so its state survives and Back can show it again.
     */
    fun pushRTXFragment() {
        val accessPoint =
            requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        val device =
            requireArguments().getParcelable<Parcelable>(BLE_DEVICE) as? JWAccessAutomationBleDevice
        val mainFragment =
            childFragmentManager.findFragmentByTag(AccessPointPendingItemsMainFragment::class.java.name)

        hideChild(mainFragment)

        addFragment(
            R.id.empty_container,
            AccessPointPendingRTXFragment.getInstance(accessPoint, device),
            AccessPointPendingRTXFragment::class.java.name
        )
        setupButtonsForRTXFragment()
    }

    private fun setupButtonsForRTXFragment() {
        removeAllButton()

        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }

        addButton(
            getLocalized(R.string.common_label_back)
        ) {
            // Both fragments are looked up when Back is clicked, so any instances restored after
            // recreation are found.
            removeCurrentFragmentAndShowPrevious(
                findFragmentByTag(AccessPointPendingItemsMainFragment::class.java.name),
                findFragmentByTag(AccessPointPendingRTXFragment::class.java.name),
                ::setupButtonsForMainFragment
            )
        }
    }

    /**
     * Adds nothing if this dialog is not attached. commitAllowingStateLoss still commits after
     * state is saved, but the change may not survive a restore.
     */
    private fun addFragment(containerResId: Int, fragment: Fragment, tag: String) {
        if (fragment.isAdded) {
            showChild(fragment)
        } else if (isAdded) {
            childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(containerResId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss()

        }
    }

    private fun removeCurrentFragmentAndShowPrevious(
        previousFragment: Fragment?,
        currentFragment: Fragment?,
        setupButtons: () -> Unit
    ) {
        // If no previous fragment is found, the current one is still removed and the buttons are
        // still reset.
        previousFragment?.let {
            showChild(it)
        }

        removeChild(currentFragment)
        setupButtons()
    }

    /**
     * Searches only this dialog's children, not the activity's fragments.
     */
    private fun findFragmentByTag(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    companion object {

        /**
         * getInstance and both readers share these keys, so all of them must change together.
         */
        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"

        fun getInstance(
            accessPoint: AccessPoint,
            bluetoothDevice: JWAccessAutomationBleDevice?
        ): AccessPointPendingItemsDialogFragment {
            val fragment = AccessPointPendingItemsDialogFragment()
            // A null device is stored as a null entry, which the reads turn into null.
            fragment.arguments = bundleOf(
                ACCESS_POINT to accessPoint,
                BLE_DEVICE to bluetoothDevice
            )
            return fragment
        }
    }
}
