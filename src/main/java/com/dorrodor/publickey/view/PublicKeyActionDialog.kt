/*
 * Shows the actions for one public key in a dialog fragment. The key travels in the arguments as a
 * Gson JSON string under "PublicKey" and is parsed back for the title and for the view model. The
 * view model is built in getContentView with this dialog as its PublicKeyDialogActionListener.
 * Delete and set-as-default ask for confirmation before calling the view model, and the two
 * after-call methods show the outcome. Two flags carry state between calls: isDefaultChange makes
 * closing refresh the list in PublicKeysFragment, and isJustOpenAccessPointList makes the next
 * resume reload the key.
 */
package com.dorrodor.publickey.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.PublicKeyActionDialogBinding
import com.dorrodor.publickey.actionlistener.PublicKeyDialogActionListener
import com.dorrodor.publickey.viewmodel.PublicKeyActionDialogViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class PublicKeyActionDialog : SCDialogFragment(),
    PublicKeyDialogActionListener {

    private lateinit var viewModel: PublicKeyActionDialogViewModel

    /**
     * Size factors are 0.8 wide and 0.9 high on tablets, and 1 otherwise; both are fixed once when
     * the fragment is constructed.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet()) 0.8f else 1f
    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet()) 0.9f else 1f
    private var binding: PublicKeyActionDialogBinding? = null

    /**
     * Set only when a successful set-as-default result is confirmed; the close button reads it to
     * decide whether to refresh the list.
     */
    var isDefaultChange: Boolean = false
    /**
     * Armed by openDetailPublicKey and consumed by reloadPublicKeyFromWeb, so only the first
     * resume after opening the access point list reloads the key.
     */
    private var isJustOpenAccessPointList = false

    /**
     * Parses the arguments again on every read; Gson returns null for a null string, so a missing
     * argument gives the mobileName of a default PublicKey.
     */
    override val title: String? get() {
        return (SCBundleUtils.gson
            .fromJson(arguments?.getString("PublicKey"), PublicKey::class.java)
            ?: PublicKey()).mobileName
    }

    override fun getMode(): Mode = if (AvailableFeaturesChecker.isTablet()) Mode.POPUP else Mode.NORMAL

    companion object {
        fun getInstance(publicKey: PublicKey): PublicKeyActionDialog {
            return PublicKeyActionDialog().apply {
                arguments = Bundle().apply {
                    // The JSON String is stored with putSerializable, and getString can still read
                    // it back because the stored value is a String.
                    putSerializable("PublicKey", SCBundleUtils.gson.toJson(publicKey))
                }
            }
        }

    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Not cancelable, so the dialog closes only through calls to dismiss, here the close
        // button or a confirmed successful delete.
        this.setCancelable(false)
        this.binding = PublicKeyActionDialogBinding.inflate(
            inflater,
            container,
            false
        )
        // viewModel is lateinit and assigned only here, so the action callbacks and onResume
        // depend on the content view having been created first.
        viewModel =
            PublicKeyActionDialogViewModel(activity as Context, this)
                .apply {
                    this.publicKey =
                        SCBundleUtils.gson.fromJson(
                            arguments?.getString(
                                "PublicKey"
                            ), PublicKey::class.java
                        ) ?: PublicKey()
                }
        binding!!.viewModel = viewModel

        // Dismisses first, then refreshes the list only if the default changed; the
        // PublicKeysFragment is found by its class-name tag, and if it is absent the safe cast
        // gives null and nothing is refreshed.
        addNegativeButton(JWLocalizer.get(R.string.generic_close, activity as Context), {
            dismiss()
            if (isDefaultChange) {
                (activity?.supportFragmentManager?.findFragmentByTag(PublicKeysFragment::class.java.name) as? PublicKeysFragment)?.listFragment?.updateListView(
                    true
                )
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    /**
     * Only the positive choice starts the removal, and cancelling does nothing; if the activity is
     * not an SCActivity, no confirmation is shown and nothing happens.
     */
    override fun deletePublicKey(publicKey: PublicKey) {
        (activity as? SCActivity)?.showOkAlertDialog(
            R.string.common_label_confirm_action_message_MOBILE_DEVICE_DELETE,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    viewModel.doCallRemovePublicKey()
                }

                override fun dialogCallBackNegative() {}
            },
            R.string.generic_ok,
            R.string.generic_cancel,
            true
        )
    }

    /**
     * Same confirmation flow as deletePublicKey, but a positive choice starts the set-as-default
     * request instead.
     */
    override fun setPublicKeyAsDefault(publicKey: PublicKey) {
        (activity as? SCActivity)?.showOkAlertDialog(
            R.string.common_label_confirm_action_message_MOBILE_DEVICE_SET_AS_DEFAULT,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    viewModel.doCallSetPublicKeyAsDefault()
                }

                override fun dialogCallBackNegative() {}
            },
            R.string.generic_ok,
            R.string.generic_cancel,
            true
        )
    }

    /**
     * The flag is set before either screen opens; on phones the new activity pauses this one, so
     * onResume on return triggers the reload.
     */
    override fun openDetailPublicKey(publicKey: PublicKey) {
        isJustOpenAccessPointList = true
        if (AvailableFeaturesChecker.isTablet()) {
            PublicKeyAccessPointDialog.getInstance(publicKey, this)
                .show(childFragmentManager, PublicKeyAccessPointDialog::class.java.name)
        } else {
            PublicKeysAccessPointDialogActivity.startActivity(
                activity as Context,
                publicKey
            )
        }
    }

    /**
     * On success the message is the localized delete-success text; on failure it is the message
     * passed in, which may be null. The header is chosen the same way.
     */
    override fun afterCallDeletePublicKey(success: Boolean, message: String?) {
        val responseMessage =
            if (success) JWLocalizer.get(
                R.string.common_label_message_success_MOBILE_DEVICE_DELETE,
                (activity as Context)
            )
            else message
        val responseHeader =
            if (success) R.string.generic_success else R.string.generic_error
        (activity as? SCActivity)?.showOkAlertDialog(
            responseMessage,
            JWLocalizer.get(responseHeader, activity as Context),
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    // After a successful delete the dialog closes and the list is refreshed
                    if (success) {
                        dismiss()
                        (activity?.supportFragmentManager?.findFragmentByTag(PublicKeysFragment::class.java.name) as? PublicKeysFragment)?.listFragment?.updateListView(
                            true
                        )
                    }
                }

                override fun dialogCallBackNegative() {}
            },
            JWLocalizer.get(R.string.generic_ok, activity as Context),
            JWLocalizer.get(R.string.generic_cancel, activity as Context),
            false
        )
    }

    /**
     * Mirrors afterCallDeletePublicKey, but on success the dialog stays open and shows the
     * reloaded key instead of closing.
     */
    override fun afterCallSetupPublicKeyAsDefault(success: Boolean, message: String?) {
        val responseMessage =
            if (success) JWLocalizer.get(
                R.string.common_label_message_success_MOBILE_DEVICE_SET_AS_DEFAULT,
                (activity as Context)
            )
            else message
        val responseHeader =
            if (success) R.string.generic_success else R.string.generic_error
        (activity as? SCActivity)?.showOkAlertDialog(
            responseMessage,
            JWLocalizer.get(responseHeader, activity as Context),
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    // Remember the change so the list gets refreshed on close, and reload the key
                    if (success) {
                        isDefaultChange = true
                        viewModel.doCallGetInfoForPublicKey()
                    }
                }

                override fun dialogCallBackNegative() {}
            },
            JWLocalizer.get(R.string.generic_ok, activity as Context),
            JWLocalizer.get(R.string.generic_cancel, activity as Context),
            false
        )
    }

    override fun onResume() {
        super.onResume()
        reloadPublicKeyFromWeb()
    }

    /**
     * The flag is cleared before the request, so repeated resumes reload only once until
     * openDetailPublicKey arms it again.
     */
    fun reloadPublicKeyFromWeb() {
        if (isJustOpenAccessPointList) {
            isJustOpenAccessPointList = false
            viewModel.doCallGetInfoForPublicKey()
        }
    }


}
