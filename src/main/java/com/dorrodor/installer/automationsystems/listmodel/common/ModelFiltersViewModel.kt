/*
 * Supplies the four localized status labels shown beside the counters (online, offline, error and
 * non-smart), each resolved through JWLocalizer with the caller's context.
 */
package com.dorrodor.installer.automationsystems.listmodel.common

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listview.common.CountersViewModel

open class ModelFiltersViewModel<T> : CountersViewModel() {

    /**
     * ModelMainWithAdapterTypeFragment sets this from the user's country and uses an empty string
     * when the user or country is missing.
     */
    var country: String? = null

    override fun getFirstCountDescriptionLabel(context: Context): String =
        JWLocalizer.get(R.string.accessPoint_status_online, context)

    override fun getSecondCountDescriptionLabel(context: Context): String =
        JWLocalizer.get(R.string.accessPoint_status_offline, context)

    override fun getThirdCountDescriptionLabel(context: Context): String =
        JWLocalizer.get(R.string.accessPoint_status_error, context)

    override fun getFourthCountDescriptionLabel(context: Context): String =
        JWLocalizer.get(R.string.accessPoint_status_nonSmart, context)

    /**
     * Left empty, so calls to update change nothing at this level.
     */
    override fun update() {}
}
