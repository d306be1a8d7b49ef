/*
 * Builds the bindable display state for one digital-service product card from the product summary,
 * its item, the card kind and the user's role. Two counter badges are computed once at
 * construction, from the service type, the card kind, the role and installer mode. Status label,
 * colour and visibility, the title and description, and the footer style are recomputed on every
 * read, mostly by branching on the service type. Only the two visibility flags are mutable, and
 * their setters notify bound views.
 */
package com.dorrodor.digitalservices.viewmodel.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.isExpired
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.digitalservices.actionlistener.common.BusinessServiceCommonCardActionListener
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment.KindOfCard
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment.KindOfFooter
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import java.util.Locale

/**
 * A null kindOfCard matches neither FROM_ACTIVE nor FROM_WALLET, so every check below treats it
 * like the other card kind. A null userRoleStatus falls into each role switch's fallback branch.
 */
class BusinessServiceCommonCardViewModel(
    val item: SCProductCommon,
    val productItem: SCProductItem,
    val kindOfCard: BusinessServiceCommonCardFragment.KindOfCard?,
    val userRoleStatus: UserRoleStatus?
) : SCViewModelWithoutContext<BusinessServiceCommonCardActionListener>(null) {

    // region Counter
    class CounterViewModel constructor(
        val isVisible: Boolean,
        private val count: Int,
        private val backgroundDrawableResId: Int,
        val isTagVisible: Boolean,
        private val tagLabel: String?,
        @StringRes private val tagResId: Int?,
        @ColorRes private val tagLabelColorResId: Int
    ) {
        /**
         * Resource ids are resolved only when a context is supplied at bind time. The invisible
         * counters carry 0 for both resource ids.
         */
        fun getBackgroundDrawable(context: Context): Drawable? = SCUtils.getDrawable(context, backgroundDrawableResId)
        val countLabel: String
            get() = count.toString()

        /**
         * A literal tagLabel takes precedence over tagResId. The NEW and PENDING counters set
         * both, so their text comes from the literal. The result is upper-cased with Locale.ROOT,
         * and it is null when neither source is set.
         */
        fun getTagLabel(context: Context): String? =
                (
                        tagLabel
                                ?: tagResId?.let {
                                    JWLocalizer.get(it, context)
                                }
                        )?.uppercase(Locale.ROOT)

        fun getTagLabelColor(context: Context): Int = SCUtils.getColorFromResID(context, tagLabelColorResId)
    }

    /**
     * The setter calls notifyChange() rather than a per-field notification, so every bound
     * property of this view model is re-read after a change.
     */
    var isReadMoreVisible: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Same pattern as isReadMoreVisible: each assignment, even of the current value, triggers a
     * full rebind.
     */
    var isConteinrBadgeVisible: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Evaluated once when the object is constructed, so later changes to item quantities are not
     * reflected. For example, ACCESS_RIGHT with qtyNew = 3 gives a visible "3" with a NEW tag,
     * while qtyNew = 0 hides the counter but still leaves isTagVisible true.
     */
    val firstCounterViewModel: CounterViewModel = when (item.type) {
        SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE,
        SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
        SCServiceType.ENTERPRISE
            -> item.qtyNew.run {
            CounterViewModel(
                isVisible = this > 0,
                count = this,
                backgroundDrawableResId = R.drawable.circle_business_blue_lighter,
                isTagVisible = true,
                tagLabel = "NEW",
                tagResId = R.string.generic_new,
                tagLabelColorResId = R.color.scBlueLighter
            )
        }
        SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE
        -> {
            // Priority tech support shows active use on active cards and new purchases on all
            // other cards.
            when (kindOfCard == KindOfCard.FROM_ACTIVE) {
                true -> {
                    // On active cards only an organization admin whose permissions have use rights
                    // sees a counter, built from qtyActive with no tag. Every other role,
                    // including null, gets the invisible counter.
                    when (userRoleStatus) {
                        is UserRoleStatus.OrganizationAdmin
                            -> if (userRoleStatus.permissions.hasUseRights) {
                                item.qtyActive.run {
                                    CounterViewModel(
                                        isVisible = this > 0,
                                        count = this,
                                        backgroundDrawableResId = R.drawable.circle_business_blue_lighter,
                                        isTagVisible = false,
                                        tagLabel = null,
                                        tagResId = null,
                                        tagLabelColorResId = R.color.scBlueLighter
                                    )
                                }
                            } else {
                                invisibleCounterViewModel
                            }
                        else -> invisibleCounterViewModel
                    }
                }
                // This branch is reached for FROM_WALLET and also for a null kindOfCard.
                false -> {
                    item.qtyNew.run {
                        CounterViewModel(
                            isVisible = this > 0,
                            count = this,
                            backgroundDrawableResId = R.drawable.circle_business_blue_lighter,
                            isTagVisible = true,
                            tagLabel = "NEW",
                            tagResId = R.string.generic_new,
                            tagLabelColorResId = R.color.scBlueLighter
                        )
                    }
                }
            }
        }
        else -> {
            invisibleCounterViewModel
        }
    }

    /**
     * Like the first counter, this is fixed at construction. ENTERPRISE, MONITORING and a null
     * type all fall to the invisible counter.
     */
    val secondCounterViewModel: CounterViewModel = when (item.type) {
        SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
            // Installer mode is sampled here once, so switching mode later does not change an
            // existing view model.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                item.qtyPending.run {
                    CounterViewModel(
                        isVisible = this > 0,
                        count = this,
                        backgroundDrawableResId = R.drawable.circle_business_blue,
                        isTagVisible = true,
                        tagLabel = "PENDING",
                        tagResId = R.string.common_label_pending,
                        tagLabelColorResId = R.color.scBlue
                    )
                }
            } else {
                item.qtyOnGoingAssignable.run {
                    CounterViewModel(
                        isVisible = this > 0,
                        count = this,
                        backgroundDrawableResId = R.drawable.circle_business_orange,
                        isTagVisible = false,
                        tagLabel = null,
                        tagResId = null,
                        tagLabelColorResId = R.color.scOrange

                    )
                }
            }
        }
        SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
            // In installer mode both pending quantities are summed. For example, qtyPending 2 plus
            // qtyPendingActivation 1 shows "3 PENDING". Outside installer mode only the 1 pending
            // activation would show.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                (item.qtyPending + item.qtyPendingActivation).run {
                    CounterViewModel(
                        isVisible = this > 0,
                        count = this,
                        backgroundDrawableResId = R.drawable.circle_business_blue,
                        isTagVisible = true,
                        tagLabel = "PENDING",
                        tagResId = R.string.common_label_pending,
                        tagLabelColorResId = R.color.scBlue
                    )
                }
            } else {
                item.qtyPendingActivation.run {
                    CounterViewModel(
                        isVisible = this > 0,
                        count = this,
                        backgroundDrawableResId = R.drawable.circle_business_blue,
                        isTagVisible = true,
                        tagLabel = "PENDING",
                        tagResId = R.string.common_label_pending,
                        tagLabelColorResId = R.color.scBlue
                    )
                }
            }
        }
        SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE
        -> {
            when (kindOfCard == KindOfCard.FROM_ACTIVE) {
                // This builds the same values as invisibleCounterViewModel: on active priority
                // cards the second counter never shows.
                true -> {
                    CounterViewModel(
                        isVisible = false,
                        count = 0,
                        backgroundDrawableResId = 0,
                        isTagVisible = false,
                        tagLabel = null,
                        tagResId = null,
                        tagLabelColorResId = 0
                    )
                }
                // Wallet or null-kind priority cards show assignable ongoing units as an orange
                // counter with no tag.
                false -> {
                    item.qtyOnGoingAssignable.run {
                        CounterViewModel(
                            isVisible = this > 0,
                            count = this,
                            backgroundDrawableResId = R.drawable.circle_business_orange,
                            isTagVisible = false,
                            tagLabel = null,
                            tagResId = null,
                            tagLabelColorResId = R.color.scOrange
                        )
                    }
                }
            }
        }
        else -> {
            invisibleCounterViewModel
        }
    }

    /**
     * This must stay a getter with no backing field. The counters above are initialized before
     * this declaration and call it during construction, so a stored initializer here would not yet
     * be set when they read it. Each read returns a fresh instance.
     */
    private val invisibleCounterViewModel: CounterViewModel
        get() = CounterViewModel(
            isVisible = false,
            count = 0,
            backgroundDrawableResId = 0,
            isTagVisible = false,
            tagLabel = null,
            tagResId = null,
            tagLabelColorResId = 0
        )
    // endregion

    // region Status Info

    fun getStatusLabel(context: Context): String =
        when (item.type) {
            // Only the organization-admin branch uses the supplied context, and it yields an empty
            // string when BusinessUtils returns no label. All other branches localize against the
            // application context.
            SCServiceType.PRIORITY_TECH_SUPPORT,
            SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                when (userRoleStatus) {
                    is UserRoleStatus.OrganizationAdmin -> {
                        BusinessUtils.getSubstatusLabel(
                            context,
                            productItem.substatus,
                            true
                        ) ?: ""
                    }
                    else -> {
                        // Non-admin roles see only trial versus active. Substatus is ignored here.
                        when (productItem.status == ServiceStatus.TRIAL) {
                            true -> JWLocalizer.get(R.string.common_label_BUSINESS_trial_ongoing, SCApplication.getStaticInstance().applicationContext).uppercase(Locale.ROOT)
                            else -> JWLocalizer.get(R.string.common_label_BUSINESS_stateOfService_active, SCApplication.getStaticInstance().applicationContext).uppercase(Locale.ROOT)
                        }
                    }
                }
            }

            // For organizations the label follows the EXPIRED substatus. Everyone else sees trial
            // versus active based on the main status.
            SCServiceType.MONITORING -> when (userRoleStatus?.isOrganization == true) {
                true -> JWLocalizer.get(
                    when (productItem.substatus == ServiceSubStatus.EXPIRED) {
                        true -> R.string.common_label_BUSINESS_stateOfService_expired
                        else -> R.string.common_label_BUSINESS_stateOfService_active
                    },
                    SCApplication.getStaticInstance().applicationContext
                ).uppercase(Locale.ROOT)

                else -> JWLocalizer.get(
                    when (productItem.status == ServiceStatus.TRIAL) {
                        false -> R.string.common_label_BUSINESS_stateOfService_active
                        else -> R.string.common_label_BUSINESS_trial_ongoing
                    },
                    SCApplication.getStaticInstance().applicationContext
                ).uppercase(Locale.ROOT)
            }
            else -> JWLocalizer.get(
                when (productItem.status == ServiceStatus.TRIAL) {
                    false -> R.string.common_label_BUSINESS_stateOfService_active
                    else -> R.string.common_label_BUSINESS_trial_ongoing
                },
                SCApplication.getStaticInstance().applicationContext
            ).uppercase(Locale.ROOT)
        }

    /**
     * Both variants of a service type share one title through simpleTypeForLabels. A null type
     * gives an empty string.
     */
    val title: String
        @Bindable get() = simpleTypeForLabels?.run {
            JWLocalizer.get(titleResId, SCApplication.getStaticInstance().applicationContext)
        } ?: ""

    val description: String
        @Bindable get() = simpleTypeForLabels?.run {
            JWLocalizer.get(descriptionResId, SCApplication.getStaticInstance().applicationContext)
        } ?: ""

    /**
     * This `when` is used as an expression with no else branch, so it must cover every
     * SCServiceType constant plus null. Adding a new constant will not compile until it is mapped
     * here. The returned constant supplies titleResId and descriptionResId.
     */
    private val simpleTypeForLabels: SCServiceType?
        get() = when (item.type) {
            null -> null
            SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> SCServiceType.ACCESS_RIGHT
            SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> SCServiceType.ESIM_RENEWAL
            SCServiceType.ENTERPRISE -> SCServiceType.ENTERPRISE
            SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> SCServiceType.PRIORITY_TECH_SUPPORT
            SCServiceType.MONITORING -> SCServiceType.MONITORING
        }

    /**
     * Falls back to scGreen wherever no substatus colour applies, including a priority admin whose
     * substatus is null.
     */
    val statusColor: SCColor
        @Bindable get() {
            return when (item.type) {
                SCServiceType.PRIORITY_TECH_SUPPORT,
                SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                    // Only organization admins get a substatus-driven colour. This mirrors the
                    // label rule in getStatusLabel.
                    when (userRoleStatus) {
                        is UserRoleStatus.OrganizationAdmin ->  productItem.substatus?.textColor ?: SCColor.scGreen
                        else -> SCColor.scGreen
                    }
                }
                SCServiceType.MONITORING -> {
                    when (userRoleStatus?.isOrganization == true) {
                        // Only EXPIRED and VALID colours are used for organizations, so any
                        // non-expired substatus shows the VALID colour.
                        true -> when (productItem.substatus == ServiceSubStatus.EXPIRED) {
                            true -> ServiceSubStatus.EXPIRED.textColor
                            else -> ServiceSubStatus.VALID.textColor
                        }
                        else -> SCColor.scGreen
                    }
                }
                else -> SCColor.scGreen
            }
        }

    /**
     * GONE removes the status from layout unless the card is FROM_ACTIVE and installer mode is on.
     * Inside that case, any branch that does not return falls through to INVISIBLE, which keeps
     * the space reserved.
     */
    val statusVisibility: Int
        @Bindable get() {
            if (kindOfCard == KindOfCard.FROM_ACTIVE && AvailableFeaturesChecker.isInstallerMode()) {
                when (item.type) {
                    SCServiceType.PRIORITY_TECH_SUPPORT,
                    SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.InstallerBasic,
                            is UserRoleStatus.OrganizationInstaller -> {
                                // Example: an installer on an operative priority service with an
                                // expired substatus gets INVISIBLE, and VISIBLE if it is not
                                // expired. A non-operative status skips this return and ends at
                                // INVISIBLE.
                                if (productItem.status?.isOperative() == true) {
                                    return when (productItem.substatus?.isExpired() == true) {
                                        true -> View.INVISIBLE
                                        else -> View.VISIBLE
                                    }
                                }
                            }
                            is UserRoleStatus.OrganizationAdmin -> {
                                // Admins see the status whenever any substatus exists, regardless
                                // of the operative or expired checks.
                                if (productItem.substatus != null) {
                                    return View.VISIBLE
                                }
                            }
                            else -> Unit
                        }
                    }
                    SCServiceType.ENTERPRISE -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.OrganizationInstaller,
                            is UserRoleStatus.OrganizationAdmin -> {
                                // ENTERPRISE uses the same operative and expired test, but only
                                // for organization roles. InstallerBasic falls through to
                                // INVISIBLE.
                                if (productItem.status?.isOperative() == true) {
                                    return when (productItem.substatus?.isExpired() == true) {
                                        true -> View.INVISIBLE
                                        else -> View.VISIBLE
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    SCServiceType.MONITORING -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.InstallerBasic -> {
                                if (productItem.status?.isOperative() == true) {
                                    return when (productItem.substatus?.isExpired() == true) {
                                        true -> View.INVISIBLE
                                        else -> View.VISIBLE
                                    }
                                }
                            }
                            is UserRoleStatus.OrganizationAdmin,
                            is UserRoleStatus.OrganizationInstaller -> {
                                // Organization roles on MONITORING always see the status, without
                                // the operative check.
                                return View.VISIBLE
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
                // This is the shared fallback for unmatched types, roles or failed status checks
                // within installer-mode active cards.
                return View.INVISIBLE
            }
            // This covers any card kind other than FROM_ACTIVE, including null, and any card with
            // installer mode off.
            return View.GONE
        }

    /**
     * Dispatches on the service type to a per-type footer rule. A null type returns null, and
     * callers must handle that case.
     */
    fun getFooterKind(): KindOfFooter? {
        return when (item.type) {
            SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> accessRightFooter
            SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> esimRenewalFooter
            SCServiceType.ENTERPRISE -> enterpriseFooter
            SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> priorityTechSupportFooter
            SCServiceType.MONITORING -> monitoringFooter
            else -> null
        }
    }

    /**
     * On active cards an InstallerBasic gets the card-style footer only when the status is
     * operative. Off active cards, only organization roles get a button, and other roles get no
     * footer.
     */
    private val priorityTechSupportFooter: KindOfFooter?
        get() =
            if (kindOfCard == KindOfCard.FROM_ACTIVE) {
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> when (productItem.status?.isOperative() == true) {
                        true -> KindOfFooter.FOOTER_AS_CARD_VIEW
                        else -> KindOfFooter.FOOTER_ONLY_BUTTON
                    }
                    is UserRoleStatus.OrganizationAdmin -> KindOfFooter.FOOTER_ONLY_BUTTON
                    is UserRoleStatus.OrganizationInstaller -> KindOfFooter.FOOTER_AS_CARD_VIEW
                    else -> null
                }
            } else {
                when (userRoleStatus) {
                    is UserRoleStatus.OrganizationAdmin,
                    is UserRoleStatus.OrganizationInstaller -> KindOfFooter.FOOTER_ONLY_BUTTON
                    else -> null
                }
            }

    /**
     * Monitoring footers exist only on active cards. There an operative InstallerBasic or either
     * organization role gets the card style.
     */
    private val monitoringFooter: KindOfFooter?
        get() =
            if (kindOfCard == KindOfCard.FROM_ACTIVE) {
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> when (productItem.status?.isOperative() == true) {
                        true -> KindOfFooter.FOOTER_AS_CARD_VIEW
                        else -> KindOfFooter.FOOTER_ONLY_BUTTON
                    }
                    is UserRoleStatus.OrganizationAdmin,
                    is UserRoleStatus.OrganizationInstaller -> KindOfFooter.FOOTER_AS_CARD_VIEW
                    else -> null
                }
            } else {
                null
            }


    /**
     * The result reads the current user from settings, so it depends on state outside the
     * constructor arguments. A null user or role yields no footer for an organization installer.
     */
    private val enterpriseFooter: KindOfFooter?
        get() =
            if (kindOfCard == KindOfCard.FROM_ACTIVE) {
                when (userRoleStatus) {
                    is UserRoleStatus.OrganizationAdmin -> KindOfFooter.FOOTER_AS_CARD_VIEW // Always card prompt
                    is UserRoleStatus.OrganizationInstaller -> {
                        when (settings.user?.getCurrentRole()?.isOrganizationInstallerNotAdmin() == true) {
                            true -> KindOfFooter.FOOTER_AS_CARD_VIEW
                            else -> null
                        }
                    }
                    else -> null
                }
            } else {
                // Off active cards only InstallerBasic gets a button, and organization roles get
                // nothing.
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> KindOfFooter.FOOTER_ONLY_BUTTON
                    else -> null
                }
            }

    /**
     * The return type is non-null. Every path ends in one of two footer kinds, and a null role or
     * permissions falls back to FOOTER_ONLY_BUTTON.
     */
    private val accessRightFooter: KindOfFooter
        get() = if (kindOfCard == KindOfCard.FROM_WALLET) {
            userRoleStatus
                ?.permissions
                ?.run {
                    // This relies on the positional order of the permissions object's component
                    // functions. Reordering them there would swap these two flags.
                    val hasInstallerBasic = component1()
                    val hasOrganizationInstaller = component2()
                    // Example: permissions (false, true) with qty 0 gives the card footer, while
                    // the same permissions with qty 5, or any permissions where the first flag is
                    // true, give a button.
                    when (hasOrganizationInstaller && !hasInstallerBasic && item.qty == 0) {
                        true -> KindOfFooter.FOOTER_AS_CARD_VIEW
                        else -> KindOfFooter.FOOTER_ONLY_BUTTON
                    }

                }
                ?: KindOfFooter.FOOTER_ONLY_BUTTON
        } else {
            // Outside the wallet, including for a null kind, the footer style depends on whether
            // the product has any items.
            when (item.items.isEmpty()) {
                true -> KindOfFooter.FOOTER_ONLY_BUTTON
                false -> KindOfFooter.FOOTER_AS_CARD_VIEW
            }
        }

    /**
     * Uses the same wallet rule as accessRightFooter.
     */
    private val esimRenewalFooter: KindOfFooter
        get() = if (kindOfCard == KindOfCard.FROM_WALLET) {
            userRoleStatus
                ?.permissions
                ?.run {
                    val hasInstallerBasic = component1()
                    val hasOrganizationInstaller = component2()
                    when (hasOrganizationInstaller && !hasInstallerBasic && item.qty == 0) {
                        true -> KindOfFooter.FOOTER_AS_CARD_VIEW
                        else -> KindOfFooter.FOOTER_ONLY_BUTTON
                    }

                }
                ?: KindOfFooter.FOOTER_ONLY_BUTTON
        } else {
            // Unlike access rights, the non-wallet case checks the quantity rather than the item
            // list. qty 0 gives a button, and any other value, including a negative one, gives the
            // card style.
            when (item.qty == 0) {
                true -> KindOfFooter.FOOTER_ONLY_BUTTON
                false -> KindOfFooter.FOOTER_AS_CARD_VIEW
            }
        }
}
