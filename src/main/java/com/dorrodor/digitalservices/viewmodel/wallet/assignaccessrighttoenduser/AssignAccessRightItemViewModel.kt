package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel

/**
 * A lot of access rights in the wallet that the end user can give to a mobile.
 */
class AssignAccessRightItemViewModel(
    private val item: BaseAssignViewModel.AssignableService,
    private val parentItem: SCProductCommon
) : BaseObservable() {

    fun getDefaultPadding(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.margin_double)
}
