package com.dorrodor.installer.automationsystems.listview.sites

import android.content.Context
import com.dorrodor.installer.automationsystems.listview.common.CountersViewModel

/**
 * The counters of the sites page, which shows none: its filters are off, and no count is kept.
 */
class SiteCountersViewModel : CountersViewModel() {

    override val isFirstCounterVisible: Boolean get() = false
    override val isSecondCounterVisible: Boolean get() = false
    override val isThirdCounterVisible: Boolean get() = false
    override val isFourthCounterVisible: Boolean get() = false

    override fun update() {}

    override fun getFirstCountDescriptionLabel(context: Context): String = ""
    override fun getSecondCountDescriptionLabel(context: Context): String = ""
    override fun getThirdCountDescriptionLabel(context: Context): String = ""
    override fun getFourthCountDescriptionLabel(context: Context): String = ""
}
