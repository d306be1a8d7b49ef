package com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel

/**
 * A priority technical support in the wallet that can be assigned to an installer, or to the
 * installer already chosen.
 */
class AssignPriorityTechItemViewModel(
    private val item: BaseAssignViewModel.AssignableService,
    private val parentItem: SCProductCommon,
    private val isInstallerPreselected: Boolean
) : BaseObservable() {

    fun getDefaultPadding(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.margin_double)
}
