/*
 * Abstract data-binding view model for one access point parameter card: it keeps a working value
 * and custom text beside the parameter's stored ones, and derives the card's look from flags for
 * editable, edited and error state. Init calls resetValue. The parent then calls reload to work
 * out visibility, detail and SC editability from the sibling cards, and notifyEditable to work out
 * editability from maintenance state. reloadAfterUpdate copies the maintenance handler's copy of
 * the parameter into both the card and the parameter, while didEdit marks the card edited and asks
 * the parent to recheck the other cards. UI refreshes go through notifyUI, which posts to the
 * parent's handler when called off the main thread.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Spanned
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.CheckConditionInterface
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import timber.log.Timber

/**
 * Implements the adapter's item interface, so the adapter reads visibility, position and column
 * from this card, and also implements CheckConditionInterface.
 */
abstract class AccessPointSetupParameterCardViewModel(
    context: Context, val accessPoint: AccessPoint,
    val parameter: AccessPointParameter,
    internal val parentViewModel: AccessPointGenericSetupParametersViewModel
) : BaseObservable(), AccessPointSetupParametersLevelFloorAdapter.ItemInterface, CheckConditionInterface {

    /**
     * Stays null until reload runs, so the resetValue call in init cannot fall back to detail.min.
     */
    var detail: AccessPointParameter.Detail? = null
    /**
     * Working value shown in the card; didEdit compares it with parameter.value to set the edited
     * flag.
     */
    internal var value: Long? = null
    /**
     * Only set for SC-only STRUCT parameters, where it is true when the value was null at reset or
     * update.
     */
    var isNullAllowed = false
    val idx: Int = parameter.idx

    @Bindable
    var scEditableValue: String? = null

    private var edited: Boolean = false
    private var scEditable: Boolean = false
    private var editable: Boolean = false
    private var visibility: Boolean = false
    val title: String

    private var clazz: String? = null

    /**
     * Starts true and is only recomputed in reloadAfterUpdate.
     */
    private var checksumValid = true
    /**
     * Cleared by resetValue, reloadAfterUpdate and didEdit; when true it takes the same error
     * styling as an invalid checksum.
     */
    private var notUpdatedCorrectly = false

    init {
        title = parameter.getLocalizedDescription(context)
        resetValue()
    }

    /** Reset the value (used in constructor)**/
    open fun resetValue() {
        Timber.d("SETUP PARAMETERS => ($idx) resetValue")
        edited = false
        // Falls back to the detail minimum only once reload has set detail; for example a null
        // parameter value with detail min 5 gives 5.
        value = parameter.value ?: detail?.min
        if (parameter.isOnlySCParameter() && parameter.type == AccessPointParameter.Type.STRUCT) {
            isNullAllowed = value == null
        }
        // Fields change here without notifyUI, so callers must trigger a UI refresh themselves.
        scEditableValue = parameter.scEditableValue
        notUpdatedCorrectly = false
    }

    /** Method called when the displayed content can be modified (visibility, detail source to define, editable...) **/
    open fun reload() {
        Timber.d("SETUP PARAMETERS => ($idx) reload")
        // Both checks read the other cards' view models, so every card must exist before any card
        // reloads.
        visibility = parameter.checkVisibility(parentViewModel.parameterViewModels)
        detail = parameter.checkDetail(parentViewModel.parameterViewModels)
        // containsValue matches map values, not keys, against the same literal as KEY_EDITABLE; a
        // null detail or struct gives false.
        scEditable =
            parameter.editable || parameter.type == AccessPointParameter.Type.GENERIC || detail?.struct?.containsValue(
                "editable"
            ) ?: false
    }

    /** notify if the current value is editable **/
    open fun notifyEditable() {
        Timber.d("SETUP PARAMETERS => ($idx) notifyEditable")
        val maintenanceHandler = parentViewModel.maintenanceHandler
        // For SC-only parameters only network access counts. Other parameters need an online or
        // BLE link, no pending maintenance, and, for programming parameters, maintenance by this
        // user. Maintenance held by another user makes every non-SC card read-only.
        editable =
            (AvailableFeaturesChecker.isInstallerMode || parameter.userChangeable) && (if (parameter.isOnlySCParameter()) SCUtils.isNetworkAvailable() else maintenanceHandler.isOnlineOrHasBLEConnection() && !maintenanceHandler.isInMaintenanceButPending && (!parameter.programming || maintenanceHandler.isInMaintenanceByMe) && (!maintenanceHandler.isInMaintenance || maintenanceHandler.isInMaintenanceByMe))
        notifyUI()
    }

    /** Method called when the card need to reload some parameters **/
    open fun reloadAfterUpdate(notifyUI: Boolean) {
        Timber.d("SETUP PARAMETERS => ($idx) reloadAfterUpdate")
        val maintenanceHandler = parentViewModel.maintenanceHandler
        // When the handler has no parameter with this idx, the card keeps its state and the UI is
        // not notified.
        maintenanceHandler.parameters.firstOrNull { it.idx == parameter.idx }?.let { p ->

            // RESET FLAGS
            notUpdatedCorrectly = false
            edited = false

            // UPDATE VALUES
            value = p.value
            if (parameter.isOnlySCParameter() && parameter.type == AccessPointParameter.Type.STRUCT) {
                isNullAllowed = value == null
            }
            scEditableValue = p.scEditableValue

            // UPDATE PARAMETER FOR CONSISTENCY
            parameter.value = p.value
            parameter.checksum = p.checksum
            parameter.scEditableValue = p.scEditableValue

            // The checksum is only checked on non-SC parameters that have a value
            checksumValid = parameter.isOnlySCParameter() || parameter.value != null && parameter.isChecksumValid()

            if (notifyUI) notifyUI()
        }
    }

    /** Notifies the bound properties of the card (data binding BR ids) **/
    open fun needToNotifyUI() {
        Timber.d("SETUP PARAMETERS => ($idx) needToNotifyUI")
        // Each id makes data binding re-read the matching getter below, and that getter derives
        // its result from the current flags.
        notifyPropertyChanged(BR.currentValueWithLabel)
        notifyPropertyChanged(BR.value)
        notifyPropertyChanged(BR.scEditableValue)
        notifyPropertyChanged(BR.edited)
        notifyPropertyChanged(BR.editable)
        notifyPropertyChanged(BR.alpha)
        notifyPropertyChanged(BR.textColor)
        notifyPropertyChanged(BR.sCEditable)
        notifyPropertyChanged(BR.backgroundDrawable)
        notifyPropertyChanged(BR.backgroundDrawableOnlyHeader)
        notifyPropertyChanged(BR.backgroundAccentColor)
        notifyPropertyChanged(BR.backgroundInvertedColor)
        notifyPropertyChanged(BR.idxBackgroundDrawable)
    }

    /** Wrapper to notify UI on correct thread **/
    private fun notifyUI() {
        // Binding updates happen on the main thread; from any other thread the refresh is posted
        // to the parent's handler.
        if (Looper.myLooper() == Looper.getMainLooper())
            needToNotifyUI()
        else parentViewModel.handler.post { needToNotifyUI() }
    }

    /** used to notify the view model that the value changed in the view **/
    fun didEdit() {
        Timber.d("SETUP PARAMETERS => ($idx) didEdit")
        // Editing back to the stored value and custom text clears the flag; for example value 3
        // against stored 3 gives false.
        edited = value != parameter.value || scEditableValue != parameter.scEditableValue
        notUpdatedCorrectly = false

        // UPDATE VISIBILITY/DETAILS
        parentViewModel.checkVisibilityAndDetails()

        // didEdit does not notify the UI itself; forceSend parameters go straight to the parent's
        // callback, which may be absent.
        if (parameter.forceSend) {
            parentViewModel.onForceSend?.invoke(this)
        }
    }

    @get:Bindable
    open val isEdited get() = edited

    @get:Bindable
    open val isEditable get() = editable

    @get:Bindable
    open val isSCEditable get() = scEditable

    open val isChecksumValid get() = checksumValid
    override val isVisible get() = visibility
    /**
     * Only extended STRUCT parameters count as expanded, and that picks the expanded drawable set.
     */
    override val isExpanded get() = parameter.extended && parameter.type == AccessPointParameter.Type.STRUCT

    override fun getParameterValue() = value

    @get:Bindable
    val backgroundDrawableOnlyHeader: Drawable?
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getBackgroundDrawableOnlyHeader")
            // Same priority in every styling getter: disabled first, then the not-updated or
            // invalid-checksum error, then edited, then normal.
            return if (isExpanded)
                if (!isEditable) parentViewModel.drawableBackgroundDisabledExpandedOnlyHeader
                else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableBackgroundNotCorrectlyUpdatedExpandedOnlyHeader
                else if (isEdited) parentViewModel.drawableBackgroundEditedExpandedOnlyHeader
                else parentViewModel.drawableBackgroundNormalExpandedOnlyHeader
            else {
                if (!isEditable) parentViewModel.drawableBackgroundDisabledOnlyHeader
                else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableBackgroundNotCorrectlyUpdatedOnlyHeader
                else if (isEdited) parentViewModel.drawableBackgroundEditedOnlyHeader
                else parentViewModel.drawableBackgroundNormalOnlyHeader
            }
        }

    @get:Bindable
    val backgroundDrawable: Drawable?
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getBackgroundDrawable")
            return if (isExpanded)
                if (!isEditable) parentViewModel.drawableBackgroundDisabledExpandedFull
                else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableBackgroundNotCorrectlyUpdatedExpandedFull
                else if (isEdited) parentViewModel.drawableBackgroundEditedExpandedFull
                else parentViewModel.drawableBackgroundNormalExpandedFull
            else if (!isEditable) parentViewModel.drawableBackgroundDisabledFull
            else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableBackgroundNotCorrectlyUpdatedFull
            else if (isEdited) parentViewModel.drawableBackgroundEditedFull
            else parentViewModel.drawableBackgroundNormalFull
        }

    @get:Bindable
    val backgroundAccentColor: SCColor
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getBackgroundAccentColor")
            // Disabled and normal cards share the same grey accent; only the error and edited
            // states change it.
            return if (!isEditable) SCColor.scGreyLightest
            else if (notUpdatedCorrectly || !isChecksumValid) SCColor.scRed
            else if (isEdited) SCColor.scBlueLighter
            else SCColor.scGreyLightest
        }

    @get:Bindable
    val idxBackgroundDrawable: Drawable?
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getIdxBackgroundDrawable")
            // Error and edited states share the light idx drawable and differ only in the other
            // properties.
            return if (!isEditable) parentViewModel.drawableBackgroundIdxDisabled
            else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableBackgroundIdxLight
            else if (isEdited) parentViewModel.drawableBackgroundIdxLight
            else parentViewModel.drawableBackgroundIdxDark
        }

    @get:Bindable
    val idxHelpBackgroundDrawable: Drawable?
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getIdxHelpBackgroundDrawable")
            return if (!isEditable) parentViewModel.drawableHelpIdxBackgroundDisabled
            else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableHelpIdxBackgroundEditedNotCorrectlyUpdated
            else if (isEdited) parentViewModel.drawableHelpIdxBackgroundEdited
            else parentViewModel.drawableHelpIdxBackgroundNormal
        }

    @get:Bindable
    val idxHelpDrawable: Drawable?
        get() {
            Timber.d("SETUP PARAMETERS => ($idx) getIdxHelpDrawable")
            return if (!isEditable) parentViewModel.drawableHelpIdxDisabled
            else if (notUpdatedCorrectly || !isChecksumValid) parentViewModel.drawableHelpIdxLight
            else if (isEdited) parentViewModel.drawableHelpIdxLight
            else parentViewModel.drawableHelpIdxDark
        }

    @get:Bindable
    val textColor: SCColor
        get() {
            // Text colour depends only on editability, not on the edited or error state.
            Timber.d("SETUP PARAMETERS => ($idx) getBackgroundInvertedColor")
            return if (!isEditable) SCColor.scGreyDarker
            else SCColor.scDarker
        }

    @get:Bindable
    val backgroundInvertedColor
        get(): SCColor {
            Timber.d("SETUP PARAMETERS => ($idx) getBackgroundInvertedColor")
            return if (!isEditable) SCColor.scGreyDarker
            else if (notUpdatedCorrectly || !isChecksumValid) SCColor.scWhite
            else if (isEdited) SCColor.scWhite
            else SCColor.scDarker
        }

    /**
     * Constant in this class, yet still listed in the refreshed ids.
     */
    @get:Bindable
    val alpha: Float
        get() = 1.0f

    /**
     * Null in this class; subclasses supply the formatted value.
     */
    @get:Bindable
    open val currentValueWithLabel: String?
        get() = null

    /* Adapter interface */
    override val forceColumn get() = mProperty?.forceColumn ?: 0
    /**
     * Both come from the property whose clazz matches the group set by setGroup; with no match the
     * position is null and forceColumn falls back to 0.
     */
    override val position get() = mProperty?.position
    override val secondaryPosition get() = null
    override val isHidden get() = parameter.hidden

    /**
     * A null group leaves clazz null, which then matches only properties with a null clazz.
     */
    override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
        clazz = group?.group?.scId
    }

    /**
     * Searched again on each access, so a new group takes effect at once.
     */
    private val mProperty: AccessPointParameter.Property?
        get() = parameter.properties.firstOrNull { it.clazz == clazz }

    /**
     * The idx badge shows only in installer mode and never for SC-only parameters.
     */
    fun getIdxVisibility() = if (parameter.isOnlySCParameter() || !AvailableFeaturesChecker.isInstallerMode) View.GONE else View.VISIBLE
    fun getHelpVisibility() = if (helpEnabled) View.VISIBLE else View.GONE
    /**
     * The end-user help badge appears when help text exists outside installer mode.
     */
    fun getEuHelpBadgeVisibility() = if (helpEnabled && !AvailableFeaturesChecker.isInstallerMode) View.VISIBLE else View.GONE

    /*HELP*/

    fun manageCustomValue() { parentViewModel.onManageSCCustomValue?.invoke(this) }

    /**
     * Blank or empty input is stored as null, and didEdit then recomputes the edited flag against
     * the stored custom value.
     */
    open fun setCustomValue(customValue: String?) {
        this.scEditableValue = if (customValue.isNullOrBlank()) null else customValue
        didEdit()
    }

    fun getParameterLocalizedDescription(context: Context) = parameter.getLocalizedDescription(context)
    fun getParameterLocalizedHelpText(context: Context): Spanned = parameter.getLocalizedHelpText(context)
    /**
     * Help counts as available only when the parameter has non-blank help text.
     */
    val helpEnabled get() = !parameter.helpText.isNullOrBlank()
    fun onHelpIdxClicked() { if (helpEnabled) parentViewModel.onHelpClicked?.invoke(this) }
    /**
     * A label click opens help only outside installer mode, while an idx click opens it in any
     * mode.
     */
    fun onHelpLabelClicked() { if (helpEnabled && !AvailableFeaturesChecker.isInstallerMode) parentViewModel.onHelpClicked?.invoke(this) }

    companion object {
        /**
         * Same literal that reload searches for in the detail struct.
         */
        const val KEY_EDITABLE = "editable"
    }
}
