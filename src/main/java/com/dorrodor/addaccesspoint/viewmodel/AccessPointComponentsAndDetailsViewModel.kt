/*
 * Holds an access point's components and post-installation detail fields while it is being
 * installed or edited, and talks to the access automation service for them. setAccessPoint is the
 * entry point: it stores the access point, rebuilds the component list, and for a saved access
 * point loads the installation status and then reloads the access point and its fields. Additions,
 * deletions and replacements of saved components are staged in shared lists that reloadComponents
 * merges into the working list, and replaceComponents later turns them into a single replacement
 * request. The Bindable getters derive button visibility, warnings and error flags from the
 * installation status and next steps. Any change to that state needs onReloaded or reloadBoxForms
 * so that bound views refresh, and every network call reports back through handleCall's success or
 * error callback, each of which ends in the caller's completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.os.AsyncTask
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.MimeTypeUtils
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentReplacementRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointPostInstallationFieldDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.brivemex.sdk.api.services.i18n.I18nService
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.addaccesspoint.adapter.AccessPointComponentsAdapter
import com.dorrodor.addaccesspoint.adapter.AccessPointPostInstallationFieldsAdapter
import com.dorrodor.business.BluetoothConnectionNeededException
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toAccessPointPostInstallationField
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toCategoryTypeDTO
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.mappers.toModelItem
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField
import com.dorrodor.business.model.accesspoint.BoardReplacementInfo
import com.dorrodor.common.view.components.DidEditChecker
import com.dorrodor.common.view.components.notEdited
import com.dorrodor.database.DataBase
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Extends BaseObservable so the Bindable getters can be refreshed with notifyPropertyChanged. Both
 * adapters get this instance at construction and read the shared state from it.
 */
class AccessPointComponentsAndDetailsViewModel : BaseObservable() {

    /**
     * Must be set through setAccessPoint before any getter that reads it is evaluated; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var accessPoint: AccessPoint
    /**
     * Filled only by setAccessPoint, and only for an access point that already has an scId.
     */
    var category: AccessPointDTO.Category? = null
    var type: AccessPointTypeDTO? = null
    val measurements = mutableListOf<ModelItem>()
    /**
     * Becomes true only at the end of reload, after the fields have loaded. Until then
     * canNotifyInstallationCompleted returns false.
     */
    internal var loadedAlreadyOnce = false
    var otherTypeSelected: Boolean = false

    /**
     * Local copy of the status that drives the getters below. It can differ from
     * accessPoint.installationStatus, because getInstallationStatus, updateInstallationStatus and
     * notifyInstallationCompleted write it directly.
     */
    var installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null
    /**
     * A null value means the next steps are unknown. isAddComponentVisible treats null as hidden,
     * while isComponentsFinalizationRequired treats null on a smart, uninstalled access point as
     * still requiring work.
     */
    internal var installationNextSteps: List<InstallationComponent>? = null
    /**
     * True only while uploadComponentPicture waits for the server, and reset on both success and
     * error. It is not Bindable, so nothing is notified when it changes.
     */
    var isUploadingPicture = false
        internal set
    var hasConfirmButton = false

    /**
     * Screen-level checker. The three section checkers below forward each edit to it through a
     * safe call, so edits made before this is assigned are not forwarded.
     */
    var didEditChecker: DidEditChecker? = null

    val didEditCheckerAccessPointComponents: DidEditChecker =
        DidEditChecker().apply { setOnDidEditListener { didEditChecker?.onDidEdit() } }
    val didEditCheckerAccessPointDetails: DidEditChecker =
        DidEditChecker().apply { setOnDidEditListener { didEditChecker?.onDidEdit() } }
    /**
     * Unlike the two checkers above, this one is a var. An instance assigned from outside only
     * forwards edits to didEditChecker if it has its own listener.
     */
    var didEditCheckerAccessPoint: DidEditChecker =
        DidEditChecker().apply { setOnDidEditListener { didEditChecker?.onDidEdit() } }

    /**
     * Working list behind the components adapter. It also holds inactive and staged entries, which
     * is why getComponents filters on isActive.
     */
    internal val accessPointComponents = mutableListOf<AccessPointComponent>()
    /**
     * Saved components marked for removal. They stay in the working list and are only sent by
     * replaceComponents.
     */
    internal val componentsToDelete = mutableListOf<AccessPointComponent>()
    /**
     * Staged replacements. A pair whose replacement is the replaced component itself (see
     * replaceComponent) is later skipped by replaceComponents because the scIds match.
     */
    internal val componentsToReplace = mutableListOf<ReplacedComponent>()
    /**
     * Components added locally on a non-smart or installed access point. They are only sent by
     * replaceComponents.
     */
    internal val componentsToAdd = mutableListOf<AccessPointComponent>()
    /**
     * The setter notifies componentsFinalizationRequired because that getter reads this flag.
     */
    var areOnlyOptionalComponentsLeft = false
        internal set(value) {
            field = value
            notifyPropertyChanged(BR.componentsFinalizationRequired)
        }

    data class ReplacedComponent(val replacement: AccessPointComponent, val replaced: AccessPointComponent)

    val adapterComponents: AccessPointComponentsAdapter = AccessPointComponentsAdapter(this)
    val adapterDetails: AccessPointPostInstallationFieldsAdapter =
        AccessPointPostInstallationFieldsAdapter(this)

    var deviceComponentViewModel: DeviceComponentViewModel? = null

    var showDeviceComponents: Boolean = false

    /**
     * Only runs when showDeviceComponents is set. It reuses an existing device view model, and it
     * sets the field to null when the access point has no device.
     */
    private fun setupDeviceComponentViewModel() {
        if (!showDeviceComponents)
            return
        deviceComponentViewModel = (accessPoint.device)?.let { device ->
            (deviceComponentViewModel ?: DeviceComponentViewModel()).apply {
                this.setupDevice(device)
            }
        }
    }

    val isDisabled: Boolean
        get() = accessPoint.disabled

    /**
     * Returns the active components with device components placed first. For example, if the
     * device view model reports [D1, D2] and D1's scId belongs to a staged replaced component, the
     * result is [D2, then the active working components]. Without a device view model, a smart
     * access point shown with device components gets a placeholder DEVICE entry at the front
     * instead.
     */
    fun getComponents(): List<AccessPointComponent> {
        val components =
            accessPointComponents.filter { it.isActive }.toMutableList()

        val activeComponents = deviceComponentViewModel?.getActiveComponents()
        if (activeComponents != null) {
            // Iterates the original list while removing from the copy, so the removals do not
            // disturb the iteration.
            activeComponents.toMutableList().apply {
                activeComponents.forEach { deviceComponent ->
                    if (componentsToReplace.map { it.replaced.scId }.contains(deviceComponent.scId)) {
                        remove(deviceComponent)
                    }
                }
                // Inserting at index 0 keeps device components first; startAddComponent relies on
                // the last position being the newest working component.
                components.addAll(0, this)
            }
        } else if (showDeviceComponents && accessPoint.isSmart) {
            // Placeholder device component
            components.add(
                0, AccessPointComponent(
                    type = AccessPointComponentDTO.Type.DEVICE,
                    mandatory = true,
                    isActive = true
                )
            )
        }

        return components
    }

    /**
     * Only assigned in reload when not in installer mode, from the access point's
     * canEnduserInstall flag.
     */
    var isInstallationAllowedForAutomationType: Boolean = false
        private set

    val isAnyComponentMotor: Boolean
        get() = getComponents().any { it.type == AccessPointComponentDTO.Type.MOTOR }

    /**
     * Asks for measurement models for the user's country, using "IT" when there is no user or
     * country. Items are appended rather than replaced, so a second call adds duplicates.
     * completion runs on success with or without items and on error.
     */
    fun loadMeasurements(completion: () -> Unit) {
        I18nService().getMeasurementsModel(
                (SCApplication.getStaticInstance().settings.user?.country ?: "IT")
            ).apply {
                handleCall(this, { response ->
                    response.items?.let { items ->
                        measurements.addAll(items.map { it.toModelItem() })
                        completion()
                    } ?: completion()
                }, {
                    completion()
                })
            }
    }

    /**
     * An access point without an scId completes right after its components are rebuilt, with no
     * category, status or server reload. A saved one chains getInstallationStatus and then reload
     * before completing.
     */
    fun setAccessPoint(accessPoint: AccessPoint, completion: () -> Unit) {
        this.accessPoint = accessPoint
        setupDeviceComponentViewModel()
        reloadComponents()
        // completion returns Unit, so this returns and completes in one statement.
        if (accessPoint.scId == null) return completion()
        category = accessPoint.category.toCategoryTypeDTO()
        otherTypeSelected = !accessPoint.otherType.isNullOrEmpty()
        getInstallationStatus {
            reload {
                completion()
            }
        }
    }

    /**
     * Clears only the staging and working lists. It does not notify the adapter or touch
     * accessPoint.
     */
    fun reset() {
        componentsToReplace.clear()
        componentsToDelete.clear()
        componentsToAdd.clear()
        accessPointComponents.clear()
    }

    /**
     * Rebuilds the working list from accessPoint.components while keeping local state. First it
     * copies isActive, boardReplacementInfo and recognizedType from the old working entry with the
     * same scId onto each active fresh component. Then the order becomes: server components, then
     * staged deletions and replaced components, then staged additions and replacements. For
     * example, server [A, B, C] with B staged for deletion and N staged as an addition gives [A,
     * C, B, N].
     */
    private fun reloadComponents() {
        accessPoint.run {
            components.filter { it.isActive }.forEach { component ->
                accessPointComponents.find { it.scId == component.scId }?.apply {
                    component.isActive = isActive
                    component.boardReplacementInfo = boardReplacementInfo
                    component.recognizedType = recognizedType
                }
            }
        }
        val replacementsAndAdded = componentsToAdd +
            componentsToReplace.map { it.replacement }
        val deleted = componentsToDelete +
            componentsToReplace.map { it.replaced }

        val other = mutableListOf<AccessPointComponent>()
        accessPoint.components.forEach { component ->
            if (component.scId != null && componentsToReplace.map { it.replacement.scId }.contains(component.scId)) {
                other.add(component)
            } else if (!(componentsToAdd + componentsToDelete).map { it.scId }
                    .contains(component.scId)) {
                other.add(component)
            }
        }
        accessPointComponents.clear()
        accessPointComponents.addAll(other)
        accessPointComponents.addAll(deleted)
        accessPointComponents.addAll(replacementsAndAdded)
        adapterComponents.notifyDataSetChanged()
        (listener)?.onComponentsReloaded()
    }

    /**
     * Takes one of three paths. A non-smart access point loads its next steps from the component
     * types for its automation, first running the non-smart checks when it is being transformed to
     * smart. A smart, installed access point only loads the optional component steps. Any other
     * access point asks the server for its installation status.
     */
    fun getInstallationStatus(forceLoadType: Boolean = false, completion: () -> Unit) {
        if (!accessPoint.isSmart) {
            val loadAll = {
                accessPoint.scId?.let { accessPointId ->
                    handleCall(JWServicesFactory.AccessAutomation.accessPointService.getComponentTypesForAutomation(accessPointId), {
                        // mapNotNull drops names that do not match a component type, with or
                        // without the picture suffix.
                        installationNextSteps = it.items?.mapNotNull { name -> InstallationComponent.getInstallationComponent(name) }
                        completion()
                    }, {
                        completion()
                    })
                } ?: run {
                    // A non-smart access point with no scId has no next steps to ask for.
                    installationNextSteps = null
                    completion()
                }
            }
            if (transformingToSmart) {
                installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
                // The configuration check only sets the mismatch flag and never calls completion.
                // It runs alongside the components check, and only the components check continues
                // the loading.
                handleCall(
                    JWServicesFactory.AccessAutomation.accessPointService.checkNonSmartConfiguration(
                        accessPoint.scId!!, bleAccessPointInfo?.configuration
                    ),
                    { nonSmartConfigurationCheck ->
                        nonSmartConfigurationMismatch =
                            nonSmartConfigurationCheck.status != Response.Status.OK
                        notifyPropertyChanged(BR.nonSmartConfigurationMismatch)
                    }, {
                        nonSmartConfigurationMismatch = true
                        notifyPropertyChanged(BR.nonSmartConfigurationMismatch)
                    }
                )
                // Loading continues once the components check has answered
                handleCall(
                    JWServicesFactory.AccessAutomation.accessPointService.checkNonSmartComponents(
                        accessPoint.scId!!, bleAccessPointInfo?.configuration
                    ), { response ->
                        getComponents().forEach { component ->
                            component.notNeeded =
                                response.item.unneededComponents?.any { component.scId == it.id } == true
                        }
                        // Example: neededComponents [MOTOR] and components of types
                        // [CONTROL_BOARD, MOTOR] that are still needed give [CONTROL_BOARD, MOTOR,
                        // MOTOR], which distinct reduces to [CONTROL_BOARD, MOTOR]. Components
                        // without a type are left out by mapNotNull.
                        val neededSteps = response.item.neededComponents?.toMutableList()
                            ?: mutableListOf()
                        // The loop above has just set notNeeded on every returned component, so ==
                        // false keeps exactly those not listed as unneeded.
                        neededSteps.addAll(0, getComponents().filter { component -> component.notNeeded == false }.mapNotNull { component -> component.type })
                        nonSmartNeededNextSteps = neededSteps.distinct()
                        loadAll()
                    }, {
                        loadAll()
                    }
                )
            } else {
                installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED
                loadAll()
            }
        } else if (accessPoint.installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED) {
            // An installed smart access point only has optional steps left, so loadType is asked
            // to replace the next steps with the type's optional components.
            installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED
            areOnlyOptionalComponentsLeft = true
            loadType(false, areOnlyOptionalComponentsLeft) {
                completion()
            }
        } else {
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointInstallationStatus(accessPoint.scId!!), {
                updateInstallationStatus(it.item, forceLoadType) {
                    completion()
                }
            }, {
                // If the status cannot be fetched, it falls back to the status stored on the
                // access point and leaves the next steps unknown.
                installationStatus = accessPoint.installationStatus
                installationNextSteps = null
                completion()
            })
        }
    }

    /**
     * Replaces accessPoint with the server copy and rebuilds the device view model and working
     * list. Staged changes survive because reloadComponents merges them back. With no scId, or on
     * error, it completes without changing anything.
     */
    internal fun getAccessPoint(completion: () -> Unit) {
        if (!accessPoint.scId.isNullOrEmpty()) {
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(accessPoint.scId!!), {
                accessPoint = it.item.toAccessPointDetails()
                setupDeviceComponentViewModel()
                reloadComponents()
                completion()
            }, {
                completion()
            })
        } else {
            completion()
        }
    }

    /**
     * Filled only by the components check during a transformation to smart.
     * isComponentsFinalizationRequired and startAddComponent read it.
     */
    private var nonSmartNeededNextSteps: List<AccessPointComponentDTO.Type> = emptyList()

    /**
     * Bindable on a plain field, so whoever sets it must call notifyPropertyChanged, as both check
     * callbacks do.
     */
    @Bindable
    var nonSmartConfigurationMismatch = false

    /**
     * Its configuration is passed to both non-smart checks. When this is null, null is sent.
     */
    var bleAccessPointInfo: JWBLEAccessPointInfo? = null
    var transformingToSmart = false

    /**
     * Stores the server status and turns the step names into InstallationComponents. With
     * forceLoadType it loads the type first and then calls itself with forceLoadType false, so the
     * step branches run once on fresh data. A non-empty step list is stored as is. An empty one
     * means the mandatory steps are done: the flag is set and loadType replaces the next steps
     * with the optional components, unless the access point has no scTypeId.
     */
    internal fun updateInstallationStatus(
        item: AccessPointInstallationStatusDTO,
        forceLoadType: Boolean = false,
        completion: () -> Unit
    ) {
        installationStatus = item.installationStatus
        val nextSteps = item.installationNextSteps.mapNotNull { step ->
            InstallationComponent.getInstallationComponent(step)
        }
        if (forceLoadType) {
            loadType(false, areOnlyOptionalComponentsLeft) {
                updateInstallationStatus(item, false) {
                    completion()
                }
            }
        } else if (nextSteps.isNotEmpty()) {
            installationNextSteps = nextSteps
            completion()
        } else {
            areOnlyOptionalComponentsLeft = true
            loadType(false, areOnlyOptionalComponentsLeft) {
                completion()
            }
        }
    }

    /**
     * A null value means the fields were never loaded. The Bindable getFields() then returns an
     * empty list, saveFields completes at once, the picture and document refreshes do nothing, and
     * isAllDetailsFilledIn counts the details as filled.
     */
    private var fields: List<AccessPointPostInstallationField>? = null

    /**
     * Skipped entirely in end-user mode. Otherwise it flattens the server's field definitions into
     * one list, fills in their values, and then refreshes pictures and documents. Each
     * motor-specific field gets the index of its entry in multipleMotorFields; for example, two
     * entries each holding [speed, force] become four fields with motor indices 0, 0, 1 and 1.
     */
    internal fun getFields(completion: () -> Unit) {
        if (AvailableFeaturesChecker.isEndUserMode()) {
            return completion()
        }
        // Shared last step for the success, error and unsaved paths: pictures are synced from the
        // access point, and documents are fetched before completing.
        fun load(completion: () -> Unit) {
            reloadPictures()
            reloadDocuments {
                completion()
            }
        }
        if (accessPoint.scId != null) {
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointPostInstallationFields(accessPoint.scId!!), {
                val autoFilledFields = mutableListOf<AccessPointPostInstallationField>()
                it.items.forEach { field ->
                    if (field.multipleMotorFields != null) {
                        field.multipleMotorFields?.forEachIndexed { index, motorFields ->
                            motorFields.motorFields?.forEach {
                                autoFilledFields.add(it.toAccessPointPostInstallationField(index))
                            }
                        }
                    } else {
                        autoFilledFields.add(field.toAccessPointPostInstallationField(null))
                    }
                }
                autoFilledFields.forEach { field ->
                    fields?.apply {
                        // Once fields are loaded, values and units come from the previous field
                        // with the same name and motor index, so unsaved user input survives a
                        // reload. A field without a previous match starts with a null value.
                        val previousField = find { it.name == field.name && it.motorIndex == field.motorIndex }
                        field.value = previousField?.value
                        field.currentUm = previousField?.currentUm
                        if (field.value != null && field.name == "installationDate") {
                            field.editable = previousField?.editable ?: true
                        }
                    } ?: run {
                        // On the first load, access-point-level values come from the access point.
                        // A measured value is split into its number and its unit.
                        if (field.motorIndex == null) {
                            when (val value = accessPoint.getValueByName(field.name)) {
                                is AccessPoint.ValueMeasure -> {
                                    field.value = value.value
                                    field.currentUm = value.um
                                }
                                else -> field.value = value
                            }
                            // An installation date that already comes from the access point is
                            // locked against editing.
                            if (field.value != null && field.name == "installationDate") {
                                field.editable = false
                            }
                        } else {
                            // getOrNull leaves the field empty when its motor index is beyond the
                            // access point's motor list.
                            accessPoint.motors.getOrNull(field.motorIndex!!)?.let { motor ->
                                when (val value = motor.getValueByName(field.name)) {
                                    is AccessPoint.ValueMeasure -> {
                                        field.value = value.value
                                        field.currentUm = value.um
                                    }
                                    else -> field.value = value
                                }
                            }
                        }
                    }
                }
                // The list is only replaced on success; on error the previously loaded fields
                // stay.
                fields = autoFilledFields
                load {
                    completion()
                }
            }, {
                load {
                    completion()
                }
            })
        } else {
            load {
                completion()
            }
        }
    }

    /**
     * Waits for two conditions before loading the fields: the access point refresh and the
     * end-user installation permission. In installer mode the permission counts as already
     * checked. Otherwise it is read from the access point as it is at that moment. Whichever of
     * the two finishes second triggers getFields, so the fields load once per reload.
     */
    fun reload(completion: () -> Unit) {
        var getAccessPointCompleted = false
        var installationAllowedChecked = AvailableFeaturesChecker.isInstallerMode()
        val partialCompletion = {
            if (getAccessPointCompleted && installationAllowedChecked) {
                getFields {
                    loadedAlreadyOnce = true
                    onReloaded()
                    completion()
                }
            }
        }
        getAccessPoint {
            getAccessPointCompleted = true
            partialCompletion()
        }
        if (!installationAllowedChecked) {
            isInstallationAllowedForAutomationType = accessPoint.canEnduserInstall == true
            installationAllowedChecked = true
            partialCompletion()
        }
    }

    /**
     * Points the first PICTURES field at the access point's current pictures. Call it after
     * accessPoint has been replaced.
     */
    internal fun reloadPictures() {
        fields?.apply {
            firstOrNull { it.type == AccessPointPostInstallationFieldDTO.Type.PICTURES }?.let {
                it.value = accessPoint.pictures
            }
        }
    }

    /**
     * Fills the first DOCUMENTS field with the items of the returned page, or with null on error.
     * When no such field exists, it completes synchronously.
     */
    internal fun reloadDocuments(completion: () -> Unit) {
        fields?.apply {
            firstOrNull { it.type == AccessPointPostInstallationFieldDTO.Type.DOCUMENTS }?.let { documentsField ->
                handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointInstallationDocuments(
                    accessPoint.scId ?: "", 1, 0), {
                    documentsField.value = it.page.items
                    completion()
                }, {
                    documentsField.value = null
                    completion()
                })
                // Returning here keeps completion from also running at the end, because the
                // network callbacks call it themselves.
                return
            }
        }
        completion()
    }

    /**
     * Reads the local installationStatus, not the access point's own status.
     */
    @get:Bindable
    val isInstalled: Boolean
        get() = installationStatus ==
                AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED

    /**
     * Hidden in end-user mode and whenever the next steps are null or empty.
     */
    @get:Bindable val isAddComponentVisible: Boolean
        get() = if (AvailableFeaturesChecker.isEndUserMode()) false else installationNextSteps?.isNotEmpty() == true

    /**
     * Opens the add flow on its own only outside an end-user installation, when the add button is
     * visible, mandatory steps remain, and every current component is for the device. An empty
     * component list also passes, since all on an empty list is true.
     */
    fun shouldAutomaticallyOpenAddMandatoryComponent() : Boolean{
        return if (isEnduserInstallation())
            false
        else
            isAddComponentVisible && !areOnlyOptionalComponentsLeft && (getComponents().all { it.isForDevice() })
    }

    @get:Bindable val isFirstAddComponentVisible: Boolean
        get() = isAllowedToAddComponent && isAddComponentVisible

    /**
     * The second add button needs more than one component, counting device components and the
     * placeholder.
     */
    @get:Bindable val isSecondAddComponentVisible: Boolean
        get() = isAllowedToAddComponent && isAddComponentVisible && getComponents().size > 1

    /**
     * Adding to an installed access point requires network access; before installation, adding is
     * always allowed outside end-user mode.
     */
    @get:Bindable
    val isAllowedToAddComponent: Boolean
        get() = if (AvailableFeaturesChecker.isEndUserMode()) false else if (isInstalled) SCUtils.isNetworkAvailable() else true

    /**
     * During a transformation to smart, this is true when some needed type has no component left
     * that is not staged for removal. For example, needed [CONTROL_BOARD, MOTOR] with only a
     * CONTROL_BOARD present gives true. For a smart, uninstalled access point, it is true when the
     * first step is a picture or when steps remain while mandatory ones are still open. Null steps
     * also give true.
     */
    @get:Bindable val isComponentsFinalizationRequired: Boolean
        get() =
            if (AvailableFeaturesChecker.isEndUserMode()) {
                false
            } else if (!accessPoint.isSmart && !transformingToSmart) {
                false
            } else if (!accessPoint.isSmart && transformingToSmart) {
                val components = getComponents().filter { !isComponentRemoved(it) }
                if (nonSmartNeededNextSteps.isEmpty()) false
                else nonSmartNeededNextSteps.map { step ->
                    when {
                        components.isEmpty() -> true
                        components.any { it.type == step } -> false
                        else -> true
                    }
                }.any { it }
            } else if (isInstalled) {
                false
            } else installationNextSteps?.let { nextSteps ->
                nextSteps.firstOrNull()?.isPicture == true ||
                        !(nextSteps.isEmpty() || areOnlyOptionalComponentsLeft)
            } ?: true

    /**
     * Binding getter for the fields property. It differs from getFields(completion) by its
     * signature, and it never returns null.
     */
    @Bindable
    fun getFields(): List<AccessPointPostInstallationField> = fields ?: emptyList()

    /**
     * Notifies every derived property and the box forms, then refreshes both adapters. The
     * mutating methods call it after changing state.
     */
    internal fun onReloaded() {
        notifyPropertyChanged(BR.installed)
        notifyPropertyChanged(BR.allowedToAddComponent)
        notifyPropertyChanged(BR.firstAddComponentVisible)
        notifyPropertyChanged(BR.secondAddComponentVisible)
        notifyPropertyChanged(BR.componentsFinalizationRequired)
        notifyPropertyChanged(BR.nextStepsWarning)
        notifyPropertyChanged(BR.fields)
        reloadBoxForms()

        adapterComponents.notifyDataSetChanged()
        adapterDetails.notifyDataSetChanged()
    }

    /**
     * Should be called at the moment where the user clicks the Add Component button
     */
    fun onAddComponentClicked() {
        // An unsaved access point must first be created by the listener. Otherwise the type is
        // loaded, with a loader, the first time it is needed and reused afterwards.
        if (accessPoint.scId == null) {
            listener?.onAccessPointCreationNeeded()
        } else if (type != null) {
            startAddComponent()
        } else {
            loadType(true, areOnlyOptionalComponentsLeft) {
                startAddComponent()
            }
        }
    }

    /**
     * Looks up the type from the new board's category, board, configuration and firmware, not from
     * the stored type id. The response is handled the same way as in loadType.
     */
    fun loadTypeForBoardReplace(
        boardReplacementInfo: BoardReplacementInfo, withLoader: Boolean, forOptionalComponents: Boolean,
        completion: () -> Unit
    ) {
        if (withLoader) listener?.showHideLoader(this, true)
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointType(
            boardReplacementInfo.new.category.toCategoryType().toCategoryTypeDTO().name,
            boardReplacementInfo.new.board, boardReplacementInfo.new.configuration,
            boardReplacementInfo.new.firmware
        ), {
            onTypeResponse(it, withLoader, forOptionalComponents, completion)
        }, {
            onErrorLoadingType(it, withLoader, forOptionalComponents, completion)
        })
    }

    /**
     * Without an scTypeId it completes at once, with no loader and no change to type.
     */
    private fun loadType(withLoader: Boolean, forOptionalComponents: Boolean, completion: () -> Unit) {
        accessPoint.scTypeId?.let { scTypeId ->
            if (withLoader) listener?.showHideLoader(this, true)
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPointType(scTypeId), {
                onTypeResponse(it, withLoader, forOptionalComponents, completion)
            }, {
                onErrorLoadingType(it, withLoader, forOptionalComponents, completion)
            })
        } ?: completion()
    }

    /**
     * Stores the type. For optional components, it replaces the next steps with the type's
     * optional components as non-picture steps and drops null entries; a null list leaves the next
     * steps null.
     */
    private fun onTypeResponse(response: ResponseItem<AccessPointTypeDTO>, withLoader: Boolean, forOptionalComponents: Boolean, completion: () -> Unit) {
        type = response.item
        if (forOptionalComponents) {
            installationNextSteps = response.item.optionalComponents?.filterNotNull()?.map { InstallationComponent(it, false) }
        }
        if (withLoader) listener?.showHideLoader(this, false)
        completion()
    }

    /**
     * On error only the loader is hidden, so type and the next steps keep their previous values.
     */
    private fun onErrorLoadingType(throwable: Throwable, withLoader: Boolean, forOptionalComponents: Boolean, completion: () -> Unit) {
        if (withLoader) listener?.showHideLoader(this, false)
        completion()
    }

    /**
     * Uses the stored next steps. During a transformation to smart, the needed types that have no
     * component yet take priority: needed [CONTROL_BOARD, MOTOR] with a CONTROL_BOARD present
     * gives [MOTOR]. A picture step asks for a picture of the last component; any other step opens
     * the add flow with the whole list. An empty list does nothing.
     */
    private fun startAddComponent() {
        var nextSteps: List<InstallationComponent> = installationNextSteps.orEmpty().filterNotNull()
        if (transformingToSmart) {
            nonSmartNeededNextSteps.filter { step -> getComponents().none { component -> component.type == step } }.filterNotNull().let {
                if (it.isNotEmpty()) {
                    nextSteps = it.map { step -> InstallationComponent(step, false) }
                }
            }
        }
        val nextStep = nextSteps.firstOrNull()
                ?: return
        if (nextStep.isPicture) {
            listener?.onComponentPictureRequired(getComponents().size - 1)
        } else {
            listener?.onAddComponentClicked(nextSteps)
        }
    }

    /**
     * Passes the lookup result or the error straight to the caller, without changing any state
     * here.
     */
    fun checkComponent(
        code: String,
        onlyProductCode: Boolean,
        onSuccess: (AccessPointComponentWithRecognizedTypeDTO) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService
                .getAccessPointComponentStandardType(code, onlyProductCode),
            {
                onSuccess(it.item)
            },
            {
                onError(it)
            }
        )
    }

    /**
     * Compares against active components only. A null argument matches any component whose serial
     * number is also null.
     */
    fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        for (component in getComponents())
            if (component.serialNumber == serialNumber)
                return true
        return false
    }

    /**
     * On a non-smart or installed access point, the component is staged locally as non-mandatory,
     * typed from the recognized component, and sent later by replaceComponents. Otherwise it is
     * inserted on the server at once, typed from selectedStep, and the returned status and a fresh
     * access point drive the refresh.
     */
    fun addComponent(
        recognizedComponent: AccessPointComponentWithRecognizedTypeDTO,
        lastUnrecognizedCode: String?,
        selectedStep: AccessPointComponentDTO.Type,
        completion: (Throwable?) -> Unit
    ) {
        if ((!accessPoint.isSmart) || isInstalled) {
            AccessPointComponent(
                serialNumber = recognizedComponent.serialNumber,
                model = recognizedComponent.model,
                brand = recognizedComponent.brand,
                mandatory = false,
                type = recognizedComponent.type,
                recognizedComponentTypeId = recognizedComponent.recognizedComponentType?.id,
                isActive = true
            ).apply {
                this.recognizedType = recognizedComponent
                didEditCheckerAccessPointComponents.onDidEdit()
                componentsToAdd.add(this)
                accessPointComponents.add(this)
                onReloaded()
                completion(null)
            }
        } else {
            AccessPointComponentRequest.Builder().apply {
                // Prefers the recognized type id and falls back to the last unrecognized code only
                // when there is no id.
                if (!recognizedComponent.recognizedComponentType?.id.isNullOrEmpty()) {
                    recognizedComponentTypeId(recognizedComponent.recognizedComponentType?.id)
                } else if (!lastUnrecognizedCode.isNullOrEmpty()) {
                    lastUnrecognizedCode(lastUnrecognizedCode)
                }
                serialNumber(recognizedComponent.serialNumber)
                model(recognizedComponent.model)
                brand(recognizedComponent.brand)
                type(selectedStep)
            }.build().apply {
                handleCall(
                    JWServicesFactory.AccessAutomation.accessPointService.insertAccessPointComponent(
                        accessPoint.scId!!, this
                    ), {
                        updateInstallationStatus(it.item) {
                            getAccessPoint {
                                onReloaded()
                                completion(null)
                            }
                        }
                    }, {
                        completion(it)
                    }
                )
            }

        }
    }

    /**
     * Handles three cases. A staged addition is removed from the staged additions and from the
     * working list. A staged replacement is undone. Any other component is deleted on the server
     * if the access point is smart and not yet installed, and otherwise staged for deletion.
     * showLoader is called only before the server call.
     */
    fun deleteComponent(
        component: AccessPointComponent,
        completion: (Throwable?) -> Unit,
        showLoader: () -> Unit
    ) {
        if (componentsToAdd.contains(component)) {
            // Entries match by scId when both sides have one, and by identity otherwise. Indices
            // are removed in reverse so that earlier removals do not shift later ones.
            componentsToAdd.withIndex().filter {
                val scId = component.scId
                val otherScId = it.value.scId
                if (scId != null && otherScId != null) scId == otherScId else component === it.value
            }
                .map { it.index }.reversed().forEach {
                    componentsToAdd.removeAt(it)
                }
            accessPointComponents.removeAll { it == component }
            didEditCheckerAccessPointComponents.onDidEdit()
            onReloaded()
        } else if (componentsToReplace.map { it.replacement }.contains(component)) {
            componentsToReplace.withIndex().filter {
                val scId = component.scId
                val otherScId = it.value.replacement.scId
                if (scId != null && otherScId != null) scId == otherScId else component === it.value.replacement
            }
                .map { it.index }.apply {
                    // Reactivates each replaced component, deactivates its replacement and removes
                    // the replacement from the working list. apply returns the index list itself,
                    // so the reversed indices then drive the removal.
                    componentsToReplace.filterIndexed { index, _ -> contains(index) }
                        .apply {
                            accessPointComponents.removeAll { candidate -> any { it.replacement === candidate } }
                            forEach {
                                it.replacement.isActive = false
                                it.replaced.isActive = true
                            }
                        }
                }
                .reversed().forEach {
                    componentsToReplace.removeAt(it)
                }
            didEditCheckerAccessPointComponents.onDidEdit()
            onReloaded()
        } else {
            if (accessPoint.isSmart && !isInstalled) {
                showLoader()
                handleCall(JWServicesFactory.AccessAutomation.accessPointService.deleteAccessPointComponent(
                    accessPoint.scId!!, component.scId!!
                ), {
                    componentsToAdd.remove(component)
                    accessPointComponents.remove(component)
                    didEditCheckerAccessPointComponents.onDidEdit()
                    onReloaded()
                    completion(null)
                }, {
                    completion(it)
                })
            } else {
                componentsToDelete.add(component)
                didEditCheckerAccessPointComponents.onDidEdit()
                onReloaded()
            }
        }
    }

    /**
     * Matches by scId, so while any staged addition has a null scId, every component without an
     * scId counts as added.
     */
    fun isComponentAdded(component: AccessPointComponent): Boolean {
        return componentsToAdd.map { it.scId }.contains(component.scId)
    }

    fun isComponentRemoved(component: AccessPointComponent): Boolean {
        return componentsToDelete.map { it.scId }.contains(component.scId)
    }

    /**
     * Matches by identity because staged replacements may have no scId yet.
     */
    fun isComponentReplacement(component: AccessPointComponent): Boolean {
        return componentsToReplace.map { it.replacement }.any { it === component }
    }

    /**
     * Active components, device ones included, minus the components staged for deletion.
     */
    fun getComponentsForNonSmartSave(): List<AccessPointComponent> {
        return getComponents().filter { !componentsToDelete.contains(it) }
    }

    /**
     * The picture is resized to the component picture limit before upload, and both the component
     * and the access point must already have scIds.
     */
    fun uploadComponentPicture(
        component: AccessPointComponent,
        file: File,
        completion: (Throwable?) -> Unit
    ) {
        isUploadingPicture = true
        UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.AccessPointComponentPicture) { image ->
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.uploadAccessPointComponentPicture(
                    accessPoint.scId!!, component.scId!!, image
            ), {
                isUploadingPicture = false
                completion(null)
            }, {
                isUploadingPicture = false
                completion(it)
            })
        }
    }

    /**
     * After a successful delete, a full reload refreshes the access point, the fields and the
     * bindings before completing.
     */
    fun deleteAccessPointPicture(position: Int, completion: (Throwable?) -> Unit) {
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.deleteAccessPointPicture(
                accessPoint.scId!!, position
        ), {
            reload {
                completion(null)
            }
        }, {
            completion(it)
        })
    }

    /**
     * After upload, only the access point and the pictures field are refreshed, not the full
     * reload.
     */
    fun uploadAccessPointPicture(file: File, completion: (Throwable?) -> Unit) {
        UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.AccessPointPicture) { image ->
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.uploadAccessPointPicture(
                accessPoint.scId!!, image
            ), {
                getAccessPoint {
                    reloadPictures()
                    completion(null)
                }
            }, {
                completion(it)
            })
        }
    }

    /**
     * Files within the size limit are uploaded as they are. Oversized files are resized first when
     * the name allows it, and anything else fails with a localized size warning. The MIME type
     * comes from the file's extension, or failing that from the part after the last dot of
     * fileName. For example, "report.pdf" gives the type for "pdf", and "report" would look up
     * "report". An unknown type completes with a bare Throwable.
     */
    fun uploadAccessPointDocument(file: File, fileName: String?, completion: (Throwable?) -> Unit) {
        val maxSize = UploadLimitUtils.MaxSizes.AccessPointDocument
        val upload = { f: File, mimeType: String ->
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.uploadAccessPointDocument(
                accessPoint.scId!!, f, fileName, mimeType
            ), {
                reload {
                    completion(null)
                }
            }, {
                completion(it)
            })
        }
        if (UploadLimitUtils.isFileUploadable(file, maxSize)) {
            (MimeTypeUtils.getMimeType(file.extension)
                ?: MimeTypeUtils.getMimeType(fileName?.split(".")?.lastOrNull()))?.apply {
                upload(file, this)
            } ?: completion(Throwable())
        } else if (UploadLimitUtils.isResizable(fileName)) {
            (MimeTypeUtils.getMimeType(file.extension)
                ?: MimeTypeUtils.getMimeType(fileName?.split(".")?.lastOrNull()))?.apply {
                UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.AccessPointDocument) { f ->
                    upload(f, this)
                }
            } ?: completion(Throwable())
        } else completion(ResponseException().apply {
            setJwErrorMessage(JWLocalizer.get(maxSize.resStringIdForWarning
                    ?: R.string.error_generic_message, SCApplication.getStaticInstance().applicationContext))
        })
    }

    /**
     * After a successful delete, a full reload refreshes the document field before completing.
     */
    fun deleteAccessPointDocument(documentId: String, completion: (Throwable?) -> Unit) {
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.deleteAccessPointDocument(
                accessPoint.scId!!, documentId
        ), {
            reload {
                completion(null)
            }
        }, {
            completion(it)
        })
    }

    /**
     * Builds the save payload: a map of field name to value, with measured values as
     * ValueMeasure(unit, number). Motor fields are grouped by motor index in ascending order, each
     * group sent as a map under "motorFields" in the "multipleMotorFields" list. For example,
     * motor indices 0 and 2 become a two-element list in that order. After a successful save, a
     * filled installation date is locked.
     */
    fun saveFields(completion: (Throwable?) -> Unit) {
        // With no fields loaded, it completes with no error and returns before building anything.
        val fields = fields ?: completion(null).run { return }
        var isInstallationDateField: AccessPointPostInstallationField? = null
        val normal = mutableMapOf<String, Any>()
        val nested = mutableMapOf<Int, List<AccessPointPostInstallationField>>()
        fields.forEach {
            if (it.motorIndex != null) {
                nested[it.motorIndex!!] = (nested[it.motorIndex!!] ?: listOf()) + it
            } else if (it.measurementOptions != null) {
                getValueFromField(it)?.apply {
                    if (it.measurementOptions != null) {
                        // The cast relies on measured fields being NUMBER fields, for which
                        // getValueFromField yields a Double.
                        normal[it.name!!] = AccessPoint.ValueMeasure(it.currentUm, this as Double)
                    } else {
                        normal[it.name!!] = this
                    }
                }
            } else {
                getValueFromField(it)?.apply {
                    normal[it.name!!] = this
                }
                if (it.name == "installationDate") {
                    isInstallationDateField = it
                }
            }
        }
        if (nested.isNotEmpty()) {
            val list = mutableListOf<Map<String, Any>>()
            nested.keys.sorted().forEach {
                val map = mutableMapOf<String, Any>()
                nested[it]?.forEach { field ->
                    getValueFromField(field)?.apply {
                        if (field.measurementOptions != null) {
                            map[field.name!!] = AccessPoint.ValueMeasure(field.currentUm, this as Double)
                        } else {
                            map[field.name!!] = this
                        }
                    }
                }
                list.add(mapOf("motorFields" to map))
            }
            normal["multipleMotorFields"] = list
        }
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.saveAccessPointPostInstallationFields(
                accessPoint.scId!!, normal.toMap()
        ), {
            isInstallationDateField?.apply {
                if (value != null) {
                    editable = false
                }
            }
            completion(null)
        }, {
            completion(it)
        })
    }

    /**
     * Only DATE, STRING and NUMBER fields with a name and a value are sent. NUMBER values are
     * parsed from text, so "12.5" becomes 12.5 and "12,5" becomes null, which leaves the field out
     * of the payload.
     */
    private fun getValueFromField(field: AccessPointPostInstallationField): Any? {
        field.name ?: return null
        field.value ?: return null
        return when (field.type) {
            AccessPointPostInstallationFieldDTO.Type.DATE,
            AccessPointPostInstallationFieldDTO.Type.STRING -> field.value
            AccessPointPostInstallationFieldDTO.Type.NUMBER -> field.value.toString().toDoubleOrNull()
            else -> null
        }
    }

    /**
     * Holds the last downloaded PDF; it is empty after a failed download.
     */
    var tempByteArray: ByteArray = ByteArray(0)

    /**
     * The listener receives true only when some bytes arrived.
     */
    fun downloadPdf(url: String, listener: (Boolean) -> Unit) {
        RetrievePDFTask { byteArray ->
            tempByteArray = byteArray
            listener(tempByteArray.isNotEmpty())
        }.execute(url)
    }

    /**
     * Reads only the first URL on the background thread and delivers the bytes through
     * onPostExecute on the main thread. Any exception produces an empty array instead of an error.
     */
    private class RetrievePDFTask(private val listener: (ByteArray) -> Unit) : AsyncTask<String, Void, Void>() {
        private var downloaded: ByteArray = byteArrayOf()

        override fun doInBackground(vararg urls: String?): Void? {
            var response: ByteArray
            try {
                response = URL(urls[0]).readBytes()
            } catch (e: Exception) {
                response = byteArrayOf()
            }
            downloaded = response
            return null
        }

        override fun onPostExecute(result: Void?) {
            listener(downloaded)
        }
    }

    /**
     * Marks the installation as finished. A transformation to smart skips the server notification.
     * On success the status is set on the access point and stored in the local database, the next
     * steps are cleared, and only optional components count as left. Bindings are not refreshed
     * here.
     */
    fun notifyInstallationCompleted(completion: (Throwable?) -> Unit) {
        fun onSuccess() {
            accessPoint.installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED
            DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
            installationStatus =
                AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED
            installationNextSteps = mutableListOf()
            areOnlyOptionalComponentsLeft = true
            completion(null)
        }
        if (transformingToSmart) {
            onSuccess()
        } else {
            handleCall(JWServicesFactory.AccessAutomation.accessPointService.notifyAccessPointInstallationCompleted(
                    accessPoint.scId!!
            ), {
                onSuccess()
            }, {
                completion(it)
            })
        }
    }

    /**
     * No fields, or an empty list, counts as filled in; otherwise every field must report isValid.
     */
    private fun isAllDetailsFilledIn(): Boolean {
        return fields?.ifEmpty { null }?.all { it.isValid } ?: true
    }

    /**
     * All four conditions must hold: at least one full reload done, status IN_PROGRESS, no
     * component finalization pending, and all details valid.
     */
    fun canNotifyInstallationCompleted(): Boolean {
        if (!loadedAlreadyOnce) {
            return false
        }
        if (installationStatus != AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS) {
            return false
        }
        if (isComponentsFinalizationRequired) {
            return false
        }
        if (!isAllDetailsFilledIn()) {
            return false
        }
        return true
    }

    fun canNotifyInstallationInProgress(): Boolean {
        return installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
    }

    /**
     * Picks the warning by priority: missing fields for an unsaved access point, then a pending
     * mandatory step during a transformation to smart, then an optional step for non-smart, then a
     * missing picture, then an optional step once installed or when only optional steps are left.
     * For example, a smart access point in progress whose first step is MOTOR_PICTURE gets the
     * missing picture warning.
     */
    @Bindable
    fun getNextStepsWarning(): Int {
        val nextStep = installationNextSteps.orEmpty().firstOrNull()
        return if (accessPoint.scId == null) R.string.install_accessPointComponents_missingFields
        else if ((!accessPoint.isSmart && transformingToSmart) && isComponentsFinalizationRequired) R.string.install_accessPointComponents_addNextMandatoryComponent
        else if (!accessPoint.isSmart) R.string.install_accessPointComponents_addNextOptionalComponent
        else if (nextStep?.isPicture == true) R.string.install_accessPointComponents_missingComponentPicture
        else if (installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.INSTALLED || areOnlyOptionalComponentsLeft) R.string.install_accessPointComponents_addNextOptionalComponent
        else R.string.install_accessPointComponents_addNextMandatoryComponent
    }

    /**
     * Stages a replacement: the old component is deactivated and the new one activated. A device
     * component goes into the device view model's component list, which is then rebuilt; any other
     * goes into the working list. A null new component reactivates the old one and records it as
     * its own replacement, which replaceComponents later skips.
     */
    fun replaceComponent(
        oldComponent: AccessPointComponent,
        newComponent: AccessPointComponent?,
        completion: (Throwable?) -> Unit
    ) {
        if (newComponent != null) {
            oldComponent.isActive = false
            newComponent.isActive = true
            componentsToReplace.add(ReplacedComponent(newComponent, oldComponent))
            didEditCheckerAccessPointComponents.onDidEdit()
            if (newComponent.isForDevice()) {
                deviceComponentViewModel?.apply {
                    device.components.add(newComponent)
                    setupDevice(device)
                }
            } else {
                accessPointComponents.add(newComponent)
            }
        } else {
            oldComponent.isActive = true
            componentsToReplace.add(ReplacedComponent(oldComponent, oldComponent))
            didEditCheckerAccessPointComponents.onDidEdit()
            accessPointComponents.add(oldComponent)
        }
        adapterComponents.notifyDataSetChanged()
        completion(null)
    }

    /**
     * Sends all staged component changes of a smart access point in one request. For example, A
     * staged for deletion plus the pairs (B' replacing B) and (C replacing itself) give removals
     * [A, B] and insertions [B']. Only removals with an scId are sent. When there is nothing to
     * send and no new board type, onNotNeeded is called instead.
     */
    fun replaceComponents(onNotNeeded: () -> Unit, onReplaceSucceeded: (String?) -> Unit, onReplaceFailed: (Throwable) -> Unit) {
        if (!accessPoint.isSmart) {
            return onNotNeeded()
        }

        // The board replacement info comes from the first replaced CONTROL_BOARD or XMULTICOM
        // component that carries one.
        val newAccessPointInfo = componentsToReplace.map { it.replaced }.firstOrNull { it.type == AccessPointComponentDTO.Type.CONTROL_BOARD || it.type == AccessPointComponentDTO.Type.XMULTICOM } ?.boardReplacementInfo?.new
        val newAccessPointType = newAccessPointInfo?.run {
            AccessPointComponentReplacementRequest.NewAccessPointType(this.accessId, this.accessIdx, this.manufacturer.toManufacturer().toManufacturer(), this.category.toCategoryType().toCategoryType(), this.board, this.configuration, this.firmware, this.hardware)
        }

        val actuallyReplaced = componentsToReplace.filter { it.replacement.scId != it.replaced.scId }
        val componentsToRemove = componentsToDelete + actuallyReplaced.map { it.replaced }
        val componentsToInsert = componentsToAdd + actuallyReplaced.map { it.replacement }.filter { !componentsToRemove.contains(it) }
        val savedComponentsToRemove = componentsToRemove.filter { it.scId != null }

        if (newAccessPointType == null && (savedComponentsToRemove + componentsToInsert).isEmpty()) {
            return onNotNeeded()
        }

        val componentsToRequest = (savedComponentsToRemove.map { ComponentToDto(it, InterventionDTO.ComponentInterventionType.REMOVED) } + componentsToInsert.map { ComponentToDto(it, InterventionDTO.ComponentInterventionType.INSERTED) }).run {
            val accessories = this.filter { it.type != AccessPointComponentDTO.Type.XMULTICOM }.toMutableList()
            val multicom = this.filter { it.type == AccessPointComponentDTO.Type.XMULTICOM }.toMutableList()
            // Computed before the retyping below, so XMULTICOM entries still count as board
            // replacements.
            val isBoardReplace = multicom.any { isBoardReplaceCase(it.type) } || accessories.any { isBoardReplaceCase(it.type) }
            // XMULTICOM components are sent as ACCESSORY
            multicom.forEach { it.type = AccessPointComponentDTO.Type.ACCESSORY }
            Triple(accessories, multicom.ifEmpty { null }, isBoardReplace)
        }

        // A board replacement needs a connected negotiator for this access point. Otherwise it
        // fails with BluetoothConnectionNeededException and no request is sent.
        val negotiatorItem: NegotiatorsPool.Item? = // Only needed for board replace case
            if (newAccessPointInfo != null) {
                NegotiatorsPool.getItem(accessPoint).apply {
                    if (this?.negotiator?.isConnected != true) {
                        return onReplaceFailed(BluetoothConnectionNeededException())
                    }
                }
            } else null

        val scId = accessPoint.scId!!
        // On success, ReplaceComponentsHandler receives the board replacement flag, the retyped
        // multicom entries, the new board info, the id, the success callback and the negotiator.
        handleCall(JWServicesFactory.AccessAutomation.accessPointService.replaceAccessPointComponents(
                scId, AccessPointComponentReplacementRequest(
                    newAccessPointType,
                    componentsToRequest.second,
                    componentsToRequest.first
                )
        ), ReplaceComponentsHandler(componentsToRequest.third, this, componentsToRequest.second.orEmpty(), newAccessPointInfo, scId,
            onReplaceSucceeded, Ref.ObjectRef<NegotiatorsPool.Item?>().apply { element = negotiatorItem }), { error ->
            onReplaceFailed(error)
        })
    }

    @get:Bindable val isAccessPointComponentsAndDetailsVisible: Boolean
        get() = isAccessPointComponentsBoxVisible || isAccessPointDetailsBoxVisible

    /**
     * Always visible in installer mode; otherwise it depends on isEnduserAllowedToSeeDetails.
     */
    @get:Bindable val isAccessPointComponentsBoxVisible: Boolean
        get() = if (AvailableFeaturesChecker.isInstallerMode()) true else isEnduserAllowedToSeeDetails()

    @get:Bindable val isAccessPointDetailsBoxVisible: Boolean
        get() = !AvailableFeaturesChecker.isEndUserMode()

    /**
     * The component and details boxes are enabled only for a saved access point whose main form
     * has no unsaved edits.
     */
    @get:Bindable val isAccessPointComponentsFormBoxEnabled: Boolean
        get() = accessPoint.scId != null && didEditCheckerAccessPoint.notEdited()

    @get:Bindable val isAccessPointComponentsFormBoxInError: Boolean
        get() = isComponentsFinalizationRequired

    @get:Bindable val isAccessPointComponentsFormBoxOkay: Boolean
        get() = didEditCheckerAccessPointComponents.notEdited() && didEditCheckerAccessPoint.notEdited()

    @get:Bindable val isAccessPointDetailsFormBoxEnabled: Boolean
        get() = accessPoint.scId != null && didEditCheckerAccessPoint.notEdited()

    @get:Bindable val isAccessPointDetailsFormBoxInError: Boolean
        get() = !isAllDetailsFilledIn()

    @get:Bindable val isAccessPointDetailsFormBoxOkay: Boolean
        get() = didEditCheckerAccessPointDetails.notEdited()

    /**
     * Must run after any edit checker or validity change; onReloaded calls it.
     */
    fun reloadBoxForms() {
        notifyPropertyChanged(BR.accessPointComponentsFormBoxEnabled)
        notifyPropertyChanged(BR.accessPointComponentsFormBoxInError)
        notifyPropertyChanged(BR.accessPointComponentsFormBoxOkay)
        notifyPropertyChanged(BR.accessPointDetailsFormBoxEnabled)
        notifyPropertyChanged(BR.accessPointDetailsFormBoxInError)
        notifyPropertyChanged(BR.accessPointDetailsFormBoxOkay)
        notifyPropertyChanged(BR.accessPointComponentsAndDetailsVisible)
        notifyPropertyChanged(BR.accessPointComponentsBoxVisible)
        notifyPropertyChanged(BR.accessPointDetailsBoxVisible)
    }

    /**
     * Applies only to smart access points. CONTROL_BOARD always counts, and XMULTICOM counts only
     * for the MULTICOM category, because && binds tighter than ||.
     */
    fun isBoardReplaceCase(componentType: AccessPointComponentDTO.Type?): Boolean =
            accessPoint.isSmart && (componentType == AccessPointComponentDTO.Type.CONTROL_BOARD || componentType == AccessPointComponentDTO.Type.XMULTICOM && accessPoint.category == AccessPoint.Category.MULTICOM)

    /**
     * Both firmware values are compared as numbers: old "2.1" and new "2.0" give true. A missing
     * or non-numeric value on either side gives false.
     */
    fun isBoardReplaceFirmwareDowngrade(info: BoardReplacementInfo?): Boolean =
            info?.oldFirmware?.toDoubleOrNull()?.let { oldFirmwareDouble ->
                info.new?.firmware?.toDoubleOrNull()?.let { newFirmwareDouble ->
                    oldFirmwareDouble > newFirmwareDouble
                } ?: false
            } ?: false

    /**
     * False in installer mode. Otherwise true unless isInstallation is true, so a null value also
     * allows it.
     */
    fun isEnduserAllowedToSeeDetails(): Boolean {
        if (AvailableFeaturesChecker.isInstallerMode()){
            return false
        }
        return isInstallation != true
    }

    internal fun isEnduserInstallation(): Boolean{
        return (AvailableFeaturesChecker.isEndUserMode() && !isInstalled)
    }

    var isInstallation: Boolean? = null

    /** Set by the edit screen's view model, with the id of the intervention that replaced components. */
    var onComponentsReplaced: ((String?) -> Unit)? = null

    data class InstallationComponent(val componentType: AccessPointComponentDTO.Type, val isPicture: Boolean) {

        companion object {

            private const val pictureSuffix = "_PICTURE"

            /**
             * Names ending in the suffix become picture steps: "MOTOR_PICTURE" gives (MOTOR, true)
             * and "MOTOR" gives (MOTOR, false). A null name or one that matches no type gives
             * null.
             */
            fun getInstallationComponent(componentType: String?) = componentType?.let {
                when {
                    componentType.endsWith(pictureSuffix) -> componentType.replace(pictureSuffix, "").let { cleanedType ->
                        AccessPointComponentDTO.Type.values().find { it.name == cleanedType }?.let { InstallationComponent(it, true) }
                    }
                    else -> AccessPointComponentDTO.Type.values().find { it.name == componentType }?.let { InstallationComponent(it, false) }
                }
            }
        }
    }

    var listener: Listener? = null

    /**
     * Callbacks for the hosting screen: the loader, creating an unsaved access point, opening the
     * add flow or a picture request, and refreshing after the component list is rebuilt.
     */
    interface Listener {
        fun showHideLoader(viewModel: AccessPointComponentsAndDetailsViewModel, isShow: Boolean)
        fun onAccessPointCreationNeeded()
        fun onAddComponentClicked(nextSteps: List<InstallationComponent>)
        fun onComponentPictureRequired(position: Int)
        fun onComponentPictureSuggested(position: Int)
        fun onComponentsReloaded()
    }
}
