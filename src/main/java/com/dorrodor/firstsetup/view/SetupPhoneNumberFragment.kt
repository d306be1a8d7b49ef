/*
 * First-setup step that collects a phone number and country code through
 * SetupPhoneNumberViewModel. The fragment acts as the view model's listener and receives errors
 * through onError as an alert. Inside AccountDataActivity, an options menu with a save action
 * appears, and that action starts the view model's phone verification request.
 */
package com.dorrodor.firstsetup.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.SetupPhoneNumberFragmentBinding
import com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberListener
import com.dorrodor.firstsetup.viewmodel.SetupPhoneNumberViewModel
import com.dorrodor.loginsignup.view.AccountDataActivity

class SetupPhoneNumberFragment : FirstSetupStepFragment<SetupPhoneNumberViewModel>(), SetupPhoneNumberListener {

  private var binding: SetupPhoneNumberFragmentBinding? = null

  override val title: String get() = getLocalized(R.string.setup_phoneNumber)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws ClassCastException if the host activity does not implement
    // FirstSetupNavigationListener.
    viewModel = SetupPhoneNumberViewModel(requireActivity(), this,
        this.activity as FirstSetupNavigationListener)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The save menu appears only when the host is AccountDataActivity.
    setHasOptionsMenu(activity is AccountDataActivity)

    binding = SetupPhoneNumberFragmentBinding.inflate(inflater, container, false)
    binding?.viewModel = viewModel
    binding?.editTextPhoneNumber?.setInputType(InputType.TYPE_CLASS_PHONE)
    binding?.editTextPhoneNumber?.validationListener = object : HeaderAndEditTextView.ValidationListener {
      override fun onShowValidationRules() = Unit
      // Validity of the typed number is decided by the view model.
      override fun isValid(text: String) = viewModel.isPhoneNumberValid(text)
    }

    binding?.editTextCountryCode?.let {
      // Each country appears as its name followed by its plus-prefixed phone code in parentheses,
      // in the order of viewModel.countries.
      it.setup(viewModel.countries.map {
        "${it.countryName} (${it.phoneCodeWithPlus})"
      }, this)
    }

    // binding was just inflated, so the non-null assertion holds here.
    return binding?.root!!
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onError(messageRes: Int) {
    showOkAlertDialog(messageRes, R.string.generic_warning)
    // Also closes any progress dialog opened for a pending request.
    hideProgressDialog()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    inflater.inflate(R.menu.install, menu)

    val item = menu.findItem(R.id.done)

    // The title is the localized save label in upper case.
    item?.title = getLocalized(R.string.generic_save).uppercase()

    item?.setupStyle()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.done -> {
        viewModel.onRequestPhoneNumberVerification()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

}
