/*
 * Data-binding model for the call screen. Bindable getters read the live status from the shared
 * WebexManager and two local flags for microphone and camera. Action methods forward to
 * WebexManager and call notifyPropertyChanged so bound views query the getters again. Both flags
 * start true and change only through the button handlers here; they are never read back from the
 * manager.
 */
package com.dorrodor.support.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.talsavex.androidsdk.phone.MediaOption
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.WebexManager

class SupportVideoViewModel(val context: Context) : BaseObservable() {

  lateinit var mediaOption: MediaOption
  private var isAudioOn: Boolean = true
  private val webexManager: WebexManager
    get() = checkNotNull(WebexManager.getInstance())

  fun answerCall() {
    // The lambda refreshes status and video visibility when WebexManager calls it. The two
    // notifications after this call update the label and status straight away.
    webexManager.answerCall(this.mediaOption) {
      notifyPropertyChanged(BR.videoStatus)
      notifyPropertyChanged(BR.videoVisibility)
    }
    notifyPropertyChanged(BR.statusCallLabel)
    notifyPropertyChanged(BR.videoStatus)
  }

  fun hangupCall() {
    webexManager.hangupCall()
  }

  fun microphoneButtonPressed() {
    // The flag flips first, so the icon and setAudio both see the new state.
    isAudioOn = !isAudioOn
    notifyPropertyChanged(BR.iconMic)
    webexManager.setAudio(isAudioOn)
  }

  private var isVideoOn: Boolean = true

  private fun setIsVideoOn(value: Boolean) {
    isVideoOn = value
    notifyPropertyChanged(BR.videoVisibility)
    notifyPropertyChanged(BR.iconCamera)
  }

  fun cameraButtonPressed() {
    setIsVideoOn(!isVideoOn)
    webexManager.setVideo(isVideoOn)
  }

  fun switchCamera() {
    webexManager.switchCamera()
  }

  fun updateViews() {
    // Only an ACTIVE call has video to attach to the views.
    if (webexManager.currentVideoStatus == WebexManager.SupportStatus.ACTIVE) {
      webexManager.updateVideoViews(this.mediaOption)
    }
  }


  /**
   * Any status other than RINGING, including ACTIVE, shows the connecting message.
   */
  @Bindable
  fun getStatusCallLabel(): String {
    return JWLocalizer.get(
        if (webexManager.currentVideoStatus == WebexManager.SupportStatus.RINGING)
            R.string.support_request_video_call_incoming_message else R.string.support_request_video_call_connecting_message,
        context)
  }

  @Bindable
  fun getVideoStatus(): WebexManager.SupportStatus {
    return webexManager.currentVideoStatus
  }

  @Bindable
  fun getIconMic(): Drawable {

    val resID =
        if (isAudioOn)
            R.drawable.ic_microphone_button
        else
            R.drawable.ic_microphone_off_button
    // The !! throws if the drawable lookup returns null.
    return SCUtils.getDrawableFromResID(context, resID)!!
  }

  @Bindable
  fun getIconCamera(): Drawable {
    val resID = if (isVideoOn)
      R.drawable.ic_video_button
    else
      R.drawable.ic_video_off_button
    return SCUtils.getDrawableFromResID(context, resID)!!
  }

  /**
   * A non-ACTIVE call gives GONE. An ACTIVE call with the camera on gives VISIBLE, and with the
   * camera off gives INVISIBLE, which keeps the view's layout space.
   */
  @Bindable
  fun getVideoVisibility(): Int {
    return if (getVideoStatus() != WebexManager.SupportStatus.ACTIVE) View.GONE
    else if (isVideoOn) View.VISIBLE else View.INVISIBLE
  }

}
