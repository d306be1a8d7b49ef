/*
 * Builds localized, styled text for business-service screens and runs two purchase-related
 * actions. The text helpers cover prices as spans, period labels, product names, sub-status labels
 * and eSIM status messages. Every formatPrice overload ends in the Double version; the
 * month-period overload first turns months into a label through formatMonthPeriod. The
 * access-right and eSIM message builders fill a JWLocalizer template and pass the inserted values
 * to formatString, which bolds them. checkUserPurchasePermissions decides whether a purchase flow
 * may continue, and updateRecurring sends the recurring-payment switch for one service and reports
 * the outcome through a callback.
 */
package com.dorrodor.digitalservices.business

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan

import androidx.appcompat.app.AlertDialog

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.request.SetupRecurringPaymentRequest
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toSimStatus
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.digitalservice.SCCartItem
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.CustomTypefaceSpan
import com.dorrodor.digitalservices.view.purchaseform.PurchaseFormActivity
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings
import com.dorrodor.utils.SCColor

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Holds no mutable state: every function works only from its arguments and from shared singletons
 * such as JWLocalizer, SCApplication, SCColor and JWServicesFactory.
 */
object BusinessUtils {
    const val RENEW_SIM = "renewSim"

    /**
     * sizeInDp sets an absolute dp size for the integer part and symbol, and null means relative
     * sizing. avoidReduceDecimalSize keeps decimals at full size. forceCurrencyFirst puts the
     * symbol before the digits whatever the locale does. italic slants the price, showColors gives
     * it the primary colour, showSupLabel raises the decimals and isPricePeriodBasedSuperscript
     * the period.
     */
    class FormattingOptions(
        val sizeInDp: Float? = null,
        val avoidDecimals: Boolean = false,
        val avoidReduceDecimalSize: Boolean = false,
        val forceCurrencyFirst: Boolean = false,
        val italic: Boolean = false,
        val showColors: Boolean = false,
        val showSupLabel: Boolean = false,
        val isPricePeriodBasedSuperscript: Boolean = false
    )

    /**
     * A null monthPeriod is read as 0, and 0 % 12 is 0, so the plural-year label is built with the
     * number "0". This overload always passes a non-empty label, so the " / period" suffix is
     * always appended.
     */
    fun formatPrice(
        value: Double?,
        currency: String?,
        monthPeriod: Int?,
        options: FormattingOptions = FormattingOptions(),
    ) = formatPrice(
        value = value,
        currency,
        date = formatMonthPeriod(monthPeriod),
        options
    )

    /**
     * Whole multiples of 12 are shown in years and anything else in months. For example, 24 gives
     * years = 2 and the plural-year string with "2"; 12 gives the singular-year string; 18 gives
     * 18 % 12 = 6, so it falls to the plural-month string with "18"; 1 gives the singular-month
     * string.
     */
    fun formatMonthPeriod(monthPeriod: Int?): String {
        val kMonthsInYear = 12
        val months = monthPeriod ?: 0
        /**
         * years stays null unless the month count divides evenly by 12, and that null sends the
         * when below to the month branches.
         */
        val years = if ((months % kMonthsInYear) == 0) {
            months / kMonthsInYear
        } else {
            null
        }

        return when {
            years != null -> {
                if (years == 1) {
                    JWLocalizer.get(
                        R.string.businessServiceCard_cost_period_year_singular,
                        SCApplication.getStaticInstance().applicationContext
                    )
                } else {
                    JWLocalizer.get(
                        R.string.businessServiceCard_cost_period_year_plural,
                        SCApplication.getStaticInstance().applicationContext,
                        mapOf("number" to years.toString())
                    )
                }
            }

            months == 1 -> {
                JWLocalizer.get(
                    R.string.businessServiceCard_cost_period_month_singular,
                    SCApplication.getStaticInstance().applicationContext
                )
            }

            else -> {
                JWLocalizer.get(
                    R.string.businessServiceCard_cost_period_month_plural,
                    SCApplication.getStaticInstance().applicationContext,
                    mapOf("number" to months.toString())
                )
            }
        }
    }

    /**
     * A null or unparseable string becomes a null Double, so the result is the empty builder.
     */
    fun formatPrice(
        value: String?,
        currency: String?,
        date: String = "",
        options: FormattingOptions = FormattingOptions()
    ) = formatPrice(value?.toDoubleOrNull(), currency, date, options)

    fun formatPrice(
        value: Double?,
        currency: String?,
        date: String = "",
        options: FormattingOptions = FormattingOptions()
    ): SpannableStringBuilder {
        var spannableResult = SpannableStringBuilder("")
        // Blank or null currency, or a null value, gives an empty builder before any formatting is
        // attempted.
        if (currency.isNullOrBlank() || value == null) {
            return spannableResult
        }

        spannableResult = SpannableStringBuilder("")
        // Anything in this block that throws IllegalArgumentException, such as
        // Currency.getInstance with an unknown ISO code, makes the function return an empty
        // builder. Other exception types are not caught.
        try {
            val sizeInDp = options.sizeInDp
            // The spans are produced by factories because setting an already-attached span object
            // again only moves it to the new range. Each piece therefore needs its own fresh
            // instance.
            val digitsSpan: () -> Any = if (sizeInDp != null) {
                { AbsoluteSizeSpan(sizeInDp.toInt(), true) }
            } else {
                { RelativeSizeSpan(1f) }
            }
            // Decimals and the period suffix use half the digit size. For example, sizeInDp 24
            // gives AbsoluteSizeSpan(12, dip = true); without a size they get
            // RelativeSizeSpan(0.5f).
            val decimalSizeSpan: () -> Any = if (sizeInDp != null) {
                { AbsoluteSizeSpan(
                    (sizeInDp / 2f).roundToInt(),
                    true
                ) }
            } else {
                { RelativeSizeSpan(0.5f) }
            }

            val currencyObj = Currency.getInstance(currency)
            // Uses the default locale, which decides where the symbol goes and which grouping and
            // decimal characters appear in localizedPrice.
            val numberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.currency = currencyObj
            numberFormat.maximumFractionDigits = 2
            // With avoidDecimals, whole values drop their fraction (12.0 gives "12" in en_US),
            // while 12.5 still shows "12.5" because the maximum stays at 2.
            numberFormat.minimumFractionDigits = if (options.avoidDecimals) 0 else 2

            val localizedPrice = numberFormat.format(value)

            // The separator comes from a new default-locale DecimalFormat, not from numberFormat
            // itself. The split below relies on the two producing the same character.
            val decimalSymbol = DecimalFormat().decimalFormatSymbols
            val separator = decimalSymbol.decimalSeparator

            // split the localized price (without currency symbol) at the decimal separator; a dot has to be escaped in the regex
            val priceParts = localizedPrice.replace(currencyObj.symbol, "").split(Regex((if (separator == '.') "\\" else "") + separator))

            // A single span string is appended either before or after the digits. The two
            // conditions below are exact opposites, so it lands exactly once.
            val currencySymbolSpan = SpannableString(currencyObj.symbol).apply { setSpan(digitsSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            // The symbol goes first when the locale output does not start with a digit, or when
            // the caller forces it.
            if (!localizedPrice[0].isDigit() || options.forceCurrencyFirst) {
                spannableResult.append(currencySymbolSpan)
            }
            spannableResult.append(SpannableString(priceParts[0]).apply { setSpan(digitsSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) })
            // A second part exists only when a separator was found. With avoidDecimals and a whole
            // value there is none, so only the integer part and the symbol are emitted.
            if (priceParts.size > 1) {
                // The separator is put back at the front of the decimal piece, so it takes the
                // decimal size and the optional superscript along with the decimals.
                spannableResult.append(SpannableString("$separator${priceParts[1]}").apply {
                    setSpan(if (options.avoidReduceDecimalSize) digitsSpan() else decimalSizeSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (options.showSupLabel) setSpan(SuperscriptSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            if (localizedPrice[0].isDigit() && !options.forceCurrencyFirst) {
                spannableResult.append(currencySymbolSpan)
            }

            // Bold style and the bold white-label typeface are applied before the period suffix is
            // appended. Because the ranges are exclusive-exclusive and end at the current length,
            // later appended text is not covered by them.
            val smallCharsTypeFace = CustomTypefaceSpan(WLFonts.Type.bold.typeface)
            spannableResult.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableResult.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableResult.setSpan(
                smallCharsTypeFace,
                0,
                spannableResult.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (options.italic) {
                spannableResult.setSpan(StyleSpan(Typeface.ITALIC), 0, spannableResult.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (options.showColors) {
                // Like bold and italic, the primary colour covers only the price and symbol, never
                // the period suffix.
                spannableResult.setSpan(ForegroundColorSpan(SCColor.scPrimary.get()), 0, spannableResult.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The suffix reads " / <date>" at decimal size, with the regular typeface and a NORMAL
            // style of its own.
            if (date.isNotEmpty()) {
                val monthPeriodTextWithPadding = " / $date"
                val monthPeriodSpann = SpannableString(monthPeriodTextWithPadding).apply { setSpan(decimalSizeSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                val usualTypeFace = CustomTypefaceSpan(WLFonts.Type.regular.typeface)
                monthPeriodSpann.setSpan(usualTypeFace, 0, monthPeriodSpann.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                monthPeriodSpann.setSpan(StyleSpan(Typeface.NORMAL), 0, monthPeriodSpann.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (options.isPricePeriodBasedSuperscript) {
                    monthPeriodSpann.setSpan(SuperscriptSpan(), 0, monthPeriodSpann.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spannableResult.append(monthPeriodSpann)
            }
        } catch (e: IllegalArgumentException) {
            spannableResult = SpannableStringBuilder("")
        }
        return spannableResult
    }

    /**
     * Plain, unlocalized text with the currency first and a space between. A null part becomes
     * empty, so two nulls give a single space.
     */
    fun getPriceString(
        price: String?,
        currency: String?
    ): String = "${currency ?: ""} ${price ?: ""}"

    /**
     * Uses Double.toString, so 5.0 becomes "5.0" with no rounding, grouping or locale handling.
     */
    fun getPriceString(
        price: Double?,
        currency: String?
    ): String = getPriceString(price?.toString(), currency)

    fun formatString(
        string: String,
        pieceToMakeBold: String
    ) = formatString(string, listOf(pieceToMakeBold))
    /**
     * Only the first occurrence of each piece is bolded, and pieces not found are skipped.
     * IntRange(it, it + length).last serves as the exclusive span end. For example, with piece "3
     * May" at index 11 the range is 11..16, so characters 11 to 15 become bold. An empty piece
     * yields a zero-length span at 0.
     */
    fun formatString(
        string: String,
        piecesToMakeBold: List<String>
    ): SpannableString {
        val result = SpannableString(string)

        piecesToMakeBold.map { piece ->
            string.indexOf(piece).takeUnless { it == -1 }?.let {
                IntRange(it, piece.length + it)
            }
        }
        .filterNotNull()
        .forEach {
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right at the end of a bolded piece
            // would also be bold.
            result.setSpan(
                StyleSpan(Typeface.BOLD),
                it.first,
                it.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return result
    }


    /**
     * True only for MONITORING items when the role status is known and marks an organization; a
     * null status gives false.
     */
    fun isServiceIncludedInEnterprise(item: SCProductCommon, userRoleStatus: UserRoleStatus?): Boolean =
        item.type == SCServiceType.MONITORING && userRoleStatus?.isOrganization == true


    fun createCircleOutlineDrawable(context: Context, color: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            cornerRadii = FloatArray(8) { 0.0f }
            // xdpi / 160 is pixels per dp horizontally, and multiplying by 2 gives about 2dp. For
            // example, xdpi 320 gives a 4px stroke.
            setStroke((context.resources.displayMetrics.xdpi / 160 * 2f).roundToInt(), color)
        }

    /**
     * VALID shows the recurring label here, while ENDLESS and null give no label. The resolved
     * text is uppercased.
     */
    fun getExpirationLabel(
        context: Context,
        subStatus: ServiceSubStatus?
    ): String? =
        when (subStatus) {
            null -> null
            ServiceSubStatus.VALID -> R.string.common_label_BUSINESS_stateOfService_recurring
            ServiceSubStatus.EXPIRING -> R.string.common_label_BUSINESS_stateOfService_expiring
            ServiceSubStatus.GRACE_TIME -> R.string.common_label_BUSINESS_stateOfService_graceTime
            ServiceSubStatus.EXPIRED -> R.string.common_label_BUSINESS_stateOfService_expired
            ServiceSubStatus.ENDLESS -> null
        }?.let { JWLocalizer.get(it, context).uppercase() }

    /**
     * Unlike getExpirationLabel, ENDLESS gets a label, and VALID reads "active" or "valid"
     * depending on the flag.
     */
    fun getSubstatusLabel(
        context: Context,
        subStatus: ServiceSubStatus?,
        useActiveForValidStatus: Boolean = false
    ): String? =
        when (subStatus) {
            null -> null
            ServiceSubStatus.VALID -> if(useActiveForValidStatus) R.string.common_label_BUSINESS_stateOfService_active else R.string.common_label_BUSINESS_stateOfService_valid
            ServiceSubStatus.EXPIRING -> R.string.common_label_BUSINESS_stateOfService_expiring
            ServiceSubStatus.GRACE_TIME -> R.string.common_label_BUSINESS_stateOfService_graceTime
            ServiceSubStatus.EXPIRED -> R.string.common_label_BUSINESS_stateOfService_expired
            ServiceSubStatus.ENDLESS -> R.string.common_label_BUSINESS_stateOfService_endless
        }?.let { JWLocalizer.get(it, context).uppercase() }


    /**
     * Never null: a null sub-status stands for the "all" choice of a filter.
     */
    fun getSubstatusFilterLabel(
        context: Context,
        subStatus: ServiceSubStatus?,
    ): String =
            JWLocalizer.get(
                when (subStatus) {
                    null -> R.string.common_label_BUSINESS_stateOfService_all
                    ServiceSubStatus.VALID -> R.string.common_label_BUSINESS_stateOfService_valid
                    ServiceSubStatus.EXPIRING -> R.string.common_label_BUSINESS_stateOfService_expiring
                    ServiceSubStatus.GRACE_TIME -> R.string.common_label_BUSINESS_stateOfService_graceTime
                    ServiceSubStatus.EXPIRED -> R.string.common_label_BUSINESS_stateOfService_expired
                    ServiceSubStatus.ENDLESS -> R.string.common_label_BUSINESS_stateOfService_endless
                },
                context
            )

    /**
     * Each call ends in exactly one of onProceed or onError. Lacking buy rights, or being a
     * non-owner of an organization while TO_BE_ACTIVATED, blocks with an OK alert. ENABLED or any
     * unmatched value, including null, proceeds. TO_BE_ACTIVATED and PENDING show a warning dialog
     * and then call onError.
     */
    fun checkUserPurchasePermissions(
        activity: SCActivity,
        settings: Settings,
        onProceed: () -> Unit,
        onError: () -> Unit = {}
    ) {
        val user = settings.user
        // user may be null here; the role status is still derived and its permissions checked
        // first.
        val permissions = UserRoleStatus.getUserRoleStatus(user).permissions
        if (!permissions.hasBuyRights) {
            activity.showOkAlertDialog(R.string.common_label_BUSINESS_cart_requestPermission_buy, R.string.generic_warning)
            onError()
            return
        }
        // Only an explicit false for ownership blocks; a null ownership flag falls through to the
        // message step.
        if (user?.purchaseEnabled == User.PurchaseEnabled.TO_BE_ACTIVATED && user.getCurrentRole()?.organizationId != null) {
            if (user.getCurrentRole()?.isOrganizationOwner == false) {
                activity.showOkAlertDialog(R.string.common_label_BUSINESS_enterprise_notAllowedToValidate, R.string.generic_warning)
                onError()
                return
            }
        }
        // Only TO_BE_ACTIVATED and PENDING produce a message. The other branches call onProceed
        // and return, so no dialog is built.
        val message = when (user?.purchaseEnabled) {
            User.PurchaseEnabled.TO_BE_ACTIVATED -> JWLocalizer.get(R.string.common_label_purchaseEnabled_USER_DATA_INCOMPLETE, activity)
            User.PurchaseEnabled.PENDING -> JWLocalizer.get(R.string.common_label_purchaseEnabled_PURCHASE_ENABLED_PENDING, activity)
            User.PurchaseEnabled.ENABLED -> {
                onProceed()
                return
            }
            else -> {
                // This branch logs "null" but is also reached by any purchaseEnabled value not
                // matched above.
                Timber.d("purchaseEnabled was null")
                onProceed()
                return
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(JWLocalizer.get(R.string.generic_warning, activity))
        builder.setMessage(message)

        // For TO_BE_ACTIVATED, OK opens the purchase form; for PENDING, it only dismisses the
        // dialog.
        builder.setPositiveButton(JWLocalizer.get(R.string.generic_ok, activity)) { dialog, which ->
            if (user?.purchaseEnabled == User.PurchaseEnabled.TO_BE_ACTIVATED) {
                PurchaseFormActivity.start(builder.context)
            } else {
                dialog.dismiss()
            }
        }

        // PENDING gets just an OK button, while TO_BE_ACTIVATED also gets Cancel.
        // setCancelable(false) stops back-press and outside taps from closing the dialog.
        if (user?.purchaseEnabled != User.PurchaseEnabled.PENDING) {
            builder.setNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialog, which ->
                dialog.dismiss()
            }
        }
        builder.create().show()
        // onError runs as soon as the dialog is shown, not when a button is tapped.
        onError()
    }

    fun updateRecurring(
        serviceId: String?,
        enable: Boolean,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        val body = SetupRecurringPaymentRequest(enable)
        // A null serviceId is sent as an empty string. completion receives (true, null) from the
        // first handleCall callback and (false, error) from the second.
        JWServicesFactory.AccessAutomation.businessModelService.setupRecurringPayment(serviceId.orEmpty(), body).handleCall(
            { completion(true, null) },
            { completion(false, it) }
        )
    }

    fun getAccessRightSubstatusSpannableString(
        context: Context,
        item: SCProductItem?
    ): SpannableString? {

        // Returns null for a null item, a null sub-status, VALID, or any sub-status without a
        // branch below. The dated branches fall back to an empty date when expiringDate is missing
        // or cannot be converted.
        return item?.substatus?.takeIf { it != ServiceSubStatus.VALID }?.let { subState ->
            var labelText = ""
            when (subState) {
                ServiceSubStatus.EXPIRING -> {
                    labelText = item.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
                    val message = JWLocalizer.get(R.string.businessServiceCard_message_access_right_expiring, context, mapOf("expiringDate" to labelText))
                    formatString(message, labelText)
                }

                ServiceSubStatus.GRACE_TIME -> {
                    labelText = item.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
                    val message = JWLocalizer.get(R.string.businessServiceCard_message_access_right_grace_time, context, mapOf("expiringDate" to labelText))
                    formatString(message, labelText)
                }

                ServiceSubStatus.EXPIRED -> {
                    labelText = item.expiringDate?.toDateTime()?.getLocalizedDate(context) ?: ""
                    val message = JWLocalizer.get(R.string.businessServiceCard_message_access_right_expired, context, mapOf("expiringDate" to labelText))
                    formatString(message, labelText)
                }

                ServiceSubStatus.ENDLESS -> {
                    val message = JWLocalizer.get(R.string.businessServiceCard_message_endless, context)
                    // The endless message has no inserted value, so nothing is bolded.
                    formatString(message, emptyList())
                }

                else -> null
            }
        }
    }

    fun showAlertForAccessRightAssignment(
        activity: SCActivity,
        mobileName: String?,
        accessPointName: String?,
        onProceed: (() -> Unit)
    ) {
        // Null names become empty strings in the message template, and onProceed is handed over
        // wrapped in a DialogCallBack.
        activity.showOkAlertDialog(
            JWLocalizer.get(
                R.string.common_label_BUSINESS_ASSIGN_ACCESS_RIGHT_enduser_alert_message,
                activity,
                mapOf(
                    "mobileName" to (mobileName ?: ""),
                    "apName" to (accessPointName ?: ""),
                )
            ),
            JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_ACCESS_RIGHT_enduser_alert_title, activity),
            SCActivity.DialogCallBack { onProceed.invoke() },
            false
        )
    }

    fun getProductName(context: Context?, variant: SCProductVariantImpl, productType: SCServiceType?): String? =
        getProductName(context, productType, variant.subscriptionFrequency, variant.simplySalesLot)

    fun getProductName(context: Context?, cartItem: SCCartItem): String? =
        getProductName(context, cartItem.serviceType, cartItem.subscriptionFrequency, cartItem.simplySalesLot)

    /**
     * Missing values default to 1 month and 1 lot. Years are rounded, so 6 to 17 months count as
     * one year: 6 / 12 = 0.5 rounds to 1, and 18 gives 1.5, which rounds to 2. The default of 1
     * month gives 0 years, which picks the "more years" strings with "0".
     */
    private fun getProductName(context: Context?, productType: SCServiceType?, months: Int?, lotAmount: Int?): String? {
        val periodMonths = months ?: 1
        val simplySalesLot = lotAmount ?: 1

        val kMonthsInYear = 12f
        val periodYears = (periodMonths / kMonthsInYear).roundToInt()
        val isPeriodSingleYear = periodYears == 1
        val isSingleLot = simplySalesLot == 1

        // Each service type picks a year-only or year-and-lot template; types not listed give
        // null.
        return when (productType) {
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> when {
                isPeriodSingleYear && isSingleLot ->
                    JWLocalizer.get(R.string.common_label_ACCESS_RIGHT_description_one_year_one_lot, context)
                isPeriodSingleYear ->
                    JWLocalizer.get(
                        R.string.common_label_ACCESS_RIGHT_description_one_year_more_lots,
                        context,
                        mapOf("lots" to simplySalesLot.toString())
                    )
                isSingleLot ->
                    JWLocalizer.get(
                        R.string.common_label_ACCESS_RIGHT_description_more_years_one_lot,
                        context,
                        mapOf("years" to periodYears.toString())
                    )
                else ->
                    JWLocalizer.get(
                        R.string.common_label_ACCESS_RIGHT_description_more_years_more_lots,
                        context,
                        mapOf("years" to periodYears.toString(), "lots" to simplySalesLot.toString())
                    )
            }

            SCServiceType.ENTERPRISE ->
                if (isPeriodSingleYear) {
                    JWLocalizer.get(R.string.common_label_ENTERPRISE_description_one_year, context)
                } else {
                    JWLocalizer.get(
                        R.string.common_label_ENTERPRISE_description_more_years,
                        context,
                        mapOf("years" to periodYears.toString())
                    )
                }

            SCServiceType.MONITORING ->
                if (isPeriodSingleYear) {
                    JWLocalizer.get(R.string.common_label_MONITORING_description_one_year, context)
                } else {
                    JWLocalizer.get(
                        R.string.common_label_MONITORING_description_more_years,
                        context,
                        mapOf("years" to periodYears.toString())
                    )
                }

            SCServiceType.PRIORITY_TECH_SUPPORT,
            SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE ->
                when {
                    isPeriodSingleYear && isSingleLot ->
                        JWLocalizer.get(R.string.common_label_PRIORITY_TECH_SUPPORT_description_one_year_one_lot, context)
                    isPeriodSingleYear ->
                        JWLocalizer.get(
                            R.string.common_label_PRIORITY_TECH_SUPPORT_description_one_year_more_lots,
                            context,
                            mapOf("lots" to simplySalesLot.toString())
                        )
                    isSingleLot ->
                        JWLocalizer.get(
                            R.string.common_label_PRIORITY_TECH_SUPPORT_description_more_years_one_lot,
                            context,
                            mapOf("years" to periodYears.toString())
                        )
                    else ->
                        JWLocalizer.get(
                            R.string.common_label_PRIORITY_TECH_SUPPORT_description_more_years_more_lots,
                            context,
                            mapOf("years" to periodYears.toString(), "lots" to simplySalesLot.toString())
                        )
                }

            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE ->
                if (isPeriodSingleYear) {
                    JWLocalizer.get(R.string.common_label_ESIM_RENEWAL_description_one_year, context)
                } else {
                    JWLocalizer.get(
                        R.string.common_label_ESIM_RENEWAL_description_more_years,
                        context,
                        mapOf("years" to periodYears.toString())
                    )
                }

            else -> null
        }
    }

    /**
     * Badge text caps at "+9" for values above 9. Null shows "0", and zero or negative values are
     * shown as they are.
     */
    fun getFormattedQuantityForBadge(value: Int?) =
        (value ?: 0).let {
            if (it > 9) {
                "+9"
            } else {
                it.toString()
            }
        }

    fun getEsimStatusMessageLabel(
        context: Context,
        accessPoint: AccessPoint,
    ) = getEsimStatusMessageLabel(
        context,
        accessPoint.device,
    )

    /**
     * A null device gives an empty string. Otherwise the status picks a template, and the inserted
     * type, serial and date are bolded through formatString. An empty value only produces a
     * zero-length span at 0.
     */
    fun getEsimStatusMessageLabel(
        context: Context,
        device: Device?,
    ): SpannableString {
        device ?: return SpannableString("")

        val simStatus = device.toSimStatus()
        val expirationDate = device.simExpiration?.date?.getLocalizedDate(context) ?: ""
        val eSimSerialNumber = device.serialNumber.orEmpty()
        // A missing device type falls back to UNKNOWN, so a type label is always resolved.
        val type = JWLocalizer.get((device.type ?: Device.Type.UNKNOWN).labelResId, context)
        // Statuses without a branch, for example a valid SIM, yield an empty string rather than
        // null.
        return when (simStatus) {
            SimManagementViewModel.SimStatus.EXPIRING -> formatString(
                JWLocalizer.get(
                    R.string.device_message_esim_expiring,
                    context,
                    mapOf(
                        "type" to type,
                        "serial" to eSimSerialNumber,
                        "expiringDate" to expirationDate,
                    )
                ),
                listOf(type, eSimSerialNumber, expirationDate)
            )
            SimManagementViewModel.SimStatus.GRACE_TIME -> formatString(
                JWLocalizer.get(
                    R.string.device_message_esim_gracetime,
                    context,
                    mapOf(
                        "type" to type,
                        "serial" to eSimSerialNumber,
                        "expiringDate" to expirationDate,
                    )
                ),
                listOf(type, eSimSerialNumber, expirationDate)
            )
            SimManagementViewModel.SimStatus.EXPIRED -> formatString(
                JWLocalizer.get(
                    R.string.device_message_esim_expired,
                    context,
                    mapOf(
                        "type" to type,
                        "serial" to eSimSerialNumber,
                        "expiringDate" to expirationDate,
                    )
                ),
                listOf(type, eSimSerialNumber, expirationDate)
            )
            SimManagementViewModel.SimStatus.PENDING_ACTIVATION -> formatString(
                JWLocalizer.get(
                    R.string.device_message_esim_pendingActivation,
                    context,
                    mapOf(
                        "type" to type,
                        "serial" to eSimSerialNumber,
                    )
                ),
                listOf(type, eSimSerialNumber)
            )
            SimManagementViewModel.SimStatus.DEAD -> formatString(
                JWLocalizer.get(
                    R.string.device_message_esim_dead,
                    context,
                    mapOf(
                        "type" to type,
                        "serial" to eSimSerialNumber,
                    )
                ),
                listOf(type, eSimSerialNumber)
            )
            else -> SpannableString("")
        }
    }

    /**
     * The organization-owner icon wins when both flags are true; the basic icon is used when
     * neither is set.
     */
    fun getInstallerImageRes(organizationOwner: Boolean, installerAdmin: Boolean): Int =
        if (organizationOwner) {
            R.drawable.ic_organization_owner
        } else if (installerAdmin) {
            R.drawable.ic_installer_admin
        } else {
            R.drawable.ic_installer_basic
        }
}
