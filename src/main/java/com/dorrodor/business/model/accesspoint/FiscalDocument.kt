/*
 * Models the fiscal document (number, date and picture) for either the sell or the buy side of an
 * access point component, and works out which of its fields are required. The setters for number,
 * date, picture file, picture URL and the faac flag all recompute isPictureRequired and report it
 * through notifyPictureRequiredChange. The number and date setters also pass the whole document to
 * notifyDataChange. isValid then combines the number, date and picture rules, so callers should
 * read it only after the fields are set.
 */
package com.dorrodor.business.model.accesspoint

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import java.io.File

class FiscalDocument() : BaseObservable() {
    @get:Bindable
    var number: String? = ""
        set(value) {
            field = value
            refreshPictureValidity()
            notifyDataChange(this)
        }

    @get:Bindable
    var date: String? = ""
        set(value) {
            field = value
            refreshPictureValidity()
            notifyDataChange(this)
            notifyPropertyChanged(BR.date)
        }

    @get:Bindable
    var pictureFile: File? = null
        set(value) {
            field = value
            refreshPictureValidity()
            notifyPropertyChanged(BR.pictureFile)
        }

    @get:Bindable
    var pictureUrl: String? = ""
        set(value) {
            field = value
            refreshPictureValidity()
            notifyPropertyChanged(BR.pictureUrl)
        }

    var isSell = false

    var notifyDataChange: (FiscalDocument) -> Unit = {}
    var notifyPictureRequiredChange: (Boolean) -> Unit = {}

    constructor(item: AccessPointComponent, isSell: Boolean) : this() {
        number = if (isSell) item.sellFiscalDocumentNumber else item.buyFiscalDocumentNumber
        date = if (isSell) item.sellFiscalDocumentDate else item.buyFiscalDocumentDate
        pictureUrl = (if (isSell) item.sellFiscalDocumentPicture else item.buyFiscalDocumentPicture).firstOrNull()

        // The property assignments above run their setters while isSell is still false and both
        // callbacks are still no-ops, so the picture rule is computed again once the side is
        // known.
        this.isSell = isSell
        refreshPictureValidity()
    }

    // Resource id is the path segment after "resource" for storage URLs, otherwise the last segment without query
    fun getPictureResourceId(): String? {
        return pictureUrl?.let {
            // For example, ".../storage/resource/abc/thumb" yields "abc", while
            // ".../files/pic.jpg?t=1" yields "pic.jpg"; index 0 or a missing "resource" segment
            // gives null.
            if (it.contains("/storage/resource/")) {
                val components = it.split("/")
                components.indexOf("resource").takeIf { i -> i > 0 }?.let { i ->
                    components.getOrNull(i + 1)
                }
            } else {
                it.split("/").lastOrNull()?.split("?")?.firstOrNull()
            }
        }
    }

    /**
     * Starts as true but is overwritten by every refreshPictureValidity call, including the one
     * the constructor makes.
     */
    var isPictureRequired: Boolean = true

    @get:Bindable
    var userFaac: Boolean = false
        set(value) {
            field = value
            refreshPictureValidity()
            notifyPropertyChanged(BR.userFaac)
        }

    var hasOtherDocument = false
        set(value) {
            field = value

            refreshPictureValidity()
            notifyChange()
        }

    @Bindable
    fun isNumberRequired(): Boolean {
        return if (userFaac) {
            !(date.isNullOrEmpty() && hasOtherDocument)
        } else {
            !(date.isNullOrEmpty() && isSell)
        }
    }

    @Bindable
    fun isDateRequired(): Boolean {
        // Typing a number makes the date required even when the number itself is optional.
        return isNumberRequired() || !number.isNullOrEmpty()
    }

    fun hasData(): Boolean {
        return !number.isNullOrEmpty() || !date.isNullOrEmpty()
    }

    fun isValid(): Boolean {
        return !(isNumberRequired() && number.isNullOrEmpty()) && !(isDateRequired() && date.isNullOrEmpty()) && !(isPictureRequired && pictureFile == null && pictureUrl == null)
    }

    private fun refreshPictureValidity() {
        // On the sell side a picture is needed only once a number or date is entered; on the buy
        // side it is never needed with faac on and always needed with faac off.
        isPictureRequired = if (userFaac) {
            if (isSell) {
                hasData()
            } else {
                false
            }
        } else {
            if (isSell) {
                hasData()
            } else {
                true
            }
        }
        notifyPictureRequiredChange(isPictureRequired)
    }
}
