/*
 * Runs a configurable chain of preconditions before an action on an access point, and calls the
 * caller's onProceed callback only when every enabled check passes. Builder setters turn
 * individual checks on, then check() runs them in a fixed order and stops at the first one that
 * blocks. Blocking errors go through fail() to both onError and the Listener unless the checker is
 * silent. Interactive steps (actuation warning, password, confirmation) give the Listener a
 * continuation that re-runs check() from the top. Bluetooth prompts instead park this checker in
 * BluetoothUtils.actionExecutorCheckerForRetryAfterConnection so that
 * recheckAfterBluetoothConnection can resume it.
 */
package com.dorrodor.business

import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.database.DataBase
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings

/**
 * A null listener still lets checks fail or pass, but the interactive branches then just return
 * false and nothing resumes them.
 */
class AccessPointActionExecutorChecker(
    val accessPoint: AccessPoint,
    val listener: Listener?
) {
    /**
     * Every flag starts false and is switched on by its builder setter; only
     * checkUserWillBeDeleted is turned on by default, in init.
     */
    private var checkActuationWarning = false
    private var checkBoardIsOperative = false
    private var checkBoardReplacementNeeded = false
    private var checkCanExecuteMaintenance = false
    private var checkConnectedWithBluetooth = false
    private var checkDeviceIsOperative = false
    private var checkDeviceMissing = false
    private var checkIsEnterpriseNotAdminInWhitelist = false
    private var checkIsInMaintenanceByMe = false
    private var checkIsNotInMaintenanceOrInMaintenanceByMe = false
    private var checkIsNotInPendingMaintenance = false
    private var checkMobileOnLine = false
    private var checkPassword = false
    /**
     * Null means no permission check; an empty array also passes, because forEach finds nothing to
     * reject.
     */
    private var checkPermissionForActions: Array<AccessPointPermissionsManager.Action>? = null
    private var checkReachable = false
    private var checkReachableThroughCloud = false
    private var checkUserWillBeDeleted = false
    private var checkUuidm = false
    /**
     * A non-null value makes check() ask for confirmation as its last step; the continuation
     * clears it so the re-run does not ask again.
     */
    private var confirmationMessage: String? = null
    /**
     * When true, every blocking branch returns false without calling onError or the Listener.
     */
    private var isSilent = false
    /**
     * Stored by check() and invoked by proceed(), which then nulls it, so it fires at most once
     * per check() call.
     */
    private var onProceed: ((checker: AccessPointActionExecutorChecker) -> Unit)? = null
    /**
     * fail() calls this with isWarning true; the missing-uuidm branch calls it with isWarning
     * false.
     */
    var onError: ((labelResId: Int, isWarning: Boolean) -> Unit)? = null

    /**
     * Set only when the password check passes, so onProceed can read it from the checker it
     * receives.
     */
    var password: String? = null
        private set

    /**
     * The deleted-user check is on by default; callers opt out with
     * setCheckUserWillBeDeleted(false).
     */
    init {
        setCheckUserWillBeDeleted(true)
    }

    /**
     * Looked up on every access; with no application instance it is null, and both user-based
     * checks then pass.
     */
    private val settings: Settings?
        get() = SCApplication.getStaticInstance()?.settings

    /**
     * Outside installer mode this does nothing, so neither the Bluetooth branch in check() nor the
     * reset in proceed() ever runs.
     */
    fun setCheckConnectedWithBluetooth(): AccessPointActionExecutorChecker {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            checkConnectedWithBluetooth = true
        }

        return this
    }

    /**
     * A null action keeps any earlier list; a non-null one replaces it with a one-element array.
     */
    fun setCheckPermissionForAction(action: AccessPointPermissionsManager.Action?): AccessPointActionExecutorChecker {
        if (action != null) {
            setCheckPermissionForActions(arrayOf(action))
        }

        return this
    }

    /**
     * Returns true only when onProceed has run synchronously. False means the action is blocked or
     * waiting on the Listener, whose continuation may still lead to onProceed later.
     */
    fun check(
        checkerData: CheckerData?,
        onProceed: (checker: AccessPointActionExecutorChecker) -> Unit
    ): Boolean {
        this.onProceed = onProceed

        if (checkUserWillBeDeleted) {
            val user = settings?.user
            if (user != null && user.willBeDeleted) {
                return fail(R.string.common_warning_USER_DELETED_ACTION)
            }
        }

        // scId must be non-null here; a null value throws a NullPointerException before any other
        // check runs.
        val scId = accessPoint.scId!!
        val manager = AccessPointPermissionsManager(scId)

        // forEach is inline, so the return inside the lambda leaves check() at the first action
        // the manager refuses.
        checkPermissionForActions?.forEach { action ->
            if (!manager.can(action)) {
                return fail(R.string.accessPoint_details_error_notPermitted)
            }
        }

        // The checks that rely on checkerData pass when it is null, because the safe call yields
        // null, not true.
        if (checkDeviceMissing && checkerData?.isDeviceMissing(this) == true) {
            return fail(R.string.accessPoint_details_error_deviceMissing)
        }

        if (checkDeviceIsOperative && checkerData?.isUpdatingDevice(this) == true) {
            return fail(R.string.accessPoint_details_error_otaDeviceRunning)
        }

        if (checkBoardReplacementNeeded && checkerData?.isBoardReplacementNeeded(this) == true) {
            return fail(R.string.accessPoint_details_error_boardReplacementNeeded)
        }

        // A board blocked by an update is reported before a board that is merely not operative.
        if (checkBoardIsOperative) {
            if (checkerData?.isBlockedForUpdatingBoard(this) == true) {
                return fail(R.string.accessPoint_details_error_otaBoardRunning)
            } else if (checkerData?.isBoardNotOperative(this) == true) {
                return fail(R.string.accessPoint_details_error_boardNotOperative)
            }
        }

        // Both ends must be online; an offline access point is reported before an offline phone.
        if (checkReachableThroughCloud) {
            if (!accessPoint.isOnline) {
                return fail(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
            } else if (!SCUtils.isNetworkAvailable()) {
                return fail(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            }
        }

        if (checkMobileOnLine) {
            if (!SCUtils.isNetworkAvailable()) {
                return fail(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            }
        }

        // A connected negotiator satisfies reachability. When checkConnectedWithBluetooth is set,
        // this block is skipped and the stricter Bluetooth check further down decides.
        if (checkReachable) {
            val item = NegotiatorsPool.getItem(accessPoint)
            val negotiator = item?.negotiator

            // Without a Bluetooth link the access point has to be reachable through the cloud
            if ((item == null || negotiator == null || !negotiator.isConnected) && !checkConnectedWithBluetooth) {
                if (!accessPoint.isOnline) {
                    // When the access point is offline and BLE permissions are still needed, this
                    // checker is registered for retry and the listener is asked to start
                    // Bluetooth; no error is reported.
                    if (checkerData != null && BluetoothUtils.isBlePermissionsRequired(SCApplication.getStaticInstance()!!.applicationContext)) {
                        BluetoothUtils.actionExecutorCheckerForRetryAfterConnection = this
                        listener?.onClickedOnButtonBluetooth(this, true)

                        return false
                    }

                    return fail(R.string.accessPoint_details_error_accessPointOffline)
                }

                if (!SCUtils.isNetworkAvailable()) {
                    return fail(R.string.accessPoint_details_error_mobileOffline)
                }
            }
        }

        // Each maintenance check below reads the same handler. The handler is fetched even when no
        // maintenance flag is set.
        if (checkCanExecuteMaintenance && !manager.canExecuteMaintenance()) {
            return fail(R.string.noPermissionForThisAction_message_maintenance)
        }

        val handler = AccessPointMaintenanceHandlerPool.get(accessPoint)
        // This blocks only when someone else holds maintenance; a free access point passes, and so
        // does one in maintenance by me.
        if (checkIsNotInMaintenanceOrInMaintenanceByMe &&
            handler.isInMaintenance && !handler.isInMaintenanceByMe
        ) {
            return fail(R.string.accessPoint_details_error_notAllowed)
        }

        if (checkIsInMaintenanceByMe && !handler.isInMaintenanceByMe) {
            return fail(R.string.accessPoint_details_error_notAllowedWithoutMaintenance)
        }

        if (checkIsNotInPendingMaintenance && handler.isInMaintenanceButPending) {
            return fail(R.string.accessPoint_details_error_notAllowed)
        }

        // An organization role that is not installer admin must appear in the access point's
        // whitelist. A user or role of null passes.
        if (checkIsEnterpriseNotAdminInWhitelist) {
            val user = settings?.user
            val role = user?.getCurrentRole()
            if (role != null && role.isOrganization() && !role.isInstallerAdmin() && accessPoint.myWhitelistedUser == null) {
                return fail(R.string.accessPoint_details_error_notPermitted)
            }
        }

        // The build flag ALLOW_PROGRAMMING_WITHOUT_BLE lets the action go ahead without a live
        // negotiator.
        if (checkConnectedWithBluetooth) {
            val item = NegotiatorsPool.getItem(accessPoint)
            val negotiator = item?.negotiator

            if ((item == null || negotiator == null || !negotiator.isConnected) && !BuildConfig.ALLOW_PROGRAMMING_WITHOUT_BLE) {
                // Silent mode returns before any Listener call and before registering for retry.
                if (isSilent) {
                    return false
                }

                if (checkerData != null) {
                    // If a BLE connection is allowed or permissions are still needed, the checker
                    // registers for retry and asks for Bluetooth. Otherwise the checkerData's
                    // not-paired label is reported as a warning.
                    if (checkerData.isBleConnectionAllowed(this) || BluetoothUtils.isBlePermissionsRequired(SCApplication.getStaticInstance()!!.applicationContext)) {
                        BluetoothUtils.actionExecutorCheckerForRetryAfterConnection = this
                        listener?.onClickedOnButtonBluetooth(this, true)
                    } else {
                        listener?.onError(
                            this,
                            checkerData.getNotPairedLabelResId(this),
                            true
                        )
                    }
                } else {
                    // Without checkerData, a generic message saying a Bluetooth connection is
                    // needed is shown instead.
                    listener?.onError(
                        this,
                        R.string.accessPoint_details_error_bluetoothConnectionNeeded,
                        true
                    )
                }

                return false
            }
        }

        // The flag lives in the companion and is shared by all checkers; this class never sets it.
        // The continuation re-runs every check from the start.
        if (checkActuationWarning && !wasActuationWarningSaw) {
            if (isSilent) {
                return false
            }

            listener?.showActuationWarning(this) { check(checkerData, onProceed) }

            return false
        }

        // No continuation is given here, so after pairing the caller must call check() again
        // itself.
        if (checkUuidm && accessPoint.myUuidm == null) {
            if (isSilent) {
                return false
            }

            onError?.also { it(R.string.accessPoint_details_error_notPermitted, false) }
            listener?.onPairNeeded(this)

            return false
        }

        // The password is looked up by scId. When it is missing, the listener is asked with
        // retryCount 1, and its continuation re-runs check(), which queries the DAO again.
        if (checkPassword) {
            val password = DataBase.accessPointPasswordDAO.getByScId(accessPoint.scId)?.password
            if (password == null) {
                if (isSilent) {
                    return false
                }

                listener?.onPasswordRequired(this, accessPoint, 1) {
                    check(checkerData, onProceed)
                }

                return false
            }

            this.password = password
        }

        // Confirmation comes after every other check, so the user is asked only when the action
        // could actually run.
        if (confirmationMessage != null) {
            if (isSilent) {
                return false
            }

            listener?.askConfirmation(this, confirmationMessage!!) {
                confirmationMessage = null
                check(checkerData, onProceed)
            }

            return false
        }

        // Reached only when every enabled check has passed without waiting on the Listener.
        proceed(checkerData)

        return true
    }

    /**
     * Always returns false, so callers can write "return fail(...)". Outside silent mode the
     * message goes to both onError and the Listener as a warning.
     */
    private fun fail(messageLabelResId: Int): Boolean {
        if (isSilent) {
            return false
        }

        onError?.also { it(messageLabelResId, true) }
        listener?.onError(this, messageLabelResId, true)

        return false
    }

    /**
     * Resumes after a Bluetooth connection without re-running the other checks. It proceeds only
     * if a negotiator is connected now or the build flag allows skipping BLE; otherwise it does
     * nothing.
     */
    fun recheckAfterBluetoothConnection(checkerData: CheckerData?) {
        val item = NegotiatorsPool.getItem(accessPoint)
        val negotiator = item?.negotiator

        if ((item != null && negotiator != null && negotiator.isConnected) || BuildConfig.ALLOW_PROGRAMMING_WITHOUT_BLE) {
            proceed(checkerData)
        }
    }

    /**
     * The global retry reference is cleared only when the Bluetooth check was enabled, the only
     * case where check() may have set it.
     */
    private fun proceed(checkerData: CheckerData?) {
        if (checkConnectedWithBluetooth) {
            BluetoothUtils.actionExecutorCheckerForRetryAfterConnection = null
        }

        onProceed?.invoke(this)
        onProceed = null
    }

    /**
     * Passing null turns the confirmation step off.
     */
    fun setAskConfirmation(confirmationMessage: String?): AccessPointActionExecutorChecker {
        this.confirmationMessage = confirmationMessage
        return this
    }

    fun setCheckActuationWarning(): AccessPointActionExecutorChecker {
        checkActuationWarning = true
        return this
    }

    fun setCheckBoardIsOperative(): AccessPointActionExecutorChecker {
        checkBoardIsOperative = true
        return this
    }

    fun setCheckBoardReplacementNeeded(): AccessPointActionExecutorChecker {
        checkBoardReplacementNeeded = true
        return this
    }

    fun setCheckCanExecuteMaintenance(): AccessPointActionExecutorChecker {
        checkCanExecuteMaintenance = true
        return this
    }

    fun setCheckDeviceIsMissing(): AccessPointActionExecutorChecker {
        checkDeviceMissing = true
        return this
    }

    fun setCheckDeviceIsOperative(): AccessPointActionExecutorChecker {
        checkDeviceIsOperative = true
        return this
    }

    fun setCheckIsEnterpriseNotAdminInWhitelist(): AccessPointActionExecutorChecker {
        checkIsEnterpriseNotAdminInWhitelist = true
        return this
    }

    /**
     * Unlike the no-argument setters, this one can also turn the check back off.
     */
    fun setCheckIsInMaintenanceByMe(checkIsInMaintenanceByMe: Boolean): AccessPointActionExecutorChecker {
        this.checkIsInMaintenanceByMe = checkIsInMaintenanceByMe
        return this
    }

    fun setCheckIsNotInMaintenanceOrInMaintenanceByMe(): AccessPointActionExecutorChecker {
        checkIsNotInMaintenanceOrInMaintenanceByMe = true
        return this
    }

    fun setCheckIsNotInPendingMaintenance(): AccessPointActionExecutorChecker {
        checkIsNotInPendingMaintenance = true
        return this
    }

    fun setCheckMobileOnLine(): AccessPointActionExecutorChecker {
        checkMobileOnLine = true
        return this
    }

    fun setCheckPassword(checkPassword: Boolean): AccessPointActionExecutorChecker {
        this.checkPassword = checkPassword
        return this
    }

    /**
     * This replaces any earlier list instead of adding to it.
     */
    fun setCheckPermissionForActions(actions: Array<AccessPointPermissionsManager.Action>): AccessPointActionExecutorChecker {
        checkPermissionForActions = actions
        return this
    }

    fun setCheckReachable(): AccessPointActionExecutorChecker {
        checkReachable = true
        return this
    }

    fun setCheckReachableThroughCloud(): AccessPointActionExecutorChecker {
        checkReachableThroughCloud = true
        return this
    }

    fun setCheckUserWillBeDeleted(checkUserWillBeDeleted: Boolean): AccessPointActionExecutorChecker {
        this.checkUserWillBeDeleted = checkUserWillBeDeleted
        return this
    }

    fun setCheckUuidm(): AccessPointActionExecutorChecker {
        checkUuidm = true
        return this
    }

    /**
     * Only check()'s reporting and prompting are affected; proceed() still runs when all checks
     * pass.
     */
    fun setSilent(silent: Boolean): AccessPointActionExecutorChecker {
        isSilent = silent
        return this
    }

    /**
     * Provides device and board state for the checks that need it; each query receives the checker
     * being run.
     */
    interface CheckerData {
        fun isBleConnectionAllowed(checker: AccessPointActionExecutorChecker): Boolean

        fun isBlockedForUpdatingBoard(checker: AccessPointActionExecutorChecker): Boolean

        fun isBoardNotOperative(checker: AccessPointActionExecutorChecker): Boolean

        fun isBoardReplacementNeeded(checker: AccessPointActionExecutorChecker): Boolean

        fun getNotPairedLabelResId(checker: AccessPointActionExecutorChecker): Int

        fun isDeviceMissing(checker: AccessPointActionExecutorChecker): Boolean

        fun isUpdatingDevice(checker: AccessPointActionExecutorChecker): Boolean
    }

    /**
     * UI callbacks. Those given a proceed or completion lambda resume the flow by re-running
     * check().
     */
    interface Listener {
        fun askConfirmation(
            checker: AccessPointActionExecutorChecker,
            confirmationMessage: String,
            proceed: () -> Unit
        )

        fun onClickedOnButtonBluetooth(
            checker: AccessPointActionExecutorChecker,
            requiredForAction: Boolean
        )

        fun onError(
            checker: AccessPointActionExecutorChecker,
            labelResId: Int,
            isWarning: Boolean
        )

        fun onPairNeeded(checker: AccessPointActionExecutorChecker)

        /**
         * check() always passes a retryCount of 1 and a continuation that re-runs it.
         */
        fun onPasswordRequired(
            checker: AccessPointActionExecutorChecker,
            accessPoint: AccessPoint,
            retryCount: Int,
            onSuccessfulCompletion: (() -> Unit)? = null
        )

        fun showActuationWarning(
            checker: AccessPointActionExecutorChecker,
            proceed: () -> Unit
        )
    }

    /**
     * Shared by every checker in the process. In installer mode it starts false, so the actuation
     * warning is shown; otherwise it starts true, and the warning is skipped.
     */
    companion object {
        var wasActuationWarningSaw =
            !AvailableFeaturesChecker.isInstallerMode()
    }
}
