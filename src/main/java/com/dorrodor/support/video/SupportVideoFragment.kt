/*
 * Shows a video support call. The view is inflated, its hang-up and answer buttons are wired to a
 * SupportVideoViewModel, and the view model gets a MediaOption built on the local and remote
 * views, so call media renders into them. A listener on the shared WebexManager is registered when
 * the view is created and removed in onDestroy. Both a Webex error and a disconnection show an OK
 * dialog whose callback goes back, which finishes the host activity.
 */
package com.dorrodor.support.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsavex.androidsdk.phone.MediaOption
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SupportVideoFragmentBinding
import com.dorrodor.utils.WebexManager

class SupportVideoFragment : SCGenericFragment() {
  override val title: String get() = getLocalized(R.string.support_request_video_title)

  private var binding: SupportVideoFragmentBinding? = null

  /**
   * The singleton is re-read on each access, and checkNotNull throws IllegalStateException when
   * there is no instance.
   */
  private val webexManager: WebexManager
    get() = checkNotNull(WebexManager.getInstance())

  private val webexManagerListener = object : WebexManager.Listener() {
    override fun onWebexError(localizedError: String?) {
      // A null error text falls back to the generic error message.
      this@SupportVideoFragment.showOkAlertDialog(localizedError ?: this@SupportVideoFragment.getLocalized(R.string.error_generic_message),
                                                  this@SupportVideoFragment.getLocalized(R.string.generic_error),
                                                  SCActivity.DialogCallBack { this@SupportVideoFragment.runGoBack() }, false)
    }

    override fun onWebexCallDisconnected() {
      this@SupportVideoFragment.showOkAlertDialog(R.string.support_request_thanks_message, R.string.generic_success,
                                                  SCActivity.DialogCallBack { this@SupportVideoFragment.runGoBack() }, false)
    }
  }

  private var viewModel: SupportVideoViewModel? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = SupportVideoFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
    binding.buttonHangup.setOnClickListener {
      showProgressDialog()
      viewModel?.hangupCall()
    }
    binding.buttonAnswer.setOnClickListener {
      activity?.invalidateOptionsMenu()
      viewModel?.answerCall()
    }
    webexManager.registerListener(webexManagerListener)

    // If the fragment has no context, the application context is used instead.
    viewModel = SupportVideoViewModel(context ?: SCApplication.getStaticInstance().applicationContext).apply {
      // mediaOption is lateinit, so it must be assigned before updateViews or answerCall run, or
      // they throw.
      mediaOption = MediaOption.audioVideo(binding.localeView, binding.remoteView)
    }
    binding.viewModel = viewModel
    // This re-attaches the video views only when the call is already ACTIVE, for example when the
    // view is recreated mid-call.
    viewModel?.updateViews()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    PurchasedFeatures.loadFeatures { _, _ -> }
  }

  override fun onDestroy() {
    webexManager.unregisterListener(webexManagerListener)
    super.onDestroy()
  }

  /**
   * Back navigation ends the whole activity rather than popping this fragment.
   */
  override fun runGoBack() {
    activity?.finish()
  }
}
