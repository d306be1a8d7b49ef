/*
 * Runs a dialog for editing one installer's settings in an organization, turning each toggle the
 * view model reports into a confirm-then-save step. The view model keeps paired initial or
 * original values beside the current ones. A change prompts only while the two differ. A confirmed
 * save copies current into initial, and a cancel or failure copies initial back into current.
 * Demotion and promotion hide the scroll view behind a child desync or sync fragment, whose
 * buttons take over the dialog's button bar through reloadButtons. A parent implementing Listener
 * is asked to reload its installers once something was saved.
 */
package com.dorrodor.organization.details.installers.organization_installer_settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.view.DesyncInstallerOrganizationFragment
import com.dorrodor.accesspoint.view.SyncAccessPointOrganizationFragment
import com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.OrganizationInstallerSettingsFragmentBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * The view model is built with this fragment as its listener (see newInstance), so the toggles
 * bound in the layout call back into the on… methods below.
 */
class OrganizationInstallerSettingsFragment : SCDialogFragment(), OrganizationInstallerSettingsViewModel.Listener {

    //region Attributes

    lateinit var viewModel: OrganizationInstallerSettingsViewModel

    /**
     * Set in getContentView and cleared in onDestroyView; asynchronous callbacks read it with ?.
     * so a result that arrives after the view is gone finds null instead of a stale view.
     */
    internal var binding: OrganizationInstallerSettingsFragmentBinding? = null

    /**
     * Set by finalizeSave after any successful save, including purchase permissions; the Close
     * button uses it to decide whether the parent must reload.
     */
    private var didSomeChange: Boolean = false
    /**
     * Held only between onAttach and onDetach, so reload requests made outside that window are
     * skipped.
     */
    private var installerListener: Listener? = null;

    //region Overrides

    override val title get() = getLocalized(R.string.organization_installerSettings_title);

    /**
     * Fractions of the screen the dialog takes; smartphone installer builds get 0.95 on both axes,
     * other builds 0.8 wide and 0.9 tall, fixed when the fragment is constructed.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isInstallerForSmartphone())
            0.95f
        else
            0.8f

    override val screenSizeRationH: Float =
        if (!AvailableFeaturesChecker.isInstallerForSmartphone())
            0.9f
        else
            0.95f

    //endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the parent does not implement Listener, and
        // every reloadInstallers call is then skipped.
        installerListener = parentFragment as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        installerListener = null
    }

    //endregion

    //region Life cycle

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        val binding = OrganizationInstallerSettingsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // The layout binds to the view model, which is why viewModel must be set before the view
        // is inflated.
        binding.viewModel = viewModel

        // Builds the initial button bar; with no child fragment yet this is only the Close button.
        reloadButtons()

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Dropping the binding lets late callbacks see null containers instead of touching a
        // destroyed view.
        this.binding = null
    }

    //endregion

    //region Overrides OrganizationInstallerSettingsViewModel.Listener

    override fun onCanSeeEnterpriseData(enable: Boolean) {

        // Prompts only for a real change. Example: saved value true, user turns it off, so enable
        // is false and the "not visible" message shows. Yes saves and initial becomes false; No
        // puts the toggle back to true.
        if (viewModel.initialCanSeeEnterpriseData != viewModel.canSeeEnterpriseData) {
            showOkAlertDialog(
                if (enable) R.string.common_organization_enterpriseVisibleForInstaller_message
                else R.string.common_organization_enterpriseNotVisibleForInstaller_message,
                R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        // A null automations flag makes save copy the current canSeeEnterpriseData
                        // into its initial value without forcing it.
                        save(null, false)
                    }

                    // Writing the opposite of enable returns the toggle to its saved state, since
                    // the dialog only appears when current differs from initial.
                    override fun dialogCallBackNegative() {
                        val inviseDisplayOrgInfo = enable.not()

                        viewModel.canSeeEnterpriseData = inviseDisplayOrgInfo
                    }
                },
                true
            )
        }

    }

    override fun onSetManageServices(enable: Boolean) {

        // Same confirm pattern as the enterprise toggle, but the purchase flags are saved through
        // savePurchasePermission, which keeps its own original values.
        if (viewModel.originalManageServices != viewModel.manageServices) {
            showOkAlertDialog(
                if (enable) R.string.common_organization_permissionPurchaseManageServiceEnable_message
                else R.string.common_organization_permissionPurchaseManageServiceDisable_message,
                R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        savePurchasePermission()
                    }

                    override fun dialogCallBackNegative() {
                        val manageServices = enable.not()

                        viewModel.manageServices = manageServices
                    }
                },
                true
            )
        }

    }

    override fun onSetBuyServices(enable: Boolean) {

        // Shares savePurchasePermission with manage services, so one save sends both purchase
        // flags if either differs from its original.
        if (viewModel.originalBuyServices != viewModel.buyServices) {
            showOkAlertDialog(
                if (enable) R.string.common_organization_permissionPurchaseBuyServiceEnable_message
                else R.string.common_organization_permissionPurchaseBuyServiceDisable_message,
                R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        savePurchasePermission()
                    }

                    override fun dialogCallBackNegative() {
                        val buyServices = enable.not()

                        viewModel.buyServices = buyServices
                    }
                },
                true
            )
        }

    }

    override fun onSetIsAdmin(enable: Boolean) {

        // Promote and syncAll here - Demote desync all here
        if (viewModel.initialIsAdmin != viewModel.isAdmin) {
            // isAdmin is already false here, so the user is being demoted from manager to basic.
            if (viewModel.isAdmin.not()) { // From Manager to Basic

                // Preloads the edited user's desync list behind a progress dialog. On error, or if
                // the view is gone, the selections are restored and an error shown (an empty
                // message when there is no error object). Otherwise the desync child is shown.
                // Progress is hidden in both branches.
                fun loadAndPresentDesyncInstaller(isAllowedToSeeAutomations: Boolean) {

                    showProgressDialog()

                    DesyncInstallerOrganizationViewModel.preload(viewModel.user.userId) { list, error ->

                        val desyncContainer = binding?.desyncContainer

                        if (error != null || desyncContainer == null) {

                            restoreInitialSelections()

                            showOkAlertDialog(
                                message = error?.getJWErrorMessageLabel()
                                    ?: "",
                                title = getLocalized(R.string.generic_error)
                            )
                        }
                        else {
                            val containerId = desyncContainer.id
                            val desyncFragment = DesyncInstallerOrganizationFragment.newInstance(true, list)
                            // The field must be set before configureDesyncFragment and
                            // reloadButtons, which both read it to set up the child and take its
                            // buttons.
                            this.desyncFragment = desyncFragment

                            configureDesyncFragment(isAllowedToSeeAutomations)

                            binding?.scrollView?.visibility = View.GONE
                            desyncContainer.visibility = View.VISIBLE
                            pushChild(
                                containerResId = containerId,
                                desyncFragment,
                                tag = desyncFragment::class.java.name
                            )

                            reloadButtons()
                        }
                        hideProgressDialog()
                    }
                }

                // The dialog cannot be cancelled, so one of three buttons decides: Yes and No both
                // go on to demotion, passing whether automations and sites stay visible, while
                // Cancel undoes the toggle.
                val builder = AlertDialog.Builder(requireContext())

                builder.setCancelable(false)
                builder.setTitle(JWLocalizer.get(R.string.common_label_DEGRADES_TO_BASIC, activity));
                builder.setMessage(JWLocalizer.get(R.string.common_organization_installer_automationsAndSites_visibility, activity));

                builder.setPositiveButton(JWLocalizer.get(R.string.generic_yes, activity)) { dialog, _ ->
                    dialog.dismiss();
                    loadAndPresentDesyncInstaller(true)
                }

                builder.setNegativeButton(JWLocalizer.get(R.string.generic_no, activity)) { dialog, _ ->
                    dialog.dismiss();
                    loadAndPresentDesyncInstaller(false)
                }

                builder.setNeutralButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialog, _ ->
                    dialog.dismiss();
                    restoreInitialSelections()
                }

                builder.create().show()
            }
            else { // From Basic to Manager
                // Promotion is saved before the sync screen appears. Passing true makes both
                // canSeeEnterpriseData values true, and the sync child is shown only from save's
                // success callback.
                showOkAlertDialog(
                    R.string.organization_promoteToAdmin_message,
                    R.string.generic_warning,
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            save(true, false) {
                                // A null container means the view was destroyed while the save was
                                // running.
                                val syncContainer = binding?.syncContainer

                                if (syncContainer != null) {
                                    val containerId = syncContainer.id
                                    val syncFragment = SyncAccessPointOrganizationFragment.newInstance(skipConfirm = true)
                                    this@OrganizationInstallerSettingsFragment.syncFragment = syncFragment

                                    configureSyncFragment()

                                    binding?.scrollView?.visibility = View.GONE
                                    syncContainer.visibility = View.VISIBLE
                                    pushChild(
                                        containerResId = containerId,
                                        syncFragment,
                                        tag = syncFragment::class.java.name
                                    )

                                    reloadButtons()
                                }
                                else {

                                    // Resync error, return
                                    viewModel.isAdmin = viewModel.initialIsAdmin

                                    showOkAlertDialog(
                                        message = getLocalized(R.string.error_generic_message),
                                        title = getLocalized(R.string.generic_error)
                                    )
                                }
                            }
                        }

                        override fun dialogCallBackNegative() {
                            // Cancelling resets both the admin flag and enterprise visibility to
                            // their saved values.
                            restoreInitialSelections()
                        }
                    },
                    true
                )
            }
        }

    }

    /**
     * With the business model available there are three choices: Yes deletes purchase info and
     * then transfers, No transfers without deleting, Cancel closes. Otherwise only Yes, which
     * transfers, and Cancel are offered.
     */
    override fun onTransferOwnerShip() {
        val builder = AlertDialog.Builder(activity as SCActivity)

        builder.setTitle(JWLocalizer.get(R.string.generic_warning, activity));

        if (AvailableFeaturesChecker.isBusinessModelAvailable()) {
            builder.setMessage(JWLocalizer.get(R.string.common_label_TRANSFER_ORGANIZATION_OWNERSHIP_DELETE_PURCHASE_INFO_message, activity));

            builder.setPositiveButton(JWLocalizer.get(R.string.generic_yes, activity)){ dialog, _ ->
                dialog.dismiss();
                doCallDeletePurchaseInfo()
            }

            builder.setNegativeButton(JWLocalizer.get(R.string.generic_no, activity)) { dialog, _ ->
                dialog.dismiss()
                doCallTransferOwnerShip()
            }

            builder.setNeutralButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialog, _ ->
                dialog.dismiss()
            }
        }
        else {
            builder.setMessage(JWLocalizer.get(R.string.common_label_TRANSFER_ORGANIZATION_OWNERSHIP_message, activity))

            builder.setPositiveButton(JWLocalizer.get(R.string.generic_yes, activity)){ dialog, _ ->
                dialog.dismiss()
                doCallTransferOwnerShip()
            }

            builder.setNeutralButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialog, _ ->
                dialog.dismiss()
            }
        }

        val dialog = builder.create()

        dialog.show()
    }

    //endregion

    //region Methods

    private fun doCallDeletePurchaseInfo() {
        // The transfer starts only after the purchase info is deleted successfully. A failure
        // shows the error label or a delete-specific fallback message.
        showProgressDialog()

        viewModel.deletePurchaseInfo { success, error ->
            hideProgressDialog()

            if (success.not()) {

                showOkAlertDialog(
                    message = error?.getJWErrorMessageLabel()
                        ?: getLocalized(R.string.common_label_DELETE_PURCHASE_INFO_message_error),
                    title = getLocalized(R.string.generic_error)
                )
            }
            else {
                doCallTransferOwnerShip()
            }
        }
    }

    private fun doCallTransferOwnerShip() {
        showProgressDialog()

        // On success the progress dialog stays up through updateUser and is hidden only once the
        // refreshed user has been handled.
        viewModel.transferOwnerShip { success, error ->

            if (success.not()) {
                hideProgressDialog()

                showOkAlertDialog(
                    message = error?.getJWErrorMessageLabel()
                        ?: getLocalized(R.string.common_label_TRANSFER_ORGANIZATION_OWNERSHIP_message_error),
                    title = getLocalized(R.string.generic_error)
                )
            }
            else {
                // A non-null refreshed user is marked configured and stored in settings. The
                // success message is shown even when the user comes back null.
                viewModel.updateUser { user ->

                    if (user != null) {
                        val settings = this.settings

                        user.configured = true

                        settings.user = user
                    }

                    hideProgressDialog()

                    showOkAlertDialog(
                        R.string.common_label_TRANSFER_ORGANIZATION_OWNERSHIP_message_success,
                        R.string.generic_success,
                        object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                // Confirming success reloads the parent's list and closes this
                                // dialog, since the edited relationship has changed.
                                installerListener?.reloadInstallers()

                                dismiss()
                            }

                            override fun dialogCallBackNegative() {
                            }
                        },
                        false
                    )
                }
            }
        }
    }

    //endregion

    //region Sync Fragment

    private var syncFragment: SyncAccessPointOrganizationFragment? = null

    /**
     * Dismissing the sync child restores the selections, while proceeding only removes it, because
     * the promotion was saved before the child was pushed.
     */
    internal fun configureSyncFragment() {

        // Undoes the pushChild steps. The field is cleared before reloadButtons so the bar falls
        // back to Close instead of showing the child's buttons again.
        fun removeFragment() {
            binding?.syncContainer?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
            removeChild(syncFragment)
            syncFragment = null

            reloadButtons()
        }

        syncFragment?.setup(
            parentDialog = this,
            onDismiss = {
                restoreInitialSelections()
                removeFragment()
            },
            onProceed = {
                removeFragment()
            },
            automaticallyProceed = true,
            showWarning = false
        )
    }

    //endregion

    //region Desync Fragment

    private var desyncFragment: DesyncInstallerOrganizationFragment? = null

    /**
     * Unlike sync, the demotion is saved only when the desync child proceeds. Dismissing it
     * restores the selections without saving anything.
     */
    internal fun configureDesyncFragment(isAllowedToSeeAutomations: Boolean?) {

        fun removeFragment(save: Boolean) {
            binding?.desyncContainer?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
            if (save) {
                // Saves with the Yes/No answer, which save then writes into both
                // canSeeEnterpriseData values.
                save(isAllowedToSeeAutomations, false)
            }
            removeChild(desyncFragment)
            desyncFragment = null

            reloadButtons()
        }

        desyncFragment?.setup(
            parentDialog = this,
            onDismiss = {
                restoreInitialSelections()
                removeFragment(false)
            },
            onProceed = { removeFragment(true) },
            automaticallyProceed = true
        )
    }

    //endregion

    //region Save changes state & buttons

    private fun save(isAllowedToSeeAutomations: Boolean?, dismissPopup: Boolean, onSuccess: () -> Unit = {}) {

        // Progress is shown here and hidden in finalizeSave, which runs on both success and
        // failure.
        showProgressDialog()

        viewModel.save(isAllowedToSeeAutomations) { success, error ->
            if (success) {
                // Example: with isAllowedToSeeAutomations false, initialIsAdmin takes the new
                // isAdmin and both enterprise values become false. With null, the initial value
                // just copies the current one.
                viewModel.initialIsAdmin = viewModel.isAdmin

                if (isAllowedToSeeAutomations != null) {
                    viewModel.initialCanSeeEnterpriseData = isAllowedToSeeAutomations
                    viewModel.canSeeEnterpriseData = isAllowedToSeeAutomations
                }
                else {
                    viewModel.initialCanSeeEnterpriseData = viewModel.canSeeEnterpriseData
                }
            }
            else {
                // On failure the toggles return to their saved values before finalizeSave shows
                // the error.
                restoreInitialSelections()
            }

            finalizeSave(success, error)

            if (success) {

                // The dismiss, the parent reload and onSuccess run only after a successful save;
                // the callers in this class pass false for dismissPopup.
                if (dismissPopup) {
                    dismiss()
                }

                installerListener?.reloadInstallers()

                onSuccess()
            }
        }
    }

    private fun savePurchasePermission() {

        // No request, progress dialog or finalize step runs when neither purchase flag differs
        // from its original.
        if (viewModel.somePermissionPurchaseChange()) {

            viewModel.savePermissionPurchase { success, error ->
                if (!success) {
                    // Failure puts both purchase toggles back to their originals, and success
                    // makes the current values the new originals.
                    viewModel.buyServices = viewModel.originalBuyServices
                    viewModel.manageServices = viewModel.originalManageServices
                }
                else {
                    viewModel.originalBuyServices = viewModel.buyServices
                    viewModel.originalManageServices = viewModel.manageServices
                }

                finalizeSave(success, error)
            }

        }

    }

    /**
     * The shared end step for both save paths: it hides progress, then either shows the error
     * label (or a generic message) or records that something changed.
     */
    private fun finalizeSave(success: Boolean, error: Throwable?) {

        hideProgressDialog()

        if (!success) {

            showOkAlertDialog(
                message = error?.getJWErrorMessageLabel()
                    ?: getLocalized(R.string.error_generic_message),
                title = getLocalized(R.string.generic_error)
            )
        }
        else {
            didSomeChange = true
        }

    }

    /**
     * Resets only the admin and enterprise flags; purchase flags are reset by
     * savePurchasePermission itself.
     */
    private fun restoreInitialSelections() {
        viewModel.isAdmin = viewModel.initialIsAdmin

        viewModel.canSeeEnterpriseData = viewModel.initialCanSeeEnterpriseData
    }

    /**
     * One button set at a time: the dialog's buttons and both children's are cleared, then the
     * sync child's are shown, else the desync child's, else Close. The local copies let the
     * nullable fields be smart-cast.
     */
    internal fun reloadButtons() {

        removeAllButton()

        val desyncFragment = desyncFragment
        val syncFragment = syncFragment

        syncFragment?.removeButtons()
        desyncFragment?.removeButtons()

        if (syncFragment != null) {
            syncFragment.showButtons()
        }
        else if (desyncFragment != null) {
            desyncFragment.showButtons()
        }
        else {
            addNegativeButton(title = getLocalized(R.string.generic_close)) {

                // The parent reloads only if a save succeeded during this dialog's life.
                if (didSomeChange) {
                    installerListener?.reloadInstallers()
                }

                dismiss()
            }
        }
    }

    //endregion

    //region Companion object

    companion object {
        /**
         * Creates the fragment and its view model together, with the fragment passed in as the
         * view model's listener. viewModel is lateinit, so it has to be set as here before
         * getContentView runs.
         */
        fun newInstance(organizationId: String, user: User, loggedUser: User): OrganizationInstallerSettingsFragment {
            val fragment = OrganizationInstallerSettingsFragment()
            val viewModel = OrganizationInstallerSettingsViewModel(user, loggedUser, organizationId, fragment)

            fragment.viewModel = viewModel

            return fragment
        }
    }

    //endregion

    //region Listener

    interface Listener {
        /**
         * Called after a successful save, after a completed ownership transfer, and on Close when
         * didSomeChange is set.
         */
        fun reloadInstallers()
    }

    //endregion
}
