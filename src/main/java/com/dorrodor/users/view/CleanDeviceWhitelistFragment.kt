/*
 * Runs a dialog that clears an access point's device whitelist in steps. It asks for confirmation,
 * sends the clean request through WhitelistItemsUpdater, and then waits for a web socket event
 * that carries the identifiers to add and remove. It applies those changes and ends on a success
 * or error screen. The access point comes in as JSON in the arguments and is parsed on first use.
 * The socket listener is registered in onCreate and removed in onDestroy, and each step clears the
 * existing buttons before adding its own.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmsToRemoveAndAddDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.DeviceCleanWhitelistResultData
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointInMaintenanceWaitingFragmentBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.R as userR

open class CleanDeviceWhitelistFragment: SCDialogFragment() {

    protected var binding: AccessPointInMaintenanceWaitingFragmentBinding? = null

    /**
     * Parses the JSON string that getInstance stores under "AccessPoint". The !! throws if that
     * argument is missing or parses to null, so the fragment needs a bundle built like the one
     * getInstance makes.
     */
    private val accessPoint by lazy {
        SCBundleUtils.gson.fromJson(this.arguments?.getString("AccessPoint"),
            AccessPoint::class.java)!!
    }

    /**
     * Width fraction of the screen is 0.8 on tablets and 0.95 otherwise, since both non-tablet
     * branches return 0.95.
     */
    override val screenSizeRationW: Float get() {
        return if (AvailableFeaturesChecker.isTablet()) {
            0.8f
        } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            0.95f
        }
    }

    /**
     * Height fraction is 0.95 only for the installer-for-smartphone case; tablets and the default
     * case both get 0.9.
     */
    override val screenSizeRationH: Float get() {
        return if (AvailableFeaturesChecker.isTablet()) {
            0.9f
        } else if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            0.9f
        }
    }

    override val title: String get() {
        return this.getLocalized(userR.string.common_label_users_clean)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // The binding is stored before ask() runs because ask reads it through this.binding.
        val binding = AccessPointInMaintenanceWaitingFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        this.ask()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Once this is null, callbacks that arrive after the view is gone skip their UI writes
        // through the ?. calls.
        this.binding = null
    }

    /**
     * The listener lives as long as the fragment rather than its view, which is why every binding
     * access inside it is null-safe.
     */
    private val webSocketListener = object: JWWebSocket.Listener() {

        override fun onReadyToCleanDeviceWhitelist(data: DeviceCleanWhitelistResultData) {
            this@CleanDeviceWhitelistFragment.removeAllButton()

            binding?.textViewMessage?.setText(getLocalized(userR.string.common_label_users_clean_executing))

            // Each id to remove is wrapped with an empty public key and a null third field. If
            // uuidmToRemove is null, null is passed instead of an empty array. Either outcome
            // lands in onSuccess or the Throwable form of onError.
            WhitelistItemsUpdater.onAddAndRemoveUuidmsFromWhitelist(false,
                this@CleanDeviceWhitelistFragment.accessPoint,
                data.uuidmAndPublicKeysToAdd,
                data.uuidmToRemove?.map { UuidmsToRemoveAndAddDTO.UuidmAndPublicKeyToRemove(it, "", null) }?.toTypedArray(),
                true,
                { this@CleanDeviceWhitelistFragment.onSuccess() },
                { this@CleanDeviceWhitelistFragment.onError(it) },
            )
        }

        override fun onCleanDeviceWhitelistFailed(data: DeviceCleanWhitelistResultData) {
            super.onCleanDeviceWhitelistFailed(data)
            // Passes the event's error key, so the String overload of onError builds the message.
            this@CleanDeviceWhitelistFragment.onError(data.error)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JWWebSocket.registerListener(this.webSocketListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        JWWebSocket.unregisterListener(this.webSocketListener)
    }



    /**
     * This is the first screen: loader and error views are hidden, the prompt is shown, and
     * proceed leads to execute while close dismisses.
     */
    private fun ask() {
        this.removeAllButton()

        this.binding?.apply {
            this.viewLoader.visibility = View.GONE
            this.viewError.visibility = View.GONE

            this.textViewMessage.setText(getLocalized(userR.string.common_label_users_clean_message))
        }

        this.addButton(this.getLocalized(com.dorrodor.R.string.generic_proceed)) {
            this.execute()
        }
        this.addNegativeButton(this.getLocalized(com.dorrodor.R.string.generic_close)) {
            this.dismiss()
        }
    }

    private fun execute() {
        this.removeAllButton()
        this.addNegativeButton(this.getLocalized(com.dorrodor.R.string.generic_cancel)) {
            // Unregistering here stops a later ready or failed event from acting on a clean the
            // user cancelled.
            JWWebSocket.unregisterListener(this.webSocketListener)
            this.dismiss()
        }

        this.binding?.viewLoader?.visibility = View.VISIBLE
        this.binding?.textViewMessage?.setText(getLocalized(userR.string.common_label_users_clean_requesting))

        // The first callback only confirms the request went out and switches to the waiting text.
        // The clean itself continues when onReadyToCleanDeviceWhitelist fires on the listener.
        WhitelistItemsUpdater.cleanDeviceWhitelist(this.accessPoint, {
            this.binding?.textViewMessage?.setText(getLocalized(userR.string.common_label_users_clean_waiting))
        }, { this.onError(it) })
    }

    internal fun onSuccess() {
        this.removeAllButton()

        this.binding?.viewLoader?.visibility = View.GONE
        this.binding?.textViewMessage?.setText(getLocalized(userR.string.common_label_users_clean_success))

        this.addButton(this.getLocalized(com.dorrodor.R.string.generic_close)) {
            this.dismiss()
        }
    }

    private fun onError(throwable: Throwable?) {
        // A null throwable, or one with no error label, gives null, so updateErrorUI shows the
        // default clean error text.
        this.updateErrorUI(throwable?.getJWErrorMessageLabel())
    }

    private fun onError(errorKey: String?) {
        // With a key, the message is the generic clean error label, a space, then the localized
        // key; a null key gives null and the default error text.
        this.updateErrorUI(errorKey?.let { this.getLocalized(com.dorrodor.R.string.common_label_clean_generic_error) + " " + this.getLocalized(it) })
    }

    /**
     * Every failure path ends here: the loader is hidden, the error view is shown, and close is
     * the only button left.
     */
    private fun updateErrorUI(errorMessage: String?) {
        this.removeAllButton()

        this.binding?.viewLoader?.visibility = View.GONE
        this.binding?.viewError?.visibility = View.VISIBLE

        this.binding?.textViewMessage?.setText(errorMessage ?: getLocalized(userR.string.common_label_users_clean_error))

        this.addButton(this.getLocalized(com.dorrodor.R.string.generic_close)) {
            this.dismiss()
        }
    }


    companion object {

        /**
         * Stores the access point as a JSON string under the same key the lazy accessPoint reads
         * back.
         */
        fun getInstance(accessPoint: AccessPoint): CleanDeviceWhitelistFragment {
            val fragment = CleanDeviceWhitelistFragment()

            val args = Bundle()
            args.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            fragment.arguments = args

            return fragment
        }
    }
}
