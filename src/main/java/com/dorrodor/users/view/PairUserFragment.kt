/*
 * Collects one or more email addresses, lets the user choose a role, and pairs each address as a
 * user of an access point through PairUserViewModel, showing progress and results per email in a
 * list. getContentView builds the views, decodes the access point from the arguments and creates
 * the view model, which reports back through onUserPaired, onPairCompleted and onShowError. The
 * list adapter keeps no data of its own and reads the view model's email sets on every bind, so
 * every change to them is followed by notifyDataSetChanged. Subclasses change the mode, roles and
 * label through the open hook methods.
 */
package com.dorrodor.users.view

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest.UserType
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.getLabelResId
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.EmailBinding
import com.dorrodor.databinding.PairUserFragmentBinding
import com.dorrodor.users.viewmodel.PairUserViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils

open class PairUserFragment : SCDialogFragment(), PairUserViewModel.Listener {

    /**
     * Set in getContentView and cleared in onDestroyView; the callbacks use safe calls so they do
     * nothing once the view is gone.
     */
    protected var binding: PairUserFragmentBinding? = null
    /**
     * Assigned only when the "AccessPoint" argument decodes to a non-null value, so that argument
     * must be present before any button handler or callback runs.
     */
    lateinit var viewModel: PairUserViewModel

    /**
     * Row count and row content both come from viewModel.emails, so the list always mirrors the
     * view model's state.
     */
    private val adapterEmails = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MailViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return viewModel.emails.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MailViewHolder) {
                holder.bind(viewModel.emails[position])
            }
        }

        inner class MailViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.email, parent, false)) {

            private val binding = EmailBinding.bind(itemView)

            /**
             * The checks run in order: failed, paired, paired with OTK, then pending. The first
             * match wins, so an email that appears in several sets is shown as failed.
             */
            fun bind(email: String) {
                binding.textViewEmail.text = email
                binding.textViewOtk.visibility = View.GONE
                if (viewModel.emailsNotSuccessfullyPaired.contains(email)) {
                    // When the view model stored no message for this email, the generic error text
                    // is used.
                    val errorMessage = viewModel.errorMessages[email] ?: getLocalized(R.string.error_generic_message)
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = errorMessage
                    // The empty listener replaces any remove action left over from a recycled
                    // pending row, so tapping the error badge does nothing.
                    binding.removeButton.setOnClickListener {}
                    binding.removeButton.setImageResource(R.drawable.ic_badge_error)
                    binding.removeButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                } else if (viewModel.emailsSuccessfullyPaired.contains(email)) {
                    binding.removeButton.setOnClickListener(null)
                    binding.removeButton.setImageResource(R.drawable.ic_check)
                    binding.removeButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewErrorMessage.visibility = View.GONE
                } else if (viewModel.emailsSuccessfullyPairedWithOTK.contains(email)) {
                    binding.removeButton.setOnClickListener(null)
                    binding.removeButton.setImageResource(R.drawable.ic_check)
                    binding.textViewOtk.visibility = View.VISIBLE
                    binding.removeButton.setOnClickListener(null)
                    binding.removeButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.textViewErrorMessage.visibility = View.GONE
                } else {
                    // A pending email can be removed from the view model before pairing; the whole
                    // list is then redrawn.
                    binding.removeButton.setOnClickListener {
                        viewModel.removeEmail(email)
                        notifyDataSetChanged()
                    }
                    // Remove buttons are hidden once pairing has started. Only the email currently
                    // being paired shows a spinner, and INVISIBLE keeps the spinner's space so the
                    // rows don't shift.
                    binding.removeButton.visibility = if (viewModel.pairingStarted) View.GONE else View.VISIBLE
                    binding.removeButton.setImageResource(R.drawable.ic_ac_close)
                    binding.progressBar.visibility = if (viewModel.pairingEmail == email) View.VISIBLE else View.INVISIBLE
                    binding.textViewErrorMessage.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Dialog width as a fraction of the screen: 0.8 on tablets and 0.95 on any other device, since
     * both phone branches give the same value.
     */
    override val screenSizeRationW: Float get() {
        return if (AvailableFeaturesChecker.isTablet()) {
            0.8f
        } else {
            if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
                0.95f
            } else {
                0.95f
            }
        }
    }

    /**
     * Dialog height: 0.9 on tablets, 0.95 for the installer smartphone case, and 0.9 otherwise.
     */
    override val screenSizeRationH: Float get() {
        return if (AvailableFeaturesChecker.isTablet()) {
            0.9f
        } else {
            if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
                0.95f
            } else {
                0.9f
            }
        }
    }

    override val title: String get() {
        return getLocalized(R.string.pairUser_title)
    }

    /**
     * Hook: true means emails are collected with the Add button and paired together; false means
     * the Pair button pairs the single typed email.
     */
    open fun isMultipleInviteAllowed(): Boolean {
        return true
    }

    open fun isMakeUserAllowed(): Boolean {
        return false
    }

    open fun getAllowedRoles(): List<UserType> {
        return listOf(UserType.MANAGER_USER, UserType.STANDARD_USER, UserType.INSTALLER)
    }

    open fun getMessageLabel(): String {
        return getLocalized(R.string.common_label_INVITE_USER_AS_INSTALLER_MANAGE)
    }

    /**
     * Wires validation, the buttons and the list, then creates the view model from the arguments
     * and binds it to the layout.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = PairUserFragmentBinding.inflate(inflater, container, false)

        binding!!.editTextEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // Enables Add or Pair to match the mode. An empty field counts as valid so it is not
        // flagged, but the button stays disabled: "" gives true and disabled, "a@" gives false and
        // disabled.
        binding!!.editTextEmail.validationListener = (object : HeaderAndEditTextView.ValidationListener {
            override fun isValid(value: String): Boolean {
                val emailIsValid = SCUtils.isEmailValid(value)

                if (isMultipleInviteAllowed()) {
                    binding?.buttonAdd?.isEnabled = value.isNotEmpty() && emailIsValid
                } else {
                    binding?.buttonPair?.isEnabled = value.isNotEmpty() && emailIsValid
                }

                return !(value.isNotEmpty() && !emailIsValid)
            }

            override fun onShowValidationRules() {
            }
        })
        // In multi-invite mode Add starts disabled until validation passes; each tap adds the
        // address, clears the field and redraws the list.
        if (isMultipleInviteAllowed()) {
            binding!!.buttonAdd.visibility = View.VISIBLE
            binding!!.buttonAdd.isEnabled = false
            binding!!.buttonAdd.setOnClickListener {
                viewModel.addEmail(binding!!.editTextEmail.getValue())
                binding?.editTextEmail?.setTextValue("")
                adapterEmails.notifyDataSetChanged()
            }
        }

        binding!!.recyclerViewEmails.setHasFixedSize(true)
        binding!!.recyclerViewEmails.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerViewEmails.adapter = adapterEmails

        // In single mode the typed email is added first, so the view model always has something to
        // pair; in multi-invite mode only the collected list is paired.
        binding!!.buttonPair.setOnClickListener {
            if (!isMultipleInviteAllowed()) {
                viewModel.addEmail(binding!!.editTextEmail.getValue())
                adapterEmails.notifyDataSetChanged()
            }
            pair()
        }

        if (!AvailableFeaturesChecker.isInstallerMode()) {
            binding!!.buttonPair.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        addNegativeButton(getLocalized(R.string.generic_cancel)) { dismiss() }

        // The access point arrives as a JSON string; Gson returns null when the string is missing,
        // and the view model is then never created.
        val pairBundle = SCBundleUtils.gson.fromJson(
            arguments?.getString("AccessPoint"),
            AccessPoint::class.java
        )

        pairBundle?.let {
            // The last argument is true only when the "organization" argument holds an
            // Organization; a missing value gives false.
            viewModel =
                PairUserViewModel(
                    settings.user!!,
                    it,
                    getAllowedRoles(),
                    arguments?.getSerializable("organization") is Organization
                )
            viewModel.listener = this

            // Spinner labels are the localized names of the view model's roles; the spinner is
            // hidden when the role cannot be edited.
            binding!!.spinnerUserTypes.setup(viewModel.userTypes.map { getLocalized(it.getLabelResId()) }, this)
            binding!!.spinnerUserTypes.visibility = if (viewModel.isUserTypeEditable) View.VISIBLE else View.GONE

            binding!!.viewModel = viewModel
        }
        binding!!.textViewMessagePair.text = getMessageLabel()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Freezes the form before starting: only Cancel remains, and the role spinner, message, email
     * input and Pair button are disabled or hidden. The list is then redrawn so the rows lose
     * their remove buttons.
     */
    private fun pair() {
        hideKeyboard()
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_cancel)) { dismiss() }
        binding?.spinnerUserTypes?.isEnabled = false
        binding?.textViewMessagePair?.visibility = View.GONE
        binding?.layoutEmail?.visibility = View.GONE
        binding?.buttonPair?.visibility = View.GONE

        viewModel.pair()

        adapterEmails.notifyDataSetChanged()
    }

    override fun onUserPaired() {
        adapterEmails.notifyDataSetChanged()
    }

    /**
     * Runs when every email has been handled. Any failure leaves only Cancel. Otherwise a Close
     * button is shown, and the first email is passed to a parent UsersFragment.
     */
    override fun onPairCompleted() {
        removeAllButton()
        if (viewModel.emailsNotSuccessfullyPaired.isNotEmpty()) {
            addNegativeButton(getLocalized(R.string.generic_cancel)) {
                dismiss()
                activity?.sendBroadcast(Intent("update_whitelist"))
            }
        } else {
            // Tell the parent users screen which email was paired first
            (parentFragment as? UsersFragment)?.viewModel?.justPairedOwnerEmail =
                viewModel.emails.firstOrNull()

            addButton(getLocalized(R.string.generic_close)) {
                // Only the PairOwnerFromInstallerFragment subclass, when hosted by a
                // UsersFragment, also pops the last fragment so the user returns to the users
                // screen.
                if (this is PairOwnerFromInstallerFragment) {
                    if (parentFragment is UsersFragment) {
                        // Go back to users
                        (activity as SCActivity).popLastFragment()
                    }
                }
                dismiss()
                // Both completion buttons send the "update_whitelist" broadcast after dismissing,
                // so listeners can reload the user list.
                activity?.sendBroadcast(Intent("update_whitelist"))
            }
        }
    }

    /**
     * Dismisses this dialog and shows a non-cancelable alert instead; a non-null message takes
     * precedence over the resource id.
     */
    override fun onShowError(message: String?, resId: Int) {
        hideProgressDialog()
        dismiss()
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getLocalized(R.string.generic_error))
        builder.setMessage(message ?: getLocalized(resId))
        builder.setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    companion object {
        /**
         * Always builds the base class with default hooks; args need an "AccessPoint" JSON string
         * for the view model to be created.
         */
        fun getInstance(args: Bundle): PairUserFragment {
            val fragment = PairUserFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
