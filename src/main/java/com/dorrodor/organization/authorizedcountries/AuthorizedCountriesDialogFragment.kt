/*
 * Shows a dialog that lists the countries the current user is authorized for, with a description
 * that depends on where it was opened from. newInstance stores a From value in the arguments, and
 * getContentView reads it back to pick the description text. getContentView then binds a fresh
 * view model and shows progress while the countries load. On success the progress is hidden; on
 * failure the dialog is dismissed and an error alert is shown. The binding is held only between
 * getContentView and onDestroyView.
 */
package com.dorrodor.organization.authorizedcountries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AuthorizedCountriesFragmentBinding

class AuthorizedCountriesDialogFragment : SCDialogFragment() {

    private var binding: AuthorizedCountriesFragmentBinding? = null
    /**
     * This is a plain field initializer, so a new view model, with an empty country list, is
     * created with each fragment instance.
     */
    private var viewModel: AuthorizedCountriesViewModel = AuthorizedCountriesViewModel()

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_authorized_countries, activity)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        binding = AuthorizedCountriesFragmentBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel

        // A missing or unrecognised argument maps to null, so the description text is set to null
        // instead of throwing.
        val description = when (requireArguments().getSerializable(FROM) as? From) {
            From.ORGANIZATION_ADD_INSTALLER -> R.string.common_label_organization_authorized_countries
            From.ASSIGN_ACCESS_RIGHT -> R.string.common_label_accessRights_authorized_countries
            From.ASSIGN_ESIM -> R.string.common_label_esim_authorized_countries
            else -> null
        }?.let { JWLocalizer.get(it, activity) }
        binding?.dialogDescription?.text = description

        addNegativeButton(getLocalized(R.string.common_label_back), { dismiss() })

        // Progress is shown before the load starts, and both the success and error callbacks hide
        // it.
        showProgressDialog()
        viewModel.loadUserSupportedCountries(
            proceed = {
                hideProgressDialog()
            },
            onError = {
                hideProgressDialog()
                dismiss()
                showOkAlertDialog(R.string.common_label_authorized_countries_error, R.string.generic_error)
            }
        )

        // The binding was assigned just above, so the non-null assertion holds at this point.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the fragment's references to views that no longer exist once
        // its view is destroyed.
        binding = null
    }

    companion object {

        private const val FROM = "from"

        /**
         * The enum is Serializable, so bundleOf stores it as a serializable and getContentView
         * reads it back with getSerializable.
         */
        fun newInstance(from: From): AuthorizedCountriesDialogFragment {
            return AuthorizedCountriesDialogFragment().apply {
                arguments = bundleOf(
                    FROM to from
                )
            }
        }

        enum class From {
            ORGANIZATION_ADD_INSTALLER, ASSIGN_ACCESS_RIGHT, ASSIGN_ESIM
        }

    }

}
