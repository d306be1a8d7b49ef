/*
 * Shows the whitelist of one access point for one whitelisted user, built on ModelMainFragment
 * with a child list fragment, a WhitelistAdapter and a WhitelistViewModel. getInstance stores both
 * models as JSON strings in the arguments, and the view model factory parses them back the first
 * time listViewModel is used. Delete and authorize actions from the adapter first pass through
 * checkForAuthorization, then through a device check for installers and end-user managers. Each
 * view model call shows a progress dialog, then either refreshes the list or shows an error alert.
 * Listeners are attached in onResume and cleared in onStop and onDestroy.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.checkDeviceAccessPoints
import com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser.AssignAccessRightEnduserFragment
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.users.adapter.WhitelistAdapter
import com.dorrodor.users.adapter.WhitelistAdapterListener
import com.dorrodor.users.viewmodel.WhitelistViewModel
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class WhitelistFragment : ModelMainFragment<WhitelistViewModel.WhitelistItem>(), WhitelistAdapterListener{

    companion object {
        /**
         * Both models are serialized with the shared Gson, and each JSON string is stored under a
         * key that listViewModel later reads with getString, so the keys "WhitelistedUser" and
         * "AccessPoint" must match in both places.
         */
        fun getInstance(user: WhitelistedUser, accessPoint: AccessPoint) : WhitelistFragment{
            val fragment = WhitelistFragment()
            val args = Bundle()
            args.putSerializable(
                "WhitelistedUser",
                SCBundleUtils.gson.toJson(user))
            args.putSerializable(
                "AccessPoint",
                SCBundleUtils.gson.toJson(accessPoint))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A plain anonymous instance, not obtained from a ViewModelProvider, so a new one exists for
     * each fragment instance; filtering is disabled below in any case.
     */
    override val viewModel: ModelFiltersViewModel<WhitelistViewModel.WhitelistItem> =
        object : ModelFiltersViewModel<WhitelistViewModel.WhitelistItem>() {}
    /**
     * Reuses the child fragment tagged "listFragment" if the child manager already holds one, for
     * example after recreation; otherwise it creates a new one.
     */
    override val listFragment: WhitelistListFragment by lazy {
        childFragmentManager.findFragmentByTag("listFragment")
                as? WhitelistListFragment ?: WhitelistListFragment()
    }
    /**
     * This factory block runs only when the view model is first created. It requires the arguments
     * set by getInstance: without them fromJson yields null and the !! below throws.
     */
    override val listViewModel: WhitelistViewModel by viewModels {
        val ap: AccessPoint? = SCBundleUtils.gson.fromJson(
            arguments?.getString("AccessPoint"),
            AccessPoint::class.java
        )
        val whitelistedUser: WhitelistedUser? = SCBundleUtils.gson.fromJson(
            arguments?.getString("WhitelistedUser"),
            WhitelistedUser::class.java
        )
        WhitelistViewModel.Companion.Factory(ap!!, whitelistedUser!!)
    }
    /**
     * The adapter shares listViewModel with this fragment, so both work on the same list state.
     */
    override val adapter: WhitelistAdapter by lazy {
        WhitelistAdapter(listViewModel)
    }
    override val isFilterEnabled: Boolean = false
    /**
     * Localized again on every read rather than cached.
     */
    override val title: String
        get() = JWLocalizer
            .get(R.string.common_label_TRUSTED_DEVICES, activity)
    override var hasMenu: Boolean = false



    /**
     * Only restores the back button when the host is an SCMenuLeftActivity; other hosts are left
     * unchanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // The adapter listener is cleared only in onDestroy, but the view model listener is
        // cleared in onStop. Between onStop and the next onResume, view model callbacks therefore
        // do not reach the list fragment.
        adapter.whitelistListener = this
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.whitelistListener = null
    }


    // las acciones sobre los items
    override fun onDelete(item: WhitelistViewModel.WhitelistItem) {
        // Runs only after the access point checker passes; the confirmation dialog then guards the
        // actual delete.
        checkForAuthorization {
            val removeBlock = {
                 showOkAlertDialog(R.string.trustedDevices_delete_message,
                        R.string.generic_warning,
                        object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                showProgressDialog()
                                // On success the list is reloaded; on failure the alert uses the
                                // exception's label, which is null when no exception is given.
                                // hideProgressDialog runs on both paths.
                                listViewModel.deleteItem(item) { result, ex ->
                                    if (result)
                                        listFragment.updateListView(true)
                                    else
                                        showOkAlertDialog(ex?.getJWErrorMessageLabel(),
                                            R.string.error_generic_message,
                                            R.string.generic_error)
                                    hideProgressDialog()
                                }
                            }

                            override fun dialogCallBackNegative() {}

                        }, true)
            }
            // Installers and end user managers need the access point device checked first
            if(!item.whitelistedUser.isInstaller() && !item.whitelistedUser.isEndUserManager()){
                // In the else branch removeBlock becomes the completion of
                // checkDeviceAccessPoints; if the activity is not an SCActivity, the safe call
                // skips it and nothing happens.
                removeBlock()
            } else {
                (activity as? SCActivity)?.checkDeviceAccessPoints(this.listViewModel.accessPoint.device, null, null,null,false, {removeBlock()})

            }
        }
    }

    /**
     * Follows the same path as onDelete, but without a confirmation dialog, so an installer or
     * end-user manager entry is added right after the device check.
     */
    override fun onAuthorize(item: WhitelistViewModel.WhitelistItem) {
        checkForAuthorization {
            val authorizationBlock = {
                showProgressDialog()
                listViewModel.addDeviceToWhitelist(item) { result, ex->

                    if (result)
                        listFragment.updateListView(true)
                    else
                        showOkAlertDialog(ex?.getJWErrorMessageLabel(),
                            R.string.error_generic_message,
                            R.string.generic_error)
                    hideProgressDialog()
                }
            }

            if(!item.whitelistedUser.isInstaller() && !item.whitelistedUser.isEndUserManager()){
                authorizationBlock()
            } else {
                (activity as? SCActivity)?.checkDeviceAccessPoints(this.listViewModel.accessPoint.device, null, null,null,false, {authorizationBlock()})

            }
        }
    }

    /**
     * Assigning and renewing differ only in the isRenew flag passed to the shared helper.
     */
    override fun onAssignAccessRight(item: WhitelistViewModel.WhitelistItem) {
        openAssignAccessRightFragment(item,false)
    }

    /**
     * Unlike delete and authorize, this skips checkForAuthorization and any device check; only the
     * confirmation dialog stands before the call.
     */
    override fun onRemoveAccessRight(item: WhitelistViewModel.WhitelistItem) {
        // mostrar popup para remover el acceso del usuario
        showOkAlertDialog (R.string.common_label_whitelist_message_remove_message,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    showProgressDialog()
                    listViewModel.removeAccessRight(item) {result, ex ->
                        if (result)
                            listFragment.updateListView(true)
                        else
                            showOkAlertDialog(ex?.getJWErrorMessageLabel(),
                                R.string.error_generic_message,
                                R.string.generic_error)
                        hideProgressDialog()
                    }
                }
                override fun dialogCallBackNegative() {}
            }, true)

    }

    override fun onRenewAccessRight(item: WhitelistViewModel.WhitelistItem) {
        openAssignAccessRightFragment(item,true)
    }

    /**
     * Builds the product and target mobile for the assign screen and pushes it into
     * frame_container.
     */
    private fun openAssignAccessRightFragment(
        item: WhitelistViewModel.WhitelistItem,
        isRenew: Boolean
    ) {
        val productCommon = SCProductCommon()
        val scService = item.uuidmAndPublicKey.scService
        // When the item has no scService, the type falls back to ACCESS_RIGHT, while
        // MobileToAssign still receives the null service.
        val serviceType = scService?.type ?: SCServiceType.ACCESS_RIGHT
        productCommon.type = serviceType
        val mobileToAssign =
            AssignAccessRightEnduserFragment.MobileToAssign(
                listViewModel.accessPoint.name,
                item.whitelistedUser.scId,
                item.uuidmAndPublicKey.uuidm,
                item.uuidmAndPublicKey.mobileName,
                item.uuidmAndPublicKey.scService)

        val fragment = AssignAccessRightEnduserFragment.getInstance(productCommon,isRenew, mobileToAssign)
        pushFragment(fragment, R.id.frame_container)
    }



    // Runs the access point checks before executing the given action
    private fun checkForAuthorization(unlock: (checker: AccessPointActionExecutorChecker) -> Unit) {
        // The password, confirmation, actuation warning and pair callbacks are empty and never
        // call proceed or successAction, so those checker requests produce no UI from this
        // fragment.
        val checker = AccessPointActionExecutorChecker(listViewModel.accessPoint, object : AccessPointActionExecutorChecker.Listener {
            override fun onPasswordRequired(
                checker: AccessPointActionExecutorChecker,
                accessPoint: AccessPoint,
                error: Int,
                successAction: (() -> Unit)?
            ) {

            }

            override fun askConfirmation(
                checker: AccessPointActionExecutorChecker,
                confirmationMessage: String,
                proceed: () -> Unit
            ) {
            }

            override fun onError(
                checker: AccessPointActionExecutorChecker,
                labelResId: Int,
                isWarning: Boolean
            ) {
                // The alert title depends on isWarning: generic_warning for warnings,
                // generic_error otherwise.
                showOkAlertDialog(labelResId,
                    if (isWarning) R.string.generic_warning else R.string.generic_error)
            }

            override fun showActuationWarning(
                checker: AccessPointActionExecutorChecker,
                proceed: () -> Unit
            ) {
            }

            override fun onPairNeeded(checker: AccessPointActionExecutorChecker) {
            }

            override fun onClickedOnButtonBluetooth(
                checker: AccessPointActionExecutorChecker,
                forAction: Boolean
            ) {
                val bluetoothAdapter = BluetoothUtils.bluetoothAdapter

                // Branch order matters. The rationale comes first, then the permission request,
                // then a missing adapter. For example, with permissions granted and an adapter
                // that is present but switched off, the enable-Bluetooth popup opens; with the
                // adapter on, the device-not-detected popup opens.
                when {
                    // Rational required
                    BluetoothUtils.isRationaleRequired(requireActivity()) ->
                        BluetoothUtils.showBleRationaleAlert(this@WhitelistFragment)

                    // Permissions Required
                    BluetoothUtils.isBlePermissionsRequired(context) ->
                        multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())

                    // Ble not available
                    bluetoothAdapter == null ->
                        openPopupDeviceNotDetect(forAction)

                    // Enable ble
                    !bluetoothAdapter.isEnabled ->
                        openPopupEnableBluetooth()

                    // Open popup device not detect
                    else ->

                        openPopupDeviceNotDetect(forAction)
                }

            }

        })
        // Shows the same alert as the listener's onError, so errors reported through either route
        // look identical.
        checker.onError = { labelResId, isWarning ->
            showOkAlertDialog(labelResId,
                if (isWarning) R.string.generic_warning else R.string.generic_error)
        }
        // The uuidm and reachability checks are enabled before check is called. check receives
        // listViewModel and the unlock block, which is given the checker.
        checker.setCheckUuidm()
        checker.setCheckReachable()
        checker.check(listViewModel,unlock)
    }



}
