/*
 * Shows a support request screen for chat, audio call or video, sets its texts and stop warning by
 * support type, and lists the support hours held by the shared WebexManager. Pressing the request
 * button may first check the priority tech support feature. It then either opens a dialer with the
 * support number for calls, or registers the listener and asks the view model to engage assistance
 * for chat and video. The listener reacts to Webex events by pushing the chat or video screen. The
 * view model exposes the waiting state the layout binds to.
 */
package com.dorrodor.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.SatInfoDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SupportHoursDayCardBinding
import com.dorrodor.databinding.SupportRequestFragmentBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.WebexManager

/**
 * The support type is set through getInstance and restored from saved state; the title and the
 * view setup both read it.
 */
class SupportRequestFragment : SCGenericFragment() {

    /**
     * Every access calls WebexManager.getInstance() again and throws IllegalStateException if it
     * returns null.
     */
    val webexManager: WebexManager
        get() = checkNotNull(WebexManager.getInstance())
    /**
     * Reads type, so asking for the title before type is set throws.
     */
    override val title: String
        get() = when (type) {
            WebexManager.SupportType.CHAT -> {
                getLocalized(R.string.support_request_chat_title)
            }
            WebexManager.SupportType.CALL -> {
                getLocalized(R.string.support_request_audio_title)
            }
            WebexManager.SupportType.VIDEO -> {
                getLocalized(R.string.support_request_video_title)
            }
        }

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! uses in onCreateView rely
     * on the assignment at its first line.
     */
    private var binding: SupportRequestFragmentBinding? = null

    /**
     * Set by getInstance, or restored in onCreate after recreation. It must be set before title or
     * onCreateView is read, or accessing it throws.
     */
    lateinit var type: WebexManager.SupportType
    /**
     * Built together with type; if it stays null, the ?. calls silently skip engaging and
     * stopping.
     */
    var viewModel: SupportRequestViewModel? = null

    /**
     * One instance per fragment, so registerListener and unregisterListener act on the same
     * object.
     */
    val webexManagerListener = SupportRequestFragmentWebexManagerListener(this)

    companion object {
        // Sets type and viewModel directly on the instance; only type is written to saved state,
        // and the view model is rebuilt from it in onCreate.
        fun getInstance(
            supportType: WebexManager.SupportType,
            args: Bundle?
        ): SupportRequestFragment {
            val instance = SupportRequestFragment()
            instance.type = supportType
            instance.viewModel = SupportRequestViewModel(instance.type)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved type, the values set by getInstance are kept.
        savedInstanceState?.getString("supportType")?.let {
            type = WebexManager.SupportType.valueOf(it)
            viewModel = SupportRequestViewModel(type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when type was never set, which would otherwise throw
        // UninitializedPropertyAccessException.
        if (::type.isInitialized) {
            outState.putString("supportType", type.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SupportRequestFragmentBinding.inflate(inflater, container, false)
        // The CALL branch never reassigns this, so a call request shows the chat stop warning.
        var stopWarningString: Int = R.string.support_request_chat_stop_warning

        when (type) {

            // Chat and video also set the notification and waiting texts; the call branch leaves
            // those views with their layout text.
            WebexManager.SupportType.CHAT -> {
                stopWarningString = R.string.support_request_chat_stop_warning
                binding!!.textRequest.setText(getLocalized(R.string.support_request_chat_description))
                binding!!.buttonRequest.setText(getLocalized(R.string.support_request_chat_button))
                binding!!.textNotificationStart.setText(getLocalized(R.string.common_label_assistance_chat_start))
                binding!!.textTitleWaiting.setText(getLocalized(R.string.common_label_assistance_chat_waitTitle))
                binding!!.textWaiting.setText(getLocalized(R.string.common_label_assistance_waitDescription))
            }
            WebexManager.SupportType.CALL -> {
                binding!!.textRequest.setText(getLocalized(R.string.support_request_audio_description))
                binding!!.buttonRequest.setText(getLocalized(R.string.support_request_audio_button))
            }
            WebexManager.SupportType.VIDEO -> {
                stopWarningString = R.string.support_request_video_stop_warning
                binding!!.textRequest.setText(getLocalized(R.string.support_request_video_description))
                binding!!.buttonRequest.setText(getLocalized(R.string.support_request_video_button))
                binding!!.textNotificationStart.setText(getLocalized(R.string.common_label_assistance_video_start))
                binding!!.textTitleWaiting.setText(getLocalized(R.string.common_label_assistance_video_waitTitle))
                binding!!.textWaiting.setText(getLocalized(R.string.common_label_assistance_waitDescription))
            }
        }

        // Gson returns null for a null string, so a missing AccessPoint argument yields null and
        // engageAssistance receives a null id.
        val accessPoint: AccessPoint? = SCBundleUtils.gson
            .fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)

        binding!!.buttonRequest.setOnClickListener {
            // Local function so that both the feature-gated path and the ungated path below run
            // the same steps.
            fun proceed() {
                if (type == WebexManager.SupportType.CALL) {
                    // Dials only when there is a non-empty support number; otherwise it calls
                    // featureNoAvailableYet, and the cast throws if the host is not an SCActivity.
                    if (webexManager.satPhone != null && webexManager.satPhone != "") {
                        val packageManager =
                            requireActivity().packageManager
                        val intent = Intent(Intent.ACTION_DIAL)
                        // A null resolveActivity means no app handles ACTION_DIAL, so a warning is
                        // shown instead of starting an activity that cannot open.
                        if (intent.resolveActivity(packageManager) != null) {
                            // For example, satPhone "5551234" gives "tel:5551234".
                            val uri: String =
                                String.format("tel:%s", webexManager.satPhone)
                            intent.data = Uri.parse(uri)
                            this@SupportRequestFragment.startActivity(Intent.createChooser(intent, getLocalized(R.string.support_request_audio_choose_application)))
                        } else {
                            this@SupportRequestFragment.showOkAlertDialog(
                                R.string.support_request_audio_application_notAvailable,
                                R.string.generic_warning
                            )
                        }
                    } else {
                        (activity as SCActivity).featureNoAvailableYet()
                    }
                } else {
                    // Registered before engaging so that events caused by the request reach the
                    // listener; each press registers again.
                    webexManager.registerListener(webexManagerListener)
                    viewModel?.engageAssistance(accessPoint?.scId)
                }
            }
            // With the business model on, the request goes ahead only if PRIORITY_TECH_SUPPORT is
            // enabled; otherwise the message from the callback is shown.
            if (AvailableFeaturesChecker.isBusinessModelAvailable()) {
                PurchasedFeatures.isFeatureEnabled(SCServiceType.PRIORITY_TECH_SUPPORT) { isFeatureAvailable, errorMessageForFeatures ->
                    if (isFeatureAvailable) {
                        proceed()
                    } else {
                        this@SupportRequestFragment.showOkAlertDialog(
                            errorMessageForFeatures,
                            R.string.generic_warning
                        )
                    }
                }
            } else {
                proceed()
            }
        }

        // Copied into a val so the click lambda reads the resource chosen above.
        val warningString: Int = stopWarningString
        binding!!.buttonStop.setOnClickListener {
            showOkAlertDialog(
                warningString,
                R.string.generic_warning,
                SupportRequestStopDialogCallBack(this),
                true
            )
        }
        // Lets the layout read isWaitingForAssistance and call the view model.
        binding!!.setViewModel(viewModel)

        // Cached hours are reused only if a phone is loaded and they were loaded for the current
        // user's country; a change of country, or a null user, forces a reload.
        if (webexManager.satPhone != null && webexManager.lastCountryLoaded == SCApplication.getStaticInstance().settings.user?.country) {
            // Already loaded for the user's country
            loadDays()
        } else {
            // Country changed or not yet loaded.
            showProgressDialog()
            webexManager.getSatInfo {
                // The callback can arrive after the fragment is detached; in that case both
                // loadDays and hideProgressDialog are skipped.
                if (isAdded) {
                    loadDays()
                    hideProgressDialog()
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }


    override fun onResume() {
        super.onResume()
        // Refreshes purchased features on every resume; the result is ignored here.
        PurchasedFeatures.loadFeatures { aBoolean, s -> }
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate day cards; once binding is null,
     * no views are touched.
     */
    private fun loadDays() {
        binding?.hoursAvailable?.removeAllViews()

        when (type) {

            // Chat and call both read satHours; video reads satHoursVideo.
            WebexManager.SupportType.CHAT -> {

                if (webexManager.satHours != null) {
                    for (d in webexManager.satHours!!) {
                        val dayView = createDayView(d)
                        binding?.hoursAvailable?.addView(dayView.root)
                    }
                }
            }
            WebexManager.SupportType.CALL -> {

                if (webexManager.satHours != null) {
                    for (d in webexManager.satHours!!) {
                        val dayView = createDayView(d)
                        binding?.hoursAvailable?.addView(dayView.root)
                    }
                }
            }
            WebexManager.SupportType.VIDEO -> {

                if (webexManager.satHoursVideo != null) {
                    for (d in webexManager.satHoursVideo!!) {
                        val dayView = createDayView(d)
                        binding?.hoursAvailable?.addView(dayView.root)
                    }
                }
            }
        }
        binding?.textFreeText?.setText(webexManager.satFreeText)
    }

    /**
     * Passes hoursAvailable only as the layout parent and does not attach, because loadDays adds
     * the root itself.
     */
    private fun createDayView(d: SatInfoDTO.HoursDayDTO): SupportHoursDayCardBinding {
        val dayBinding =
            SupportHoursDayCardBinding.inflate(LayoutInflater.from(context), binding?.hoursAvailable, false)
        dayBinding.setViewModel(SupportHoursDayCardViewModel(context, d))
        return dayBinding
    }

    override fun onDestroy() {
        // The listener stays registered across view recreation and is removed only when the
        // fragment itself is destroyed.
        webexManager.unregisterListener(webexManagerListener)
        super.onDestroy()
    }

}
