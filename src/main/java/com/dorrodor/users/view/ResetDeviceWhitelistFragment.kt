/*
 * Shows a confirmation dialog for resetting one whitelist entry on an access point's device, then
 * runs the reset and shows progress, success or error. getInstance stores the access point as JSON
 * and the entry as a Serializable in the arguments, and the lazy fields read them back. Inflating
 * the content calls ask(), whose proceed button calls execute(). execute() runs the reset, checks
 * the device's access points on the hosting SCActivity, applies the adds and removes, and then
 * ends in onSuccess or onError. Each stage calls removeAllButton first, so only its own buttons
 * remain.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.checkDeviceAccessPoints
import com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBinding
import com.dorrodor.users.viewmodel.UsersListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

open class ResetDeviceWhitelistFragment : SCDialogFragment() {

    /**
     * Set in getContentView and cleared in onDestroyView, and every use goes through a safe call,
     * so a callback that arrives after the view is gone skips its view updates.
     */
    protected var binding: AccessPointInMaintenanceWaitingFragmentBinding? = null

    /**
     * Decoded with the same gson from the JSON string that getInstance stores under the class's
     * simple name, so the two keys must stay identical.
     */
    internal val accessPoint: AccessPoint by lazy {
        SCBundleUtils.gson.fromJson(
            arguments?.getString(AccessPoint::class.java.simpleName),
            AccessPoint::class.java
        )
    }


    /**
     * Cast back from the Serializable that getInstance stores under "whitelistItem".
     */
    private val whitelistItem: UsersListViewModel.SingleWhitelistItem by lazy {
        arguments?.getSerializable("whitelistItem") as UsersListViewModel.SingleWhitelistItem
    }


    /**
     * 0.95 only on a non-tablet where isInstallerForSmartphone holds, and 0.9 in every other case.
     */
    override val screenSizeRationH: Float get() {
        return if (!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.9f
    }

    /**
     * A tablet gets 0.8, and every other device gets 0.95 whichever way the installer check goes.
     */
    override val screenSizeRationW: Float get() = if (AvailableFeaturesChecker.isTablet()) 0.8f else if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.95f

    override val title: String get() = getLocalized(R.string.common_label_user_reset)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val binding = AccessPointInMaintenanceWaitingFragmentBinding.inflate(inflater, container, false)
        // Stored before ask() runs, because ask() writes its message through this field.
        this.binding = binding

        ask()

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun ask() {

        removeAllButton()

        binding?.let {
            it.viewLoader.visibility = View.GONE
            it.viewError.visibility = View.GONE

            // Chosen first by isMe and then by isInstaller: with isMe false and isInstaller true,
            // the installer "other" text is shown.
            it.textViewMessage.text =
                if (whitelistItem.isMe)
                    if (whitelistItem.isInstaller) getLocalized(R.string.common_label_users_reset_message_forInstaller_me)
                    else getLocalized(R.string.common_label_users_reset_message_forUser_me)
                else
                    if (whitelistItem.isInstaller) getLocalized(R.string.common_label_users_reset_message_forInstaller_other)
                    else getLocalized(R.string.common_label_users_reset_message_forUser_other)

        }

        addButton(getLocalized(R.string.generic_proceed), listener = { execute() })
        addNegativeButton(getLocalized(R.string.generic_close), listener = { dismiss() })
    }

    private fun execute() {

        removeAllButton()

        binding?.viewLoader?.visibility = View.VISIBLE
        binding?.textViewMessage?.text = getLocalized(R.string.common_label_users_reset_waiting)

        // Exactly one of the two id arguments is non-null: the entry's scUserId goes second for a
        // plain user and third for an installer.
        WhitelistItemsUpdater.resetDeviceWhitelist(
            accessPoint, if (whitelistItem.isInstaller) null else whitelistItem.whitelistedUser.scUserId,
            if (whitelistItem.isInstaller)  whitelistItem.whitelistedUser.scUserId else null,
            { adds, removes ->

                val updatedAccessPointIds = mutableListOf<String>()
                // Ids from both lists are merged and null accessPointIds are dropped, so an id
                // found in both lists appears twice.
                adds?.let { updatedAccessPointIds.addAll(it.mapNotNull { it.accessPointId }) }
                removes?.let { updatedAccessPointIds.addAll(it.mapNotNull { it.accessPointId }) }

                (activity as? SCActivity)?.checkDeviceAccessPoints(accessPoint.device, updatedAccessPointIds, null, null, false,
                    {
                        // Runs only from the first callback passed to checkDeviceAccessPoints. The
                        // other callback just dismisses the dialog without applying the adds and
                        // removes.
                        WhitelistItemsUpdater.onAddAndRemoveUuidmsFromWhitelist(true, accessPoint, adds, removes, false,
                            //success
                            { onSuccess() },
                            //errors
                            { onError() }
                        )
                    },
                    { dismiss() }
                )


            },
            //onError
            { onError() }
        )

    }

    /**
     * Final state: the loader is hidden and a single close button is left.
     */
    internal fun onSuccess() {

        removeAllButton()

        binding?.viewLoader?.visibility = View.GONE
        binding?.textViewMessage?.text = getLocalized(R.string.common_label_users_reset_success)
        addButton(getLocalized(R.string.generic_close), listener = { dismiss() })
    }

    /**
     * Unlike onSuccess, this also shows the error view next to the message.
     */
    internal fun onError() {

        removeAllButton()

        binding?.viewLoader?.visibility = View.GONE
        binding?.viewError?.visibility = View.VISIBLE
        binding?.textViewMessage?.text = getLocalized(R.string.common_label_users_reset_error)
        addButton(getLocalized(R.string.generic_close), listener = { dismiss() })
    }


    companion object {

        fun getInstance(accessPoint: AccessPoint, whitelistItem: UsersListViewModel.SingleWhitelistItem): ResetDeviceWhitelistFragment {

            val resetDeviceWhitelistFragment = ResetDeviceWhitelistFragment()

            val args = Bundle().apply {
                // The access point is stored as a JSON string, and the lazy accessPoint field
                // decodes it with the same gson instance.
                putSerializable(AccessPoint::class.java.simpleName, SCBundleUtils.gson.toJson(accessPoint))
                putSerializable("whitelistItem", whitelistItem)
            }
            resetDeviceWhitelistFragment.arguments = args

            return resetDeviceWhitelistFragment
        }
    }


}
