/*
 * Shows the settings screen as a list of cards and routes each card tap to its detail screen. The
 * view model is built lazily from the host activity and this fragment, and it supplies the list
 * adapter; the fragment implements the adapter's CardCallback, so taps arrive in onclick. When the
 * host SCActivity reports a split layout, the detail is pushed as a fragment into the right-hand
 * container; otherwise a separate activity is started. A language change started from here comes
 * back through onActivityResult and recreates the host activity, and the offline message listens
 * for connectivity only between onResume and onPause.
 */
package com.dorrodor.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SettingsSplitViewBinding
import com.dorrodor.firstsetup.view.LegalFragmentsProvider
import com.dorrodor.settings.adapter.SettingsSplitViewAdapter
import com.dorrodor.settings.model.SettingCardType
import com.dorrodor.settings.viewmodel.SettingsSplitViewViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class SettingsSplitViewFragment : SCGenericFragment(), SettingsSplitViewAdapter.CardCallback {
    companion object {
        const val TAG = "SettingsSplitViewFragment"
    }

    /**
     * Created on first access from the attached activity and this fragment. It is null if the
     * fragment has no activity at that moment, and that null stays because the lazy value is
     * cached.
     */
    private val viewModel: SettingsSplitViewViewModel? by lazy {
        this.activity?.let { SettingsSplitViewViewModel(it ,this) }
    }
    /**
     * Holds the inflated layout only while the view exists. It is set in onCreateView and cleared
     * in onDestroyView, so every use goes through a safe call.
     */
    private var binding : SettingsSplitViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the base class already sees true while its own
        // onCreate runs.
        forceSetOnlyPrimaryTitle = true
        super.onCreate(savedInstanceState)
    }

    override val title: String get() = getLocalized(R.string.settings)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)
        binding = SettingsSplitViewBinding.inflate(inflater, container, false)

        binding?.apply {
            // The layout receives the view model for data binding, and the list uses the view
            // model's adapter, so the list shows the cards the view model prepares.
            viewModel = this@SettingsSplitViewFragment.viewModel
            listView.adapter = this@SettingsSplitViewFragment.viewModel?.adapter

            // Installer mode only changes the list background.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                binding?.listView?.setBackgroundResource(R.color.scGreyLightest)
            }
            setTitle()
            // Consent is requested each time the view is created, using the layout's context.
            CookieConsentManager.shared.askConsent(this.root.context)
        }

        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held while the
        // fragment instance lives on, for example on the back stack.
        binding = null
    }

    /**
     * Each split-aware branch reads loadContentViewSplittedActivity from the host cast to
     * SCActivity. True pushes the detail fragment into frame_container_right with the card name as
     * its tag; false starts the matching activity. Card types not listed reach the empty else and
     * do nothing.
     */
    override fun onclick(view: View, type: SettingCardType) {
        when (type) {

            SettingCardType.PERMISSION -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(SettingsListPermission.getInstance(), R.id.frame_container_right,
                        "PERMISSION", false)

                } else {
                    val intent = Intent(activity, SettingsListPermissionActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            SettingCardType.ACCOUNT -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(AccountSettingsFragment.getInstance(), R.id.frame_container_right,
                            "ACCOUNT", false)

                } else {
                    val intent = Intent(activity, AccountSettingsActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            SettingCardType.LANGUAGE_SETUP -> {

                // Unlike the other cards, this one is guarded by a type check and runs only inside
                // the block passed to checkAction. Nothing opens when the host is not an
                // SCActivity or when that block is not run.
                if (activity is SCActivity) {
                    (activity as SCActivity).checkAction(null) {

                        val loadContentViewSplittedActivity = (activity as SCActivity).loadContentViewSplittedActivity

                        if (loadContentViewSplittedActivity) {
                            pushFragment(LanguageSetupFragment.newInstance(true),
                                    R.id.frame_container_right, LanguageSetupFragment.TAG, false)
                        } else {
                            val intent = Intent(activity, LanguageSetupActivity::class.java)
                            // Started from the fragment with request code 459, so the result
                            // returns to this fragment's onActivityResult, which checks for the
                            // same number.
                            startActivityForResult(intent, 459)
                        }
                    }
                }
            }

            SettingCardType.PRIVACY_POLICY -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(LegalFragmentsProvider.getPrivacyPolicyFragment(), R.id.frame_container_right,
                            "PRIVACY_POLICY", false)
                } else {
                    val intent = Intent(activity, LegalActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            SettingCardType.TERMS_OF_SERVICE -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(LegalFragmentsProvider.getTermsOfServiceFragment(), R.id.frame_container_right,
                            "TERMS_OF_SERVICE", false)
                } else {
                    val intent = Intent(activity, TermsOfServiceActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            // Help has no split variant and always opens its own activity.
            SettingCardType.HELP -> {

                val intent = Intent(activity, SettingsHelpActivity::class.java)
                activity?.startActivity(intent)
            }

            SettingCardType.INFORMATION -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(SettingsListInformation.getInstance(), R.id.frame_container_right,
                            "INFORMATION", false)

                } else {
                    val intent = Intent(activity, SettingsListInformationActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            SettingCardType.DEVELOPER -> {

                val loadContentViewSplittedActivity : Boolean = (activity as SCActivity).loadContentViewSplittedActivity

                if (loadContentViewSplittedActivity) {
                    pushFragment(SettingsListDeveloper.getInstance(), R.id.frame_container_right,
                            "DEVELOPER", false)

                } else {
                    val intent = Intent(activity, SettingsListDeveloperActivity::class.java)
                    activity?.startActivity(intent)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Only RESULT_OK for request 459 recreates the host activity. Other codes and cancelled
     * results go straight to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                459 -> {
                    activity?.recreate()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the offline message reacts to network changes
        // only while the screen is in the foreground.
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
    }

    override fun onPause() {
        super.onPause()
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }
}
