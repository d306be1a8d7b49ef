/*
 * Backs a data-bound screen for creating or editing an intervention on an access point. The
 * constructor fixes the new, draft and pending flags from the given intervention, and the init
 * block then assigns accessPoint. The accessPoint setter rebuilds the components list from the
 * access point and the intervention's own components. Every date setter goes through
 * checkAllDates, which rejects a date that breaks the enum order of the six date slots and reports
 * the clash through listener. save builds a request from historyItem, refills
 * historyItem.components from the component view models, and calls the create or update service;
 * the result reaches the caller only through the onSuccess and onError callbacks.
 */
package com.dorrodor.intervention.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.JWCommonSDK
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.MandatoryComponentsCheckFailedErrorPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.components.DidEditChecker
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.getSelectedBy
import com.dorrodor.intervention.view.InterventionComponentsLayout
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.getJWErrorPayload
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime

/**
 * listener receives true as its first argument when the new date is after a slot that should come
 * later, and false when it is before a slot that should come earlier; the second argument is the
 * slot being set and the third the slot it clashed with.
 */
class InterventionDetailsViewModel(
    item: Intervention?,
    itemAP: AccessPoint? = null,
    private val listener: (
        warning: Boolean,
        typeChecked: TypeCheckDateIntervention,
        typeClashed: TypeCheckDateIntervention
    ) -> Unit,
    val layoutComponentsListener: InterventionComponentsLayout.InterventionComponentsListener,
    val dateEndCallBack: (Boolean) -> Unit
) : BaseObservable() {

    @get:Bindable
    val isNew: Boolean = item == null
    @get:Bindable
    val isDraft: Boolean = item == null || item.isDraft
    @get:Bindable
    val isPending: Boolean = item?.isPending ?: false
    /**
     * item!! is reached only when isNew is false, so item is non-null there.
     */
    @get:Bindable
    val isDraftOrPending: Boolean = isNew || item!!.isDraft || item.isPending

    /**
     * A blank Intervention stands in when item is null, so every later read of historyItem is
     * non-null.
     */
    private var _historyItem: Intervention = item ?: Intervention()
    @get:Bindable
    var historyItem: Intervention
        get() = _historyItem
        set(value) {
            // Only a value that differs by equals is stored, and notifyChange then refreshes every
            // binding, not just this one.
            if (_historyItem != value) {
                _historyItem = value
                notifyChange()
            }
        }

    /**
     * A progressiveId of 12 gives " #12", with the leading space kept; a null id gives an empty
     * string.
     */
    val progressiveId: String
        get() = if (historyItem.progressiveId == null) "" else " #${historyItem.progressiveId}"

    @get:Bindable
    var accessPoint: AccessPoint? = null
        set(value) {
            field = value
            // The list is cleared first, so each assignment replaces the components rather than
            // appending to them.
            components.clear()
            // In draft mode there is one entry per active access point component, and it takes its
            // action from the intervention component whose id equals the access point component's
            // scId.
            if (isDraft) {
                value?.let {
                    it.components?.filter {
                        it.isActive
                    }?.let {
                        it.forEach { apCompo ->

                            val action = historyItem.components.firstOrNull {
                                apCompo.scId == it.id
                            }?.action

                            // The first boolean is false only when the matching intervention
                            // component was marked INSERTED.
                            components.add(
                                InterventionComponentViewModel(
                                    InterventionDTO.ComponentDTO(apCompo.serialNumber
                                        ?: "", apCompo.model ?: "", apCompo.brand
                                        ?: "", apCompo.type, "", apCompo.scId, null, action, apCompo.recognizedComponentTypeId),
                                    action != InterventionDTO.ComponentInterventionType.INSERTED,
                                    true,
                                    isDraft,
                                    isPending
                                )
                            )
                        }
                    }
                }
                // Intervention components whose action is INSERTED are appended as entries of
                // their own, keyed by their own id.
                historyItem.components.filter { it.action == InterventionDTO.ComponentInterventionType.INSERTED }.map {
                    InterventionComponentViewModel(
                        InterventionDTO.ComponentDTO(
                            it.serialNumber
                                ?: "", it.model ?: "", it.brand ?: "", it.type, "", it.id, null, InterventionDTO.ComponentInterventionType.INSERTED, it.recognizedComponentTypeId
                        ),
                        false,
                        true,
                        isDraft,
                        isPending
                    )
                }.let {
                    components.addAll(it)
                }
                // This pass copies the intervention's action onto every entry with the same id;
                // entries without a match keep their current action.
                components.forEach { iv ->
                    historyItem.components.find {
                        it.id == iv.component.id
                    }?.let {
                        iv.component.action = it.action
                    }
                }
            } else {
                // Outside draft mode the list mirrors the intervention's components. When the
                // access point has a component with the same scId, its id, model, brand, type and
                // recognized type are written onto the intervention component in place, which
                // changes historyItem.components itself. The trailing let always yields iv, so
                // components without a match pass through unchanged.
                historyItem.components.forEach { iv ->

                    components.add(
                        InterventionComponentViewModel(
                            value?.components?.firstOrNull { it.scId == iv.id }?.let {

                                iv.id = it.scId
                                iv.model = it.model
                                iv.brand = it.brand
                                iv.type = it.type
                                // The id of recognizedType takes precedence over the plain
                                // recognizedComponentTypeId.
                                iv.recognizedComponentTypeId = (it.recognizedType?.id ?: it.recognizedComponentTypeId)

                                it
                            }.let {
                                iv
                            },
                            true,
                            false,
                            isDraft,
                            isPending
                        )
                    )
                }
            }
            // A full notifyChange also refreshes the derived bindables accessPointAddress,
            // siteClient and isAccessPointSelected.
            notifyChange()
        }

    val components: ArrayList<InterventionComponentViewModel> =
        ArrayList()

    /**
     * onDidEdit is called on it whenever setComponents or addComponent changes the list.
     */
    val didEditChecker = DidEditChecker()

    /**
     * Initializers run in declaration order, so this block must stay below components; the
     * accessPoint setter uses that list.
     */
    init {
        // A draft uses the access point passed in; any other intervention uses its own stored
        // access point, after mapping it to details.
        accessPoint = if (isDraft) itemAP else historyItem.accessPoint?.toAccessPointDetails()
    }

    /**
     * This is computed once, right after init, and later changes to accessPoint do not update it.
     * Example: a new intervention with no itemAP gives a null accessPoint, isDraft true and
     * isPending false, so the result is true.
     */
    val canSelectAccessPoint: Boolean =
        (accessPoint == null || historyItem.isDraft) && isDraft && !isPending
    var accessPoints: List<AccessPoint> = emptyList()

    var serviceTypes: Array<InterventionDTO.InterventionType> = InterventionDTO.InterventionType.values()
    var serviceStatusesBefore: Array<InterventionDTO.InstallationStatus> = InterventionDTO.InstallationStatus.values()
    /**
     * Only these two statuses can be chosen for after the intervention, while the before list
     * offers every status.
     */
    var serviceStatusesAfter: Array<InterventionDTO.InstallationStatus> = arrayOf(
        InterventionDTO.InstallationStatus.WORKING,
        InterventionDTO.InstallationStatus.STOPPED_BLOCKED
    )

    /**
     * When this is true, selectedServiceStatusBefore reports an index one past the last status.
     */
    @get:Bindable
    var isCustomInstallationStatusBeforeEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.customInstallationStatusBeforeEnabled)
        }

    private var _customInstallationStatusBefore: String = ""
    @get:Bindable
    var customInstallationStatusBefore: String
        get() = _customInstallationStatusBefore
        set(value) {
            _customInstallationStatusBefore = value
            // Empty text is stored as null, so canSave counts it as no custom status.
            historyItem.customInstallationStatusBefore = value.ifEmpty { null }
        }

    @get:Bindable
    var isCustomInstallationStatusAfterEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.customInstallationStatusAfterEnabled)
        }

    private var _customInstallationStatusAfter: String = ""
    @get:Bindable
    var customInstallationStatusAfter: String
        get() = _customInstallationStatusAfter
        set(value) {
            _customInstallationStatusAfter = value
            historyItem.customInstallationStatusAfter = value.ifEmpty { null }
        }

    /**
     * The date fields are parsed from historyItem's strings once, at construction; assigning a new
     * historyItem later does not reload them.
     */
    private var _travelOutwardBegin: DateTime? =
        historyItem.travelOutward.begin?.toDateTime()
    @get:Bindable
    var travelOutwardBegin: DateTime?
        get() = _travelOutwardBegin
        set(value) {
            // If checkAllDates returns null, because the date was null or clashed, neither the
            // string nor the backing field changes. The notification still fires, so the view
            // shows the previous value again.
            checkAllDates(
                value,
                TypeCheckDateIntervention.BEGIN_TRAVEL_START
            )?.let {
                historyItem.travelOutward.begin = it.toString()
                _travelOutwardBegin = it
            }
            notifyPropertyChanged(BR.travelOutwardBegin)
        }

    private var _travelOutwardEnd: DateTime? =
        historyItem.travelOutward.end?.toDateTime()
    @get:Bindable
    var travelOutwardEnd: DateTime?
        get() = _travelOutwardEnd
        set(value) {
            checkAllDates(
                value,
                TypeCheckDateIntervention.END_TRAVEL_START
            )?.let {
                historyItem.travelOutward.end = it.toString()
                _travelOutwardEnd = it
            }
            notifyPropertyChanged(BR.travelOutwardEnd)
        }

    private var _dateBegin: DateTime? =
        historyItem.dateBegin?.toDateTime()
    @get:Bindable
    var dateBegin: DateTime?
        get() = _dateBegin
        set(value) {
            checkAllDates(
                value,
                TypeCheckDateIntervention.BEGIN_INTERVENTION
            )?.let {
                historyItem.dateBegin = it.toString()
                _dateBegin = it
            }
            notifyPropertyChanged(BR.dateBegin)
        }

    private var _dateEnd: DateTime? = historyItem.dateEnd?.toDateTime()
    @get:Bindable
    var dateEnd: DateTime?
        get() = _dateEnd
        set(value) {
            checkAllDates(
                value,
                TypeCheckDateIntervention.END_INTERVENTION
            )?.let {
                historyItem.dateEnd = it.toString()
                _dateEnd = it
                // isEndDateAfterNow and the callback always carry opposite values; an end date in
                // the past passes true to dateEndCallBack.
                isEndDateAfterNow = it.isAfterNow
                dateEndCallBack(!it.isAfterNow)
            }
            notifyPropertyChanged(BR.dateEnd)
        }

    private var _travelReturnBegin: DateTime? =
        historyItem.travelReturn.begin?.toDateTime()
    @get:Bindable
    var travelReturnBegin: DateTime?
        get() = _travelReturnBegin
        set(value) {
            checkAllDates(
                value,
                TypeCheckDateIntervention.BEGIN_TRAVEL_END
            )?.let {
                historyItem.travelReturn.begin = it.toString()
                _travelReturnBegin = it
            }
            notifyPropertyChanged(BR.travelReturnBegin)
        }

    private var _travelReturnEnd: DateTime? =
        historyItem.travelReturn.end?.toDateTime()
    @get:Bindable
    var travelReturnEnd: DateTime?
        get() = _travelReturnEnd
        set(value) {
            checkAllDates(
                value,
                TypeCheckDateIntervention.END_TRAVEL_END
            )?.let {
                historyItem.travelReturn.end = it.toString()
                _travelReturnEnd = it
            }
            notifyPropertyChanged(BR.travelReturnEnd)
        }

    /**
     * Clearing the selection clears accessPoint. Otherwise the full details are fetched by scId;
     * if that call fails, the selected item is used when it is an AccessPoint, and null is used
     * when it is not.
     */
    val onAccessPointSelectedListener =
        object : HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                if (selectedItem == null) {
                    accessPoint = null
                } else {
                    handleCall(
                        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(
                            selectedItem.scId!!
                        ),
                        {
                            accessPoint = (it.item as AccessPointDetailsDTO).toAccessPointDetails()
                        },
                        {
                            accessPoint = selectedItem as? AccessPoint
                        }
                    )
                }
            }
        }

    /**
     * Only the dateEnd setter writes this value, so it stays false until an end date is accepted.
     */
    var isEndDateAfterNow: Boolean = false

    /**
     * The maintainer stored on the intervention takes precedence; without one, the logged-in user
     * from Settings is used.
     */
    private fun getMaintainer(context: Context): User? {
        return historyItem.maintainer ?: Settings.get(context).user
    }

    fun getMaintainerName(context: Context): String? {
        return getMaintainer(context)?.fullName
    }

    fun getMaintainerEmail(context: Context): String? {
        return getMaintainer(context)?.email
    }

    /**
     * Visibility depends on the logged-in user's current role, not on the intervention's
     * maintainer; with no user or no role it is false.
     */
    fun isMaintainerRowVisible(context: Context): Boolean {
        return Settings.get(context).user?.getCurrentRole()?.isOrganization() ?: false
    }

    // Returns newDate, or null after notifying the listener when it breaks the chronological order of the other dates
    private fun checkAllDates(
        newDate: DateTime?,
        type: TypeCheckDateIntervention
    ): DateTime? {
        // A null date is refused outright, so the setters never store a null.
        if (newDate == null) {
            return null
        }
        // Enum comparison follows declaration order. A slot declared after type must not be
        // earlier than newDate, and one declared before it must not be later; the slot equal to
        // type is skipped. Example: setting BEGIN_INTERVENTION to 10:00 while END_INTERVENTION is
        // 09:00 calls listener(true, BEGIN_INTERVENTION, END_INTERVENTION) and returns null. Equal
        // times pass. Checking stops at the first clash, so only one clash is reported.
        TypeCheckDateIntervention.values().forEach {
            val date = when (it) {
                TypeCheckDateIntervention.BEGIN_TRAVEL_START -> travelOutwardBegin
                TypeCheckDateIntervention.END_TRAVEL_START -> travelOutwardEnd
                TypeCheckDateIntervention.BEGIN_INTERVENTION -> dateBegin
                TypeCheckDateIntervention.END_INTERVENTION -> dateEnd
                TypeCheckDateIntervention.BEGIN_TRAVEL_END -> travelReturnBegin
                TypeCheckDateIntervention.END_TRAVEL_END -> travelReturnEnd
            }
            if (date != null) {
                if (type < it) {
                    if (newDate.isAfter(date)) {
                        listener(true, type, it)
                        return null
                    }
                } else if (type > it) {
                    if (newDate.isBefore(date)) {
                        listener(false, type, it)
                        return null
                    }
                }
            }
        }
        return newDate
    }

    @get:Bindable
    val accessPointAddress: String
        get() = accessPoint?.addressString ?: ""

    @get:Bindable
    val siteClient: String?
        get() = accessPoint?.site?.clientFullName

    @get:Bindable
    val isAccessPointSelected: Boolean
        get() = accessPoint != null

    /**
     * getSelectedBy turns the stored type into a position in serviceTypes; with no type set the
     * result is null.
     */
    val selectedServiceType: Int?
        get() = historyItem.interventionType?.let {
            serviceTypes.getSelectedBy(it)
        }
    /**
     * In custom mode the position is the list size, for example 2 for the after list.
     * setInstallationStatusBefore and setInstallationStatusAfter read any out-of-range position
     * back as custom mode, so the two stay consistent.
     */
    val selectedServiceStatusBefore: Int?
        get() = if (isCustomInstallationStatusBeforeEnabled)
            serviceStatusesBefore.size
        else historyItem.installationStatusBefore?.let {
            serviceStatusesBefore.getSelectedBy(it)
        }
    val selectedServiceStatusAfter: Int?
        get() = if (isCustomInstallationStatusAfterEnabled)
            serviceStatusesAfter.size
        else historyItem.installationStatusAfter?.let {
            serviceStatusesAfter.getSelectedBy(it)
        }

    /**
     * position must be within accessPoints, or the index lookup throws.
     */
    fun setAccessPoint(position: Int) {
        accessPoint = accessPoints[position]
    }

    fun setInterventionType(position: Int) {
        historyItem.interventionType = serviceTypes[position]
    }

    /**
     * Intended to run after historyItem is loaded. It only switches custom mode on, never off. It
     * also writes the texts back through their setters, which turns empty text into null.
     */
    fun checkCustomInstallationStatuses() {
        historyItem.customInstallationStatusBefore?.let {
            isCustomInstallationStatusBeforeEnabled = true
        }
        historyItem.customInstallationStatusAfter?.let {
            isCustomInstallationStatusAfterEnabled = true
        }
        customInstallationStatusBefore = historyItem.customInstallationStatusBefore ?: ""
        customInstallationStatusAfter = historyItem.customInstallationStatusAfter ?: ""
    }

    fun setInstallationStatusBefore(position: Int) {
        // getOrNull sends any out-of-range position, such as the list size, to the custom branch.
        // That branch drops the enum status but keeps the custom text that was typed.
        serviceStatusesBefore.getOrNull(position)?.let {
            historyItem.installationStatusBefore = it
            isCustomInstallationStatusBeforeEnabled = false
            customInstallationStatusBefore = ""
        } ?: also {
            historyItem.installationStatusBefore = null
            isCustomInstallationStatusBeforeEnabled = true
        }
    }

    fun setInstallationStatusAfter(position: Int) {
        serviceStatusesAfter.getOrNull(position)?.let {
            historyItem.installationStatusAfter = it
            isCustomInstallationStatusAfterEnabled = false
            customInstallationStatusAfter = ""
        } ?: also {
            historyItem.installationStatusAfter = null
            isCustomInstallationStatusAfterEnabled = true
        }
    }

    /**
     * Confirming requires an access point, a type, a before and an after status (enum or custom),
     * a true result from all three isDateEmpty checks, and every component valid. Saving without
     * confirming needs only an access point.
     */
    fun canSave(isConfirmPressed: Boolean): Boolean = if (isConfirmPressed) {
        (accessPoint != null && historyItem.interventionType != null &&
                (historyItem.installationStatusBefore != null || historyItem.customInstallationStatusBefore != null) &&
                (historyItem.installationStatusAfter != null || historyItem.customInstallationStatusAfter != null)) &&
                historyItem.isDateEmpty() &&
                historyItem.travelOutward.isDateEmpty() &&
                historyItem.travelReturn.isDateEmpty() &&
                components.all { it.isValid }
    } else {
        accessPoint != null
    }

    fun save(
        context: Context,
        isConfirmPressed: Boolean,
        onSuccess: () -> Unit,
        onError: (message: String) -> Unit
    ) {
        // Without an access point, the request is built with an empty access point id.
        val request = historyItem.toRequest(
            JWCommonSDK.getInstance().delegate.userId,
            accessPoint?.scId ?: ""
        )

        // historyItem.components is rebuilt from the entries that have an action. A pending
        // intervention is left with an empty list.
        historyItem.components.clear()
        if (!isPending) {
            components.filter {
                it.component.action != null
            }.forEach {
                historyItem.components.add(it.component)
            }
        }
        // Confirming clears the draft flag. The pending flag is set only for interventions that
        // were already pending.
        request.draft = !isConfirmPressed
        if (isPending) {
            request.pending = !isConfirmPressed
        }

        // A new intervention is created; any other is updated by historyItem.id, which must be
        // non-null or !! throws.
        handleCall(
            if (isNew) {
                JWServicesFactory.AccessAutomation.interventionService.createIntervention(
                    request
                )
            } else {
                JWServicesFactory.AccessAutomation.interventionService.updateIntervention(
                    historyItem.id!!, request
                )
            },
            {
                // A response that arrives without status OK is still reported to the caller, as
                // the generic error message.
                if (it.status == Response.Status.OK) {
                    onSuccess()
                } else {
                    onError(JWLocalizer.get(R.string.error_generic_message, context))
                }
            },
            { e ->
                e.getJWErrorMessageLabel()?.let { errorMessage ->
                    var appendMessage = errorMessage
                    // isCamera is true when any entry has type MOTOR, and it is passed to getLabel
                    // for each listed component.
                    val isCamera = components.any {
                        it.component.type == AccessPointComponentDTO.Type.MOTOR
                    }
                    (e.getJWErrorPayload() as? MandatoryComponentsCheckFailedErrorPayload)?.let {
                        // For a mandatory-components payload, each listed component adds a bullet
                        // line with its upper-cased type label and serial number, for example "\n•
                        // LABEL: SN1".
                        it.details?.forEach {
                            appendMessage += "\n\u2022 ${
                                it.type.getLabel(
                                    context,
                                    isCamera
                                ).uppercase()
                            }: ${it.serialNumber}"
                        }
                    }
                    onError(appendMessage)
                } ?: also {
                    // An error that has no message label falls back to the generic message.
                    onError(JWLocalizer.get(R.string.error_generic_message, context))
                }
            }
        )
    }

    /**
     * Both references point to the same list; it is emptied and refilled, and the edit is then
     * recorded.
     */
    fun setComponents(components: List<InterventionComponentViewModel>) {
        this.components.clear()
        this@InterventionDetailsViewModel.components.addAll(components)
        didEditChecker.onDidEdit()
    }

    fun addComponent(component: InterventionComponentViewModel) {
        components.add(component)
        didEditChecker.onDidEdit()
    }

    /**
     * The caller always gets exactly one callback. Without an access point scId, or when the call
     * fails, that callback receives an empty list.
     */
    fun getComponentTypesForAutomation(onSuccess: (List<AccessPointComponentDTO.Type>) -> Unit) {
        accessPoint?.scId?.let {
            handleCall(
                JWServicesFactory.AccessAutomation.accessPointService.getComponentTypesForAutomation(
                    it
                ),
                { response ->
                    onSuccess(
                        response.items.mapNotNull {
                            // Names from the response are matched exactly against the enum names,
                            // and names with no match are dropped.
                            AccessPointComponentDTO.Type.values().find { type ->
                                type.name == it
                            }
                        }
                    )
                },
                { onSuccess(emptyList()) }
            )
        } ?: also {
            onSuccess(emptyList())
        }
    }

    fun checkComponent(
        code: String,
        onlyProductCode: Boolean,
        onSuccess: (AccessPointComponentWithRecognizedTypeDTO) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPointComponentStandardType(
                code,
                onlyProductCode
            ),
            { onSuccess(it.item) },
            onError
        )
    }

    /**
     * The check is an exact, case-sensitive comparison across all current entries, including any
     * entry that has the same serial number as the one being tested.
     */
    fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        return components.any {
            it.component.serialNumber == serialNumber
        }
    }

    fun canAddComponent(): Boolean {
        return accessPoint != null && isDraft
    }

    /**
     * The declaration order is the chronological order that checkAllDates enforces; reordering
     * these entries changes which dates are rejected.
     */
    enum class TypeCheckDateIntervention {
        BEGIN_TRAVEL_START,
        END_TRAVEL_START,
        BEGIN_INTERVENTION,
        END_INTERVENTION,
        BEGIN_TRAVEL_END,
        END_TRAVEL_END
    }
}
