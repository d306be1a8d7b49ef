package com.dorrodor.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericSettingsFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.HomeAssistantSettingsFragmentBinding
import com.dorrodor.settings.viewmodel.HomeAssistantSettingsViewModel
import java.util.Locale

/**
 * Home Assistant Controls Settings screen
 * PIN validation on save if needed.
 */
class HomeAssistantSettingsFragment : SCGenericSettingsFragment(), HomeAssistantSettingsViewModel.Listener {

    companion object {

        const val EXTRA_PROVIDER = "extraProvider"

        /**
         * Create new instance with mandatory data
         *
         * @param provider Provider
         * @return HomeAssistantSettingsFragment
         */
        fun newInstance(provider: Provider): HomeAssistantSettingsFragment {
            val fragment = HomeAssistantSettingsFragment()
            val bundle = Bundle()
            // The provider is stored in the arguments bundle under EXTRA_PROVIDER.
            bundle.putSerializable(EXTRA_PROVIDER, provider)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Settings header title
     */
    override fun getTitle(): String =
        JWLocalizer.get(R.string.settings_smartHomeValidation_title, activity)

    /**
     * Layout binding
     */
    private var binding: HomeAssistantSettingsFragmentBinding? = null

    /**
     * View Model reference
     */
    private val viewModel by lazy {
        // Lazy, so the activity is read on first use rather than at construction, when the
        // fragment is not yet attached.
        HomeAssistantSettingsViewModel(this, activity)
    }

    /**
     * Notify Fragment that it should create its options menu by calling setHasOptionsMenu(boolean).
     *
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save action never appears.
        setHasOptionsMenu(true)
    }

    /**
     * Initialize Toolbar Content
     *
     * @param menu  Menu
     * @param inflater MenuInflater
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home_assistant_settings_menu, menu)
        val item = menu.findItem(R.id.save)
        item?.title = getLocalized(R.string.generic_save).uppercase(Locale.ROOT)
        item?.setupStyle()
        item?.setupIcon(activity, R.drawable.ic_check, true, false)
        // Visibility is recomputed each time the menu is invalidated, so canSave decides whether
        // save shows after every notifySaveToolbar call.
        item.isVisible = viewModel.canSave()
    }

    /**
     * Manage menu selected item.
     *
     * @param item MenuItem
     * @return true or false
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // The PIN is checked again at save time. If it is invalid, the criteria dialog is
                // shown and the click is still consumed (true), so nothing is saved.
                if (!viewModel.isPinValid(viewModel.currentPin)) {
                    val activity = activity as SCActivity?
                    activity?.showOkAlertDialog(R.string.settings_smartHomeValidation_pin_criteria, R.string.generic_warning)
                    true
                } else {
                    viewModel.doSaveCall()
                    true
                }
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called after onCreate(Bundle) -- after the fragment's activity is onCreateView, to instantiate
     * the hierarchy of the fragment's user interface.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: HomeAssistantSettingsFragmentBinding = HomeAssistantSettingsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = viewModel
        // The PIN field masks its input and accepts at most 4 characters.
        binding.homeAssistantSettingsPin.setImeOption(EditorInfo.IME_ACTION_DONE)
        binding.homeAssistantSettingsPin.setPasswordTransformationMethod()
        binding.homeAssistantSettingsPin.setMaxLength(4)
        // Field validation uses the same isPinValid rule as the save action, so inline feedback
        // and the save check always agree.
        binding.homeAssistantSettingsPin.validationListener = object : HeaderAndEditTextView.ValidationListener {

            override fun onShowValidationRules() {
                val activity = activity as SCActivity?
                activity?.showOkAlertDialog(R.string.settings_smartHomeValidation_pin_criteria, R.string.generic_warning)
            }

            override fun isValid(value: String): Boolean {
                return viewModel.isPinValid(value)
            }
        }
        return binding.root
    }

    /**
     * Called when the fragment's view hierarchy is destroyed; releases the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    /**
     * Show full screen loader.
     */
    override fun showLoader() {
        (activity as SCActivity?)?.showProgressDialog()
    }

    /**
     * Hide full screen loader.
     */
    override fun hideLoader() {
        (activity as SCActivity?)?.hideProgressDialog()
    }

    /**
     * Show completion message
     *
     * @param success Boolean
     * @param forceGoBack Boolean
     * @param message String
     */
    override fun showAlertOKDialog(success: Boolean, forceGoBack: Boolean, message: String) {
        // The two branches differ only in the dialog title. When forceGoBack is set, the screen is
        // popped once the dialog is acknowledged.
        if (success) {
            (activity as SCActivity?)?.showOkAlertDialog(message, JWLocalizer.get(R.string.generic_success, activity), SCActivity.DialogCallBack {
                if (forceGoBack) {
                    activity?.onBackPressed()
                }
            }, false)
        } else {
            (activity as SCActivity?)?.showOkAlertDialog(message, JWLocalizer.get(R.string.generic_error, activity), SCActivity.DialogCallBack {
                if (forceGoBack) {
                    activity?.onBackPressed()
                }
            }, false)
        }
    }

    /**
     * Notify Header menu to re-enable / disable or hide / show save icon.
     */
    override fun notifySaveToolbar(canSave: Boolean) {
        // canSave is not read here. Invalidating reruns onCreateOptionsMenu, which asks
        // viewModel.canSave() for the save item's visibility.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Display a popup with a custom message.
     *
     * @param message String
     */
    override fun showWarningDialog(message: String) {
        (activity as SCActivity?)?.showOkAlertDialog(message, JWLocalizer.get(R.string.generic_warning, activity))
    }
}
