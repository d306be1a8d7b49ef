/*
 * Holds a saved payment card and builds its display text: a brand icon, a title with the masked
 * span, a zero-padded expiry, a name with a default marker, and a localized last-use line.
 * Localized labels come from JWLocalizer for the given Context. The card implements Parcelable, so
 * the parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.dorrodor.business.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.utils.SCUtils
import java.util.Locale

class CreditCard() : Parcelable {
    enum class Brand {
        VISA, MC, DISCOVER, AMEX, UNIONPAY
    }
    enum class PaymentProvider {
        OPENEDGE, PAYPAL, NEXI, STRIPE, BLUEMEDIA, NMI, CYBERSOURCE, ADVAM, WALLET
    }
    var creditCardId: String? = null
    var provider: PaymentProvider? = null
    var brand: Brand? = null
    var span: String? = null
    var lastUsage: String? = null
    var expireMonth: Int? = null
    var expireYear: Int? = null
    var isDefault: Boolean? = null
    var nickname: String? = null

    /**
     * Mirrors writeToParcel field by field. Enums come back through valueOf on their stored names,
     * and the default flag is a byte where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        creditCardId = parcel.readString()
        provider = PaymentProvider.valueOf(parcel.readString() ?: "")
        brand = Brand.valueOf(parcel.readString() ?: "")
        span = parcel.readString()
        lastUsage = parcel.readString()
        expireMonth = parcel.readInt()
        expireYear = parcel.readInt()
        isDefault = parcel.readByte().toInt() != 0
        nickname = parcel.readString()
    }

    /**
     * Returns a drawable resource id. A null brand falls to the placeholder card image.
     */
    fun icon(): Int {
        return when (brand) {
            Brand.VISA -> R.drawable.visa
            Brand.MC -> R.drawable.mastercard
            Brand.DISCOVER -> R.drawable.discover
            Brand.AMEX -> R.drawable.american_express
            Brand.UNIONPAY -> R.drawable.unionpay
            else -> R.drawable.placeholder_credit_card
        }
    }

    fun iconSrc(context: Context): Drawable? {
        return SCUtils.getDrawableFromResID(context, icon())
    }

    /**
     * For example, brand VISA with span "1234" gives "Visa ***** 1234".
     */
    fun title() = "${getBrandName()} ${getFullSpan()}"
    private fun getBrandName(): String? {
        // Lowercases with Locale.ROOT before capitalizing, so MC shows as "Mc" and UNIONPAY as
        // "Unionpay".
        return brand?.toString()?.lowercase(Locale.ROOT)?.capitalize()
    }

    private fun getFullSpan() = "***** $span"

    /**
     * padStart makes a month of 3 show as "03" before the slash and the year.
     */
    fun expiration() = "${expireMonth.toString().padStart(2, '0')}/${expireYear}"

    /**
     * A nickname "Work" on the default card gives "Work (" plus the localized default label and
     * ")". With no nickname only the parenthesized label remains, and with neither the result is
     * empty.
     */
    fun getName(context: Context): String {
        var title = if (nickname.isNullOrEmpty()) {
            ""
        } else {
            nickname + " "
        }
        if (isDefault == true) {
            title += "(" + JWLocalizer.get(R.string.generic_default, context) + ")"
        }
        return title
    }

    fun getExpiresIn(context: Context): String {
        val expiredLabel =
            JWLocalizer.get(R.string.common_label_BUSINESS_creditCards_expireIn, context)
        return "$expiredLabel ${expiration()}"
    }

    fun getLastUsageString(context: Context): String {
        val lastUsageTitle =
            JWLocalizer.get(R.string.common_label_BUSINESS_creditCards_lastUse, context)
        // Parses the stored lastUsage string with toDateTime and formats it for the context's
        // locale after the label.
        return "$lastUsageTitle ${lastUsage?.toDateTime()?.getLocalizedDateTime(context)}"
    }

    /**
     * Write order must match the parcel constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditCardId)
        dest.writeString(provider?.name)
        dest.writeString(brand?.name)
        dest.writeString(span)
        dest.writeString(lastUsage)
        expireMonth?.let { dest.writeInt(it) }
        expireYear?.let { dest.writeInt(it) }
        // Stores the boolean as byte 1 or 0, which the constructor turns back into a boolean.
        isDefault?.let { dest.writeByte(if (it) 1 else 0) }
        dest.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild cards and card arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }


}
