/*
 * Wraps one PublicKey as a list row for data binding, deriving its flags and display name from the
 * item. Nothing is cached: each getter recomputes from item on every read.
 */
package com.dorrodor.publickey.viewmodel

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.business.model.publickey.ThirdPartyStatus
import com.dorrodor.utils.SCUtils

class PublicKeyItemViewModel(val item: PublicKey) : BaseObservable() {
    /**
     * JvmName keeps the binding accessor as getIsDefault; a null flag counts as not default.
     */
    @get:Bindable
    @get:JvmName("getIsDefault")
    val isDefault: Boolean
        get() {
            return item.isMobileDefault ?: false
        }

    @get:Bindable
    val isGoogleHome: Boolean
        get() {
            // A missing thirdParty block yields false.
            return item.thirdParty?.googleSmartHome == ThirdPartyStatus.ACCEPTED
        }

    @get:Bindable
    val isAlexaSmartHome: Boolean
        get() {
            return item.thirdParty?.alexaSmartHome == ThirdPartyStatus.ACCEPTED
        }

    @get:Bindable
    val isBroswer: Boolean
        get() {
            // A key counts as a browser key whenever browserId is set, whatever its mobile fields
            // hold.
            return item.browserId != null
        }
    
    @get:Bindable
    val name: SpannableString
        get() {
            // The browser check comes first, so a browser key shows its browser name even if it is
            // marked default.
            return when {
                isBroswer -> {
                    SpannableString(item.browserName.toString())
                }
                isDefault -> {
                    val defaultString = "(" + JWLocalizer.get(R.string.common_label_DEFAULT, SCApplication.getStaticInstance().applicationContext) + ")"
                    SpannableString(
                        item.mobileName + " " + defaultString).apply {
                        // The bold span covers the whole text; for example, name "Pixel" (5) plus
                        // the space (1) plus "(Default)" (9) gives an end of 15, the full length.
                        setSpan(SCUtils.TypefaceSpannable(WLFonts.Type.bold.typeface),
                            0,
                            (item.mobileName?.length ?: 0) + 1 + defaultString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                else -> {
                    SpannableString(item.mobileName.toString())
                }
            }
        }

}
