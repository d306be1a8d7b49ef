/*
 * Shows a dialog for editing one credit card. newInstance stores the listener and wraps the card
 * in an EditCreditCardViewModel, and getContentView binds that view model to the inflated layout
 * and adds Cancel and Save buttons. Save shows a progress dialog and calls updateCreditCard. On
 * success it dismisses the dialog and calls the listener. On failure it leaves the dialog open,
 * shows an alert whose message depends on the error code, and still calls the listener.
 */
package com.dorrodor.settings.view.creditcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.business.model.CreditCard
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.DialogEditCreditCardBinding
import com.dorrodor.settings.listener.EditCreditCardListener
import com.dorrodor.settings.viewmodel.EditCreditCardViewModel

class EditCreditCardFragment : SCDialogFragment() {

    /**
     * Assigned only by newInstance, and both Save outcomes call it, so it must be set before Save
     * is pressed.
     */
    lateinit var actionListener: EditCreditCardListener

    /**
     * Read by getContentView, so it must be assigned (as newInstance does) before the view is
     * built.
     */
    private lateinit var viewModel: EditCreditCardViewModel
    /**
     * Non-null only between getContentView and onDestroyView, which clears it so the fragment does
     * not keep the view hierarchy alive.
     */
    private var binding: DialogEditCreditCardBinding? = null
    override val title: String get() = JWLocalizer.get(R.string.common_label_BUSINESS_creditCardPopupEdit_title, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)

        binding = DialogEditCreditCardBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.nicknameField.binding.editText.inputType = EditorInfo.TYPE_CLASS_TEXT

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
            dismiss()
        }

        addButton(JWLocalizer.get(R.string.generic_save, activity)) {
            showProgressDialog()

            viewModel.updateCreditCard(
                completion = {
                    hideProgressDialog()
                    dismiss()

                    actionListener.closeAlertDialog()
                },
                onError = {

                    hideProgressDialog()

                    val errorMessageRes = if((it as? ResponseException)?.jwErrorCode == ErrorCode.RECURRING_PAYMENT_ACTIVE){
                        R.string.common_creditCards_DELETE_DEFAULT_CARD_RECURRING_ACTIVE
                    }else{
                        R.string.creditCardPopupEdit_errorSaveSettings
                    }

                    (activity as? SCActivity)?.showOkAlertDialog(
                        JWLocalizer.get(errorMessageRes, activity?.applicationContext),
                        JWLocalizer.get(R.string.generic_error, activity?.applicationContext)
                    )
                    actionListener.closeAlertDialog()
                })
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override val screenSizeRationH: Float get() = 0.8f

    companion object {
        /**
         * Fresh instance per call; the view model gets its own copy of the reference to the given
         * card.
         */
        fun newInstance(creditCard: CreditCard, actionListener: EditCreditCardListener): EditCreditCardFragment {
            val fragment = EditCreditCardFragment()

            fragment.actionListener = actionListener
            fragment.viewModel = EditCreditCardViewModel(creditCard)

            return fragment
        }
    }

}
