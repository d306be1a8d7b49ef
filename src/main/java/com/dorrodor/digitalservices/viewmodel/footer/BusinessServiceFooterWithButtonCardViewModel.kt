/*
 * Decides, for one service product card footer, which of two buttons are shown, enabled and
 * labelled, and whether a price appears. Every decision branches first on whether the card kind is
 * FROM_ACTIVE, with any other kind (including null) taking the other path. It then branches on
 * item.type, then on the userRoleStatus subtype, with quantities, the first variant's trial flag
 * and permission flags narrowing visibility. The cart is the only mutable state: set() stores it
 * and calls notifyChange so bound views re-evaluate the enabled flags. Labels come from
 * JWLocalizer through a caller-supplied Context, price text from BusinessUtils.formatPrice, and
 * unmatched combinations yield an empty string or false.
 */
package com.dorrodor.digitalservices.viewmodel.footer

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.databinding.Bindable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterWithButtonCardActionListener
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment.KindOfCard.FROM_ACTIVE
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * Holds one product together with the card kind and the viewer's role status. A null kind is
 * handled like any non-active card, and a null role status falls into every else branch, giving
 * empty labels and hidden buttons.
 */
class BusinessServiceFooterWithButtonCardViewModel(
    val item: SCProductCommon,
    private val kindOfCard: BusinessServiceCommonCardFragment.KindOfCard?,
    private val userRoleStatus: UserRoleStatus?
) : SCViewModelWithoutContext<BusinessServiceFooterWithButtonCardActionListener>(null) {

    /**
     * Constant true, so the first button's enabled state does not depend on cart, role or card
     * kind.
     */
    @get:Bindable
    val isFirstButtonEnabled: Boolean
        get() = true

    // On an active card the second button is disabled once the first variant is already in the cart
    @get:Bindable
    val isSecondButtonEnabled: Boolean
        get() = if (kindOfCard == FROM_ACTIVE) {
            // A null scCart makes the whole expression null, and null != true keeps the button
            // enabled, so the button stays enabled until set() supplies a cart. With no variants,
            // isItemAdded receives a null sku.
            scCart?.isItemAdded(item.variant.firstOrNull()?.sku) != true
        } else true

    /**
     * Only set() can change this, which keeps every change paired with a notifyChange.
     */
    var scCart: SCCart? = null
        private set

    /**
     * Call whenever the cart changes, because notifyChange is what makes bound views re-read
     * isSecondButtonEnabled against the new cart.
     */
    fun set(scCart: SCCart?) {
        this.scCart = scCart
        notifyChange()
    }


    /**
     * Resolves the first button's text with the same card-kind, type and role split that
     * isFirstButtonVisible uses. Combinations not listed yield an empty string.
     */
    fun getFirstButtonLabel(context: Context) =
        when (kindOfCard) {
            FROM_ACTIVE -> {
                if (!isFirstButtonEnabled)
                    JWLocalizer.get(R.string.common_label_BUSINESS_ADDED_TO_CART, context)
                else
                    when (item.type) {
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> JWLocalizer.get(R.string.common_label_BUSINESS_trial, context)
                                is UserRoleStatus.OrganizationAdmin -> JWLocalizer.get(R.string.common_label_BUSINESS_DETAILS, context)
                                is UserRoleStatus.OrganizationInstaller -> JWLocalizer.get(R.string.common_label_BUSINESS_ASK_TO_USE, context)
                                else -> ""
                            }
                        }

                        // The trial label is returned for any role here, but isFirstButtonVisible
                        // shows this button only to an InstallerBasic whose first variant has a
                        // trial available.
                        SCServiceType.MONITORING -> {
                            JWLocalizer.get(R.string.common_label_BUSINESS_trial, context)
                        }

                        // On an active card these four types share the add-to-cart label with no
                        // role check. Visibility depends only on buy rights.
                        SCServiceType.ESIM_RENEWAL,
                        SCServiceType.ACCESS_RIGHT,
                        SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
                        SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> JWLocalizer.get(R.string.common_label_BUSINESS_ADD_TO_CART, context)
                        else -> ""
                    }
            }

            else -> {
                if (!isFirstButtonEnabled)
                    JWLocalizer.get(R.string.common_label_BUSINESS_ADDED_TO_CART, context)
                else
                    when (item.type) {
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            // Outside active cards, priority support offers the assign label only
                            // to the two organization roles; every other role, and a null status,
                            // gets an empty label.
                            when (userRoleStatus) {
                                is UserRoleStatus.OrganizationAdmin, is UserRoleStatus.OrganizationInstaller -> {
                                    JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN, context)
                                }

                                else -> ""
                            }
                        }

                        SCServiceType.ESIM_RENEWAL,
                        SCServiceType.ACCESS_RIGHT,
                        SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
                        SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                        -> {
                            // Any of the four listed role subtypes gets the assign label, while a
                            // null role status or any other subtype gets an empty string.
                            when (userRoleStatus) {
                                is UserRoleStatus.OrganizationInstaller, is UserRoleStatus.OrganizationAdmin,
                                is UserRoleStatus.InstallerBasic, is UserRoleStatus.EndUser
                                -> JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN, context)

                                else -> ""
                            }
                        }

                        SCServiceType.ENTERPRISE -> {
                            // Example: qtyNew of 2 gives the create label, while qtyNew of 0 falls
                            // back to the trial label. In that second case isFirstButtonVisible
                            // shows the button only when the first variant offers a trial.
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic ->
                                    JWLocalizer.get(if (item.qtyNew > 0) R.string.common_label_BUSINESS_CREATE else R.string.common_label_BUSINESS_trial, context)

                                else -> ""
                            }
                        }

                        else -> ""
                    }
            }
        }

    /**
     * Builds the second button's text with the same kind, type and role split. On active cards,
     * only priority support and monitoring have a second label, and only for an InstallerBasic.
     */
    fun getSecondButtonLabel(context: Context) =
        when (kindOfCard) {
            FROM_ACTIVE -> {
                when (item.type) {
                    SCServiceType.PRIORITY_TECH_SUPPORT,
                    SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.InstallerBasic -> JWLocalizer.get(R.string.common_label_BUSINESS_ADD_TO_CART, context)
                            else -> ""
                        }
                    }

                    SCServiceType.MONITORING -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.InstallerBasic -> JWLocalizer.get(R.string.common_label_BUSINESS_ADD_TO_CART, context)
                            else -> ""
                        }
                    }

                    else -> ""
                }
            }

            else -> {
                when (item.type) {
                    SCServiceType.PRIORITY_TECH_SUPPORT,
                    SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.OrganizationAdmin, is UserRoleStatus.OrganizationInstaller -> {
                                JWLocalizer.get(R.string.common_label_BUSINESS_BUY, context)
                            }

                            else -> ""
                        }
                    }

                    SCServiceType.ESIM_RENEWAL,
                    SCServiceType.ACCESS_RIGHT,
                    SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
                    SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                    -> {
                        // Both role groups produce the same result. A null or empty variant list
                        // gets the ask-to-buy label, and a list with at least one variant gets the
                        // buy label. Roles outside the four listed get an empty string.
                        when (userRoleStatus) {
                            is UserRoleStatus.OrganizationInstaller, is UserRoleStatus.OrganizationAdmin ->
                                if (item.variant.isNullOrEmpty())
                                    JWLocalizer.get(R.string.common_label_BUSINESS_ASK_TO_BUY, context)
                                else JWLocalizer.get(R.string.common_label_BUSINESS_BUY, context)

                            is UserRoleStatus.InstallerBasic, is UserRoleStatus.EndUser ->
                                if (item.variant.isNullOrEmpty())
                                    JWLocalizer.get(R.string.common_label_BUSINESS_ASK_TO_BUY, context)
                                else JWLocalizer.get(R.string.common_label_BUSINESS_BUY, context)

                            else -> ""
                        }
                    }

                    SCServiceType.ENTERPRISE -> {
                        when (userRoleStatus) {
                            is UserRoleStatus.InstallerBasic ->
                                JWLocalizer.get(R.string.common_label_BUSINESS_BUY, context)

                            else -> ""
                        }
                    }

                    else -> ""
                }
            }
        }

    /**
     * A label alone does not show the button. Here quantities, the first variant's trial flag and
     * permission flags must also allow the action, and any unmatched type or role hides it.
     */
    @get:Bindable
    val isFirstButtonVisible: Boolean
        get() {
            return when (kindOfCard) {
                FROM_ACTIVE -> {
                    when (item.type) {
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            // Priority support on an active card has a separate test per role. An
                            // InstallerBasic needs a trial on the first variant. An
                            // OrganizationAdmin needs use rights and at least one active unit. An
                            // OrganizationInstaller needs a current user role that is not
                            // installer-not-admin, plus assignable stock. Example: qtyNew 0 and
                            // qtyOnGoingAssignable 1 sum to 1, which passes the stock check.
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> item.variant.firstOrNull()?.isTrialAvailable == true
                                is UserRoleStatus.OrganizationAdmin -> userRoleStatus.permission.hasUseRights && item.qtyActive > 0
                                is UserRoleStatus.OrganizationInstaller ->
                                    (settings.user?.getCurrentRole()
                                        ?.isOrganizationInstallerNotAdmin() != true) &&
                                            (item.qtyNew + item.qtyOnGoingAssignable) > 0

                                else -> false
                            }
                        }
                        SCServiceType.MONITORING -> {
                            if (userRoleStatus is UserRoleStatus.InstallerBasic) {
                                item.variant.firstOrNull()?.isTrialAvailable == true
                            } else false
                        }

                        SCServiceType.ESIM_RENEWAL,
                        SCServiceType.ACCESS_RIGHT,
                        SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
                        SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                        -> {
                            // Only buy rights matter here. A null role status or null permissions
                            // compare unequal to true and hide the button.
                            userRoleStatus?.permissions?.hasBuyRights == true
                        }

                        else -> false
                    }
                }

                else -> {
                    when (item.type) {
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.OrganizationAdmin, is UserRoleStatus.OrganizationInstaller -> {
                                    // Example: qtyNew 0 and qtyOnGoingAssignable 3 give count 3,
                                    // so the button shows when the current-role check and use
                                    // rights pass. With both quantities at 0 it stays hidden
                                    // whatever the rights.
                                    val count = item.qtyNew + item.qtyOnGoingAssignable
                                    settings.user?.getCurrentRole()
                                        ?.isOrganizationInstallerNotAdmin() != true &&
                                            userRoleStatus?.permissions?.hasUseRights == true && count > 0
                                }

                                else -> false
                            }
                        }

                        // eSIM renewals count only new units, while the access-right types below
                        // also count ongoing assignable ones. With qtyNew 0 and
                        // qtyOnGoingAssignable 3, an access right shows this button and an eSIM
                        // renewal does not.
                        SCServiceType.ESIM_RENEWAL,
                        SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE
                        -> {
                            userRoleStatus?.permissions?.hasUseRights == true &&
                                    item.qtyNew > 0
                        }

                        SCServiceType.ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> {
                                    // Use rights are required in every case; beyond that, either
                                    // new units or a trial on the first variant is enough. This
                                    // matches the create and trial labels that getFirstButtonLabel
                                    // picks from qtyNew.
                                    userRoleStatus.permission.hasUseRights && (
                                            item.qtyNew > 0 || item.variant.firstOrNull()?.isTrialAvailable == true
                                            )
                                }

                                else -> false
                            }
                        }

                        SCServiceType.ACCESS_RIGHT,
                        SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                        -> {
                            userRoleStatus?.permissions?.hasUseRights == true &&
                                    (item.qtyNew + item.qtyOnGoingAssignable) > 0
                        }

                        else -> false
                    }
                }
            }
        }

    /**
     * On active cards, only an InstallerBasic with buy rights sees the second button, and only for
     * priority support or monitoring. On other cards it follows buy rights per type and role.
     */
    @get:Bindable
    val isSecondButtonVisible: Boolean
        get() {
            return when (kindOfCard) {
                FROM_ACTIVE -> {
                    when (item.type) {
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> userRoleStatus.permission.hasBuyRights
                                else -> false
                            }
                        }

                        SCServiceType.MONITORING -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> userRoleStatus.permission.hasBuyRights
                                else -> false
                            }
                        }

                        else -> false
                    }
                }

                else -> {
                    when (item.type) {
                        // Trace of the flag below: with no variants and the installer app not
                        // allowed, it evaluates to true, and its .not() in the final condition
                        // hides the button. If a variant exists or the app is allowed, the flag is
                        // false and only role and buy rights decide.
                        SCServiceType.ESIM_RENEWAL,
                        SCServiceType.ACCESS_RIGHT,
                        SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
                        SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE
                        -> {
                            // Hidden when there is no variant to buy and the installer app is not allowed
                            val isInstallerAppVisible = (item.variant.isNullOrEmpty().not() ||
                                    AvailableFeaturesChecker.isInstallerAppAllowed())
                                    .not()

                            (userRoleStatus is UserRoleStatus.OrganizationInstaller || userRoleStatus is UserRoleStatus.OrganizationAdmin
                                    || userRoleStatus is UserRoleStatus.InstallerBasic || userRoleStatus is UserRoleStatus.EndUser) &&
                                    userRoleStatus?.permissions?.hasBuyRights == true && isInstallerAppVisible.not()
                        }

                        SCServiceType.ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.InstallerBasic -> userRoleStatus.permission.hasBuyRights
                                else -> false
                            }
                        }
                        // Priority support gets a second button only for the two organization
                        // roles holding buy rights, matching the buy label in
                        // getSecondButtonLabel.
                        SCServiceType.PRIORITY_TECH_SUPPORT,
                        SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                            when (userRoleStatus) {
                                is UserRoleStatus.OrganizationAdmin, is UserRoleStatus.OrganizationInstaller ->
                                    userRoleStatus?.permissions?.hasBuyRights == true

                                else -> false
                            }
                        }

                        else -> false
                    }
                }
            }
        }

    /**
     * Returns an empty builder whenever isEmptyPriceLabel holds, so non-active cards never show a
     * price. Otherwise it formats the first variant's price, currency and subscription frequency,
     * with the period rendered as superscript.
     */
    fun getPriceLabelTextView(context: Context): SpannableStringBuilder {
        return if (isEmptyPriceLabel)
            SpannableStringBuilder("")
        else {
            val firstVariant = item.variant.firstOrNull()
            // A non-smartphone installer in installer mode gets scTextSize36. Every other
            // combination, including any smartphone installer, gets scTextSize15.
            val textSize = if (AvailableFeaturesChecker.isInstallerForSmartphone().not()) {
                if (AvailableFeaturesChecker.isInstallerMode()) R.dimen.scTextSize36 else R.dimen.scTextSize15
            } else {
                R.dimen.scTextSize15
            }
            // The 0.0 and empty-currency fallbacks apply only when the value read through
            // firstVariant comes out null, so formatting does not fail on a missing price or
            // currency.
            BusinessUtils.formatPrice(
                firstVariant?.price ?: 0.0,
                firstVariant?.currency ?: "",
                firstVariant?.subscriptionFrequency,
                options = BusinessUtils.FormattingOptions(
                    context.resources.getDimension(textSize),
                    isPricePeriodBasedSuperscript = true,
                ),
            )
        }
    }

    /**
     * The JvmName fixes the generated getter as getIsPriceWithDateVisible, the name that Java
     * callers and binding expressions resolve. The value is the inverse of isEmptyPriceLabel.
     */
    @get:JvmName("getIsPriceWithDateVisible")
    val isPriceWithDateVisible: Boolean
        get() = !isEmptyPriceLabel

    /**
     * True for every card kind other than FROM_ACTIVE, and for an active card whose variant list
     * is empty. Example: an active card with two variants shows a price, while a non-active card
     * with the same two variants does not.
     */
    private val isEmptyPriceLabel: Boolean
        get() = when (kindOfCard) {
            FROM_ACTIVE -> item.variant.isEmpty()
            else -> true
        }

}
