package com.dorrodor.business

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.Settings

/**
 * Gate for the actions that do not concern one access point: a user whose account is to be
 * deleted may not act, nor (when asked) a member of an organization whose enterprise service has
 * expired. check() tells the user why an action is refused, or runs it.
 */
class GenericActionExecutorChecker {

    @set:JvmName("checkOrganizationIsExpired")
    var checkOrganizationIsExpired = false

    /** A silent check refuses without telling the user why. */
    var silent = false

    fun setCheckOrganizationIsExpired(check: Boolean): GenericActionExecutorChecker {
        checkOrganizationIsExpired = check
        return this
    }

    /** The label of the reason the action is refused, or null when it may go ahead. */
    private fun refusal(settings: Settings): Int? = when {
        settings.user?.willBeDeleted == true -> R.string.common_warning_USER_DELETED_ACTION
        checkOrganizationIsExpired && PurchasedFeatures.isUIBlockedForExpiredEnteprise() -> R.string.businessModel_enterprise_message_expired
        else -> null
    }

    fun check(settings: Settings, onProceed: ((GenericActionExecutorChecker) -> Unit)? = null): Boolean {
        if (refusal(settings) != null) return false
        onProceed?.invoke(this)
        return true
    }

    /** Like check(settings), and an SCActivity shows why the action is refused. */
    fun check(activity: Activity?, onProceed: ((GenericActionExecutorChecker) -> Unit)? = null): Boolean {
        val context: Context = activity ?: return false
        val settings = Settings.get(context)
        val reason = refusal(settings)
        if (reason != null) {
            // The expired enterprise service: the user's organization and the date it expired on
            val organizationName = settings.user?.getCurrentRole()?.organizationName ?: ""
            val date = PurchasedFeatures.enterpriseServiceStatus?.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
            if (!silent) (activity as? SCActivity)?.showOkAlertDialog(
                JWLocalizer.get(reason, context, mapOf("organizationName" to organizationName, "date" to date)),
                JWLocalizer.get(R.string.generic_warning, context)
            )
            return false
        }
        onProceed?.invoke(this)
        return true
    }
}

fun Activity?.checkAction(
    configure: ((GenericActionExecutorChecker) -> Unit)? = null,
    onProceed: ((GenericActionExecutorChecker) -> Unit)? = null
): Boolean = GenericActionExecutorChecker().also { configure?.invoke(it) }.check(this, onProceed)

/** From a view's context: an activity shows why the action is refused, any other context only refuses. */
fun Context?.checkAction(
    configure: ((GenericActionExecutorChecker) -> Unit)? = null,
    onProceed: ((GenericActionExecutorChecker) -> Unit)? = null
): Boolean = when (this) {
    null -> false
    is Activity -> checkAction(configure, onProceed)
    else -> GenericActionExecutorChecker().also { configure?.invoke(it) }.check(Settings.get(this), onProceed)
}

fun Fragment.checkAction(
    configure: ((GenericActionExecutorChecker) -> Unit)? = null,
    onProceed: ((GenericActionExecutorChecker) -> Unit)? = null
): Boolean = activity.checkAction(configure, onProceed)

@JvmName("checkActionFor")
fun checkAction(
    fragment: Fragment,
    configure: ((GenericActionExecutorChecker) -> Unit)? = null,
    onProceed: ((GenericActionExecutorChecker) -> Unit)? = null
): Boolean = fragment.checkAction(configure, onProceed)

@JvmName("checkActionIn")
fun checkAction(
    context: Context?,
    configure: ((GenericActionExecutorChecker) -> Unit)? = null,
    onProceed: ((GenericActionExecutorChecker) -> Unit)? = null
): Boolean = context.checkAction(configure, onProceed)

/** A click that runs onClick once the fragment's activity lets the action go ahead. */
fun View.setOnClickListenerWithCheckAction(fragment: Fragment, onClick: (GenericActionExecutorChecker) -> Unit) =
    setOnClickListener { fragment.checkAction(null, onClick) }
