/*
 * Shows and edits one intervention record for an access point: its service type, before and after
 * statuses, access point and component list, saved either as a draft or as a confirmed record.
 * getInstance builds the fragment and its InterventionDetailsViewModel together and hands the
 * fragment to the view model as date-error listener, component-layout listener and end-date
 * callback. onCreateView binds that view model to the layout and fills the spinners. Adding a
 * component runs through AddComponentFragment, which calls back into checkComponent and
 * addComponent here. The menu actions lead to save, and canGoBack holds the user on a draft or
 * pending record while it has unsaved edits.
 */
package com.dorrodor.intervention.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.R
import com.dorrodor.addaccesspoint.AddComponentListener
import com.dorrodor.addaccesspoint.view.AddComponentFragment
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.common.adapter.SCArrayWithColorAdapterItem
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.InterventionDetailsFragmentBinding
import com.dorrodor.intervention.viewmodel.InterventionComponentViewModel
import com.dorrodor.intervention.viewmodel.InterventionDetailsViewModel
import com.dorrodor.intervention.viewmodel.InterventionDetailsViewModel.TypeCheckDateIntervention
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.search.accesspoint.AccessPointSearchDialogFragment
import com.dorrodor.utils.Settings
import java.util.Locale

/**
 * The function type is put into effect by invoke, so the fragment itself can be passed as the view
 * model's listener for date-order errors.
 */
class InterventionDetailsFragment : SCGenericFragment(), InterventionComponentsLayout.InterventionComponentsListener,
    AddComponentListener, (Boolean, TypeCheckDateIntervention, TypeCheckDateIntervention) -> Unit {

    /**
     * Non-null only between onCreateView and onDestroyView; the spinner helpers return early when
     * it is null.
     */
    private var binding: InterventionDetailsFragmentBinding? = null

    /**
     * Set only by getInstance. A fragment rebuilt by the system through the no-argument constructor
     * leaves this unset and closes itself in onCreateView.
     */
    internal lateinit var viewModel: InterventionDetailsViewModel

    /**
     * Empty until getInstance has set the view model. A progressiveId that trims to "#-1" is
     * replaced by a space and the draft label; any other id is appended as is, so "#12" gives the
     * localized heading followed directly by "#12".
     */
    override val title: String get() {
         if (!::viewModel.isInitialized) return ""
         return getLocalized(R.string.accessPoint_details_maintenanceServices) +
                 (if (viewModel.progressiveId.trim() == "#-1") " " + JWLocalizer.get(R.string.common_label_interventions_draft, activity) else viewModel.progressiveId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            // Returning null gives the fragment no view, so none of the setup below runs on an
            // unset view model.
            popLastFragment()
            return null
        }

        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        // Without this, onCreateOptionsMenu is not called and the save-draft and confirm actions
        // never appear.
        setHasOptionsMenu(true)

        binding = InterventionDetailsFragmentBinding.inflate(inflater, container, false)

        // The spinner helpers read this.binding, so they have to run after the inflate above has
        // assigned it.
        binding?.let {
            it.viewModel = viewModel
            initServiceTypesSpinner()
            initStatusBeforeSpinner()
            initStatusAfterSpinner()
            hideProgressDialog()

            // This is true only when a user is stored, has a current role, and that role is an
            // installer but not an admin; otherwise it is false.
            val canAddAccessPoint = Settings.get(context).user?.let { user ->
                user.getCurrentRole()?.isOrganizationInstallerNotAdmin()
            } ?: false
            val searchDialogFragment = AccessPointSearchDialogFragment(
                allowOnlyParentAccessPoints = canAddAccessPoint)
            it.autoCompleteAccessPoint.setup(
                searchDialogFragment,
                false,
                childFragmentManager)
            // Pre-fills the search field with the access point the view model was created with,
            // which may be null.
            it.autoCompleteAccessPoint.setSelected(viewModel.accessPoint)
            // Registers this fragment as the layout's listener, so onItemsChanged and
            // onAddComponentClicked are reached from the component list.
            it.layoutComponents.init(this)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds an alert from two date fields. For example, isAfter true with END_INTERVENTION and
     * BEGIN_INTERVENTION fills the dateAfter template with the service-end label as dateType and
     * the service-begin label as otherDateType.
     */
    override fun invoke(isAfter: Boolean, type: TypeCheckDateIntervention, otherType: TypeCheckDateIntervention) {

        // The when has no else branch and covers all six date types, so a new enum value must get
        // a label here before this compiles.
        val getLabelForType = { dateType: TypeCheckDateIntervention ->
            when (dateType) {
                TypeCheckDateIntervention.BEGIN_TRAVEL_START -> JWLocalizer.get(R.string.maintenanceService_outwardBegin_name, activity)
                TypeCheckDateIntervention.END_TRAVEL_START -> JWLocalizer.get(R.string.maintenanceService_outwardEnd_name, activity)
                TypeCheckDateIntervention.BEGIN_INTERVENTION -> JWLocalizer.get(R.string.maintenanceService_serviceBegin_name, activity)
                TypeCheckDateIntervention.END_INTERVENTION -> JWLocalizer.get(R.string.maintenanceService_serviceEnd_name, activity)
                TypeCheckDateIntervention.BEGIN_TRAVEL_END -> JWLocalizer.get(R.string.maintenanceService_returnBegin_name, activity)
                TypeCheckDateIntervention.END_TRAVEL_END -> JWLocalizer.get(R.string.maintenanceService_returnEnd_name, activity)
            }
        }

        val label = getLabelForType(type)
        val otherLabel = getLabelForType(otherType)

        val message = if (isAfter) {
            JWLocalizer.get(R.string.date_error_dateAfter, activity, mapOf(
                "dateType" to label,
                "otherDateType" to otherLabel))
        } else {
            JWLocalizer.get(R.string.date_error_dateBefore, activity, mapOf(
                "dateType" to label,
                "otherDateType" to otherLabel))
        }

        showOkAlertDialog(message, getLocalized(R.string.date_invalidDate_title))
    }

    private fun initServiceTypesSpinner() {
        val binding = this.binding ?: return
        // Each service type becomes an item carrying its label and color resource, in
        // viewModel.serviceTypes order, so selectedServiceType is read as a position in that
        // order.
        binding.spinnerServiceType.setupWithColors(viewModel.serviceTypes.map { type ->
            return@map SCArrayWithColorAdapterItem(
                getLabelResId(type),
                null,
                getColorResId(type)
            )
        }, this)
        viewModel.selectedServiceType?.let {
            // Select after setup
            binding.spinnerServiceType.setSelection(it)
        }
    }

    private fun initStatusBeforeSpinner() {
        val binding = this.binding ?: return
        // One "other" entry is appended after the mapped statuses. With three statuses, positions
        // 0 to 2 are those statuses and position 3 is "other".
        binding.spinnerStatusBefore.setup(
            viewModel.serviceStatusesBefore.map { type ->
                getLocalized(getLabelResId(type))
            } + getLocalized(R.string.common_installationStatus_OTHER),
            this
        )
        viewModel.selectedServiceStatusBefore?.let {
            // Select after setup
            binding.spinnerStatusBefore.setSelection(it)
        }
    }

    private fun initStatusAfterSpinner() {
        val binding = this.binding ?: return
        // Same layout as the before-status list: the view model's statuses in order, then one
        // trailing "other" entry at index serviceStatusesAfter.size.
        binding.spinnerStatusAfter.setup(
            viewModel.serviceStatusesAfter.map { type ->
                getLocalized(getLabelResId(type))
            } + getLocalized(R.string.common_installationStatus_OTHER),
            this
        )
        viewModel.selectedServiceStatusAfter?.let {
            // Select after setup
            binding.spinnerStatusAfter.setSelection(it)
        }
    }

    override fun onItemsChanged(items: List<InterventionComponentViewModel>) {
        // Hands the layout's current list to the view model, which is what save works from.
        viewModel.setComponents(items)
    }

    override fun onAddComponentClicked() {
        runOnUiThread {
            // Components can be added only to a draft that is not pending; in every other state
            // the tap does nothing.
            if (viewModel.isDraft && !viewModel.isPending) {
                // The progress dialog covers the asynchronous type lookup and is hidden first
                // thing in its callback, for both outcomes.
                showProgressDialog()
                viewModel.getComponentTypesForAutomation { types ->
                    hideProgressDialog()

                    if (types.isNotEmpty()) {

                        // The manual-command option is offered only when at least one current
                        // component has the MOTOR type.
                        val showManualCommandComponentType = viewModel.components.any { it.component.type == AccessPointComponentDTO.Type.MOTOR }
                        AddComponentFragment.getInstance(
                            false,
                            null,
                            types,
                            showManualCommandComponentType,
                            true,
                            null,
                            this
                        ).show(childFragmentManager, "addComponent")
                    } else {
                        // An empty list of component types leaves nothing to pick, so a generic
                        // error is shown in place of the dialog.
                        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                    }
                }
            }
        }
    }

    override fun checkComponent(code: String, onlyProductCode: Boolean, onSuccess: (AccessPointComponentWithRecognizedTypeDTO?) -> Unit, onError: (Throwable) -> Unit) {
        // Both wrapped callbacks hide the progress dialog before passing the result or the error
        // on to the caller.
        showProgressDialog()
        viewModel.checkComponent(
            code = code,
            onlyProductCode = onlyProductCode,
            onSuccess = { result ->
                hideProgressDialog()
                onSuccess(result)
            },
            onError = { error ->
                hideProgressDialog()
                onError(error)
            }
        )
    }

    override fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        return viewModel.isComponentSerialNumberAlreadyUsed(serialNumber)
    }

    override fun addComponent(
        recognizedComponent: AccessPointComponentWithRecognizedTypeDTO,
        lastUnrecognizedCode: String?,
        selectedStep: AccessPointComponentDTO.Type,
        completion: (Throwable?) -> Unit
    ) {
        // The same draft-and-not-pending rule as onAddComponentClicked applies here.
        if (viewModel.isDraft && !viewModel.isPending) {
            // The new entry is marked INSERTED, not existing and new, and copies the view model's
            // draft and pending flags.
            val newComponent = InterventionComponentViewModel(
                InterventionDTO.ComponentDTO(recognizedComponent, selectedStep, InterventionDTO.ComponentInterventionType.INSERTED),
                isExisting = false, isNew = true, isDraft = viewModel.isDraft, isPending = viewModel.isPending)
            // The item is added to the layout and to the view model so that the visible list and
            // the saved list hold the same component.
            binding?.layoutComponents?.addItem(newComponent)
            viewModel.addComponent(newComponent)
            completion(null)
        }
    }

    override fun replaceComponent(oldComponent: AccessPointComponent, newComponent: AccessPointComponent?) {
        // nothing
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.install, menu)
        menu.findItem(R.id.done)?.let {
            it.title = getLocalized(R.string.common_label_intervention_saveDraft).uppercase(Locale.getDefault())
            it.setupStyle()
            // Save-draft shows only for a draft that is not pending, while confirm shows for any
            // draft or pending record; both are recomputed whenever the menu is invalidated.
            it.isVisible = viewModel.isDraft && !viewModel.isPending
        }
        menu.findItem(R.id.confirm)?.let {
            it.title = getLocalized(R.string.common_label_intervention_complete).uppercase(Locale.ROOT)
            it.setupStyle()
            it.isVisible = viewModel.isDraft || viewModel.isPending
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done action saves as a draft, and confirm saves with isConfirmPressed set to true.
        if (item.itemId == R.id.done) {
            save()
            return true
        } else if (item.itemId == R.id.confirm) {
            save(true)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun save(isConfirmPressed: Boolean = false) {
        // The future end date check runs first and only on confirm, so such a record never reaches
        // canSave or the save request.
        if (isConfirmPressed && viewModel.isEndDateAfterNow) {
            onFutureEndDate()
        } else if (!viewModel.canSave(isConfirmPressed)) {
            // A failed confirm asks for all missing fields, while a failed draft save asks only
            // for the access point.
            if (isConfirmPressed) {
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            } else {
                showOkAlertDialog(R.string.common_label_interventions_fillInAccessPoint, R.string.generic_warning)
            }
        } else {
            showProgressDialog()
            viewModel.save(requireContext(), isConfirmPressed,
                onSuccess = {
                    viewModel.didEditChecker.reset()
                    hideProgressDialog()
                    popLastFragment()
                },
                onError = { error ->
                    hideProgressDialog()
                    showOkAlertDialog(error, getLocalized(R.string.generic_error))
                })
        }
    }

    override fun canGoBack(): Boolean {
        // Finished records can always be left; drafts and pending records can be left only while
        // the edit tracker reports no changes.
        if (!viewModel.isDraft && !viewModel.isPending) {
            return true
        } else {
            return !viewModel.didEditChecker.hasEdited()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? SCMenuLeftActivity)?.restoreDrawerMenuButton()
    }

    override fun saveBeforeGoBack(completion: () -> Unit) {
        save()
    }

    override fun showSaveInBeforeGoBacPopup(): Boolean {
        // The save-before-leaving prompt is offered on the same condition that shows the
        // save-draft action.
        return viewModel.isDraft && !viewModel.isPending
    }

    /**
     * Reached from save on confirm and from the view model's end-date callback. A pending record
     * uses its own message template, and both templates name the service-end field.
     */
    internal fun onFutureEndDate() {
        val title = JWLocalizer.get(R.string.generic_warning, context)
        val dateTypeName = JWLocalizer.get(R.string.maintenanceService_serviceEnd_name, context)
        val message = JWLocalizer.get(if (viewModel.isPending) {
                R.string.date_error_futureEndDate_pending
            } else {
                R.string.date_error_futureEndDate
            },
            context,
            mapOf(
                "dateType" to dateTypeName
            )
        )

        showOkAlertDialog(message, title)
    }

    companion object {

        const val TAG = "InterventionDetailsFragment"

        /**
         * Both arguments are optional. The view model is assigned before the fragment is returned,
         * and that assignment is the state onCreateView and title test for.
         */
        fun getInstance(historyItem: Intervention? = null, accessPoint: AccessPoint? = null): InterventionDetailsFragment {
            val instance = InterventionDetailsFragment()
            instance.viewModel = InterventionDetailsViewModel(
                item = historyItem,
                itemAP = accessPoint,
                listener = instance,
                layoutComponentsListener = instance,
                dateEndCallBack = { statusHasChanged ->
                    if (!statusHasChanged) {
                        // The future end date warning is shown only when the callback reports that
                        // the status has not changed; the menu is refreshed in both cases so the
                        // visibility of the save-draft and confirm actions is recomputed.
                        instance.onFutureEndDate()
                    }

                    instance.activity?.invalidateOptionsMenu()
                }
            )

            // Called only after the view model has been assigned to the instance, because the
            // callbacks passed in above reach it through the instance.
            instance.viewModel.checkCustomInstallationStatuses()

            return instance
        }
    }
}
