/*
 * Shows one secondary e-mail, with buttons to make it primary or delete it, and builds its layout
 * in code. newInstance creates the presenter from the address, a user provider and the user
 * service. The buttons call the presenter, which drives the loader, the pop and the error dialog
 * through the View methods, and the presenter starts and stops with the fragment.
 */
package com.dorrodor.settings.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.settings.EditSecondaryEmailContract
import com.dorrodor.settings.model.UserProvider
import com.dorrodor.settings.presenter.EditSecondaryEmailPresenter
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * One of the account's other e-mail addresses: make it the primary one, or delete it.
 */
class EditSecondaryEmailFragment : SCGenericFragment(), EditSecondaryEmailContract.View {

    /**
     * Set only by newInstance. onCreateView, onStart and onStop each check it before use.
     */
    private lateinit var presenter: EditSecondaryEmailContract.Presenter

    override val title: String get() = getLocalized(R.string.user_settings_emails_secondary)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::presenter.isInitialized) {
            popLastFragment()
            return View(context)
        }
        // 16 dp in pixels, for example 42 at a density of 2.625.
        val padding = resources.displayMetrics.density.times(16).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = presenter.getEmail() })
            addView(Button(context).apply {
                text = getLocalized(R.string.user_settings_emails_makePrimary)
                setOnClickListener { presenter.makePrimaryEmail() }
            })
            addView(Button(context).apply {
                text = getLocalized(R.string.general_label_DELETE)
                setOnClickListener { presenter.deleteSecondaryEmail() }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        if (!::presenter.isInitialized) return
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        if (!::presenter.isInitialized) return
        presenter.stop()
    }

    override fun showLoader() = showProgressDialog()

    override fun hideLoader() = hideProgressDialog()

    override fun pop() = popLastFragment()

    override fun showErrorDialog(throwable: Throwable) {
        // Falls back to the generic error message when the error carries no label of its own.
        showOkAlertDialog(throwable.getJWErrorMessageLabel() ?: getLocalized(R.string.error_generic_message), getLocalized(R.string.generic_error))
    }

    companion object {
        /**
         * The presenter is attached before the fragment is shown, so this factory is the only way
         * to get a usable fragment.
         */
        fun newInstance(email: String, activity: Activity) = EditSecondaryEmailFragment().apply {
            presenter = EditSecondaryEmailPresenter(this, email, UserProvider(activity), JWServicesFactory.userService)
        }
    }
}
