/*
 * Edits a User that is rebuilt from the JSON "User" argument, through an item view model and a
 * purchase list view model. A saved user from the list view model is written back to Settings and
 * the options menu is rebuilt. A successful save shows a confirmation dialog that finishes the
 * activity. A read-only-email error gets its own dialog, and every other error goes to the base
 * handler.
 */
package com.dorrodor.digitalservices.view.purchaseform

import android.view.Menu
import android.view.MenuInflater
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.digitalservices.viewmodel.purchaseform.PurchaseFormListViewModel
import com.dorrodor.editmodel.ModelEditItemFragment
import com.dorrodor.editmodel.ModelEditItemViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class PurchaseFormFragment : ModelEditItemFragment<User>() {

    override val viewModel: ModelEditItemViewModel<User> by lazy {
        // A missing argument makes Gson return null, so the !! throws when this lazy value is
        // first read.
        val user = SCBundleUtils.gson.fromJson(arguments?.getString("User"), User::class.java)!!
        ModelEditItemViewModel(
            item = user,
            modelEditItemListener = this
        )
    }

    override val listViewModel: PurchaseFormListViewModel by lazy {
        // The user is decoded again here, so this view model and the item view model each hold
        // their own User instance.
        val user = SCBundleUtils.gson.fromJson(arguments?.getString("User"), User::class.java)!!
        PurchaseFormListViewModel(
            user = user,
            listener = this,
            updateSettingsUser = {
                settings.user = it
                activity?.invalidateOptionsMenu()
            },
            onFatalError = { manageSaveError(null) },
        )
    }

    override val onSuccessfullySaved: () -> Unit = {
        val message = if (AvailableFeaturesChecker.isInstallerMode()) {
            R.string.common_label_purchaseEnabled_USER_DATA_SAVED
        } else {
            R.string.common_label_purchaseEnabledEndUser_USER_DATA_SAVED
        }
        showOkAlertDialog(
            message, R.string.generic_success, SCActivity.DialogCallBack { activity?.finish() }
        )
    }

    override fun manageSaveError(throwable: Throwable?) {
        // A throwable that is not a ResponseException, or a null one, becomes null here and falls
        // through to the base handling.
        val exception = throwable as? ResponseException
        when (exception?.jwErrorCode) {
            ErrorCode.EMAIL_READ_ONLY -> {
                showOkAlertDialog(
                    R.string.common_label_BUSINESS_purchasingRight_email_error,
                    R.string.generic_error,
                )
            }
            else -> super.manageSaveError(throwable)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_installer, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override val newTitleLabelResId: Int get() = R.string.common_label_formPurchase_title

    override val editTitleLabelResId: Int get() = R.string.common_label_formPurchase_title
}
