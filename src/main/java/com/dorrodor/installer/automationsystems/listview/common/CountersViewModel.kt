/*
 * Turns up to four nullable counts into short text labels for data binding, and supplies each
 * counter's background, badge text colour and abstract description text. Counts change only
 * through the update methods, and each one notifies its label's binding id so the bound view reads
 * the matching label getter again. All four labels are built by getCountLabel, whose capping
 * depends on extendedCounter. Subclasses fill the counts in update(), which the hosting fragment
 * calls on resume.
 */
package com.dorrodor.installer.automationsystems.listview.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.utils.SCUtils

abstract class CountersViewModel : BaseObservable() {

    /**
     * When true, labels show the full count; when false, counts of 100 or more show as "+99". It
     * is not bindable, so changing it does not refresh labels already shown.
     */
    var extendedCounter: Boolean = false

    /**
     * Each count stays null, shown as "-", until its update method sets it; the private setter
     * keeps every change paired with a label notification.
     */
    var firstCount: Int? = null
        private set

    var secondCount: Int? = null
        private set

    var thirdCount: Int? = null
        private set

    var fourthCount: Int? = null
        private set

    /**
     * Notifies the label id rather than the count, because the binding reads getFirstCountLabel,
     * which is derived from this field.
     */
    open fun updateFirstCount(newValue: Int?) {
        this.firstCount = newValue
        notifyPropertyChanged(BR.firstCountLabel)
    }

    open fun updateSecondCount(newValue: Int?) {
        this.secondCount = newValue
        notifyPropertyChanged(BR.secondCountLabel)
    }

    open fun updateThirdCount(newValue: Int?) {
        this.thirdCount = newValue
        notifyPropertyChanged(BR.thirdCountLabel)
    }

    open fun updateFourthCount(newValue: Int?) {
        this.fourthCount = newValue
        notifyPropertyChanged(BR.fourthCountLabel)
    }

    /**
     * Visibility defaults to shown; this class never notifies these ids, so an override that
     * changes its answer needs its own notification to refresh the view.
     */
    @get:Bindable
    open val isFirstCounterVisible: Boolean
        get() = true

    @get:Bindable
    open val isSecondCounterVisible: Boolean
        get() = true

    @get:Bindable
    open val isThirdCounterVisible: Boolean
        get() = true

    @get:Bindable
    open val isFourthCounterVisible: Boolean
        get() = true


    /**
     * Called by ItemsWithAdapterTypeFragment.onResume; implementations are expected to refresh the
     * counts through the update methods.
     */
    abstract fun update()

    @Bindable
    fun getFirstCountLabel(): String {
        return getCountLabel(firstCount)
    }

    @Bindable
    fun getSecondCountLabel(): String {
        return getCountLabel(secondCount)
    }

    @Bindable
    fun getThirdCountLabel(): String {
        return getCountLabel(thirdCount)
    }

    @Bindable
    fun getFourthCountLabel(): String {
        return getCountLabel(fourthCount)
    }

    /**
     * The !! throws NullPointerException if SCUtils returns null for the drawable id.
     */
    open fun getFirstCounterBackgroundDrawable(context: Context): Drawable {
        return SCUtils.getDrawableFromResID(context, R.drawable.status_online_background)!!
    }

    open fun getSecondCounterBackgroundDrawable(context: Context): Drawable {
        return SCUtils.getDrawableFromResID(context, R.drawable.status_offline_background)!!
    }

    open fun getThirdCounterBackgroundDrawable(context: Context): Drawable {
        return SCUtils.getDrawableFromResID(context, R.drawable.status_non_smart_background)!!
    }

    open fun getFourthCounterBackgroundDrawable(context: Context): Drawable {
        return SCUtils.getDrawableFromResID(context, R.drawable.status_error_background)!!
    }

    open fun getFirstCounterBadgeTextColor(context: Context): Int {
        return SCUtils.getColorFromResID(context, R.color.scWhite)
    }

    open fun getSecondCounterBadgeTextColor(context: Context): Int {
        return SCUtils.getColorFromResID(context, R.color.scWhite)
    }

    open fun getThirdCounterBadgeTextColor(context: Context): Int {
        return SCUtils.getColorFromResID(context, R.color.scPrimary)
    }

    open fun getFourthCounterBadgeTextColor(context: Context): Int {
        return SCUtils.getColorFromResID(context, R.color.scWhite)
    }

    /**
     * Each subclass supplies the text describing what its counters count.
     */
    abstract fun getFirstCountDescriptionLabel(context: Context): String

    abstract fun getSecondCountDescriptionLabel(context: Context): String

    abstract fun getThirdCountDescriptionLabel(context: Context): String

    abstract fun getFourthCountDescriptionLabel(context: Context): String

    /**
     * Examples: null gives "-", 42 gives "42", and 150 gives "+99", or "150" when extendedCounter
     * is true. Negative counts pass the < 100 test and print as they are.
     */
    fun getCountLabel(count: Int?): String {
        if (count != null) {
            return if (extendedCounter) {
                count.toString()
            } else {
                if (count < 100) {
                    count.toString()
                } else {
                    "+99"
                }
            }

        } else {
            return "-"
        }
    }


}
