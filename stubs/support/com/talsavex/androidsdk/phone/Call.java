// Stand-in for the video and chat SDK (see Webex): a call that a support desk agent places to the
// guest's phone. It rings until answered or declined, stays connected until either side hangs up,
// and tells its observer when it ends.
package com.talsavex.androidsdk.phone;

import android.util.Pair;
import android.view.View;

import com.talsavex.androidsdk.CompletionHandler;
import com.talsavex.androidsdk.Result;

public class Call {

    public enum CallStatus {
        RINGING, CONNECTED, DISCONNECTED
    }

    private CallStatus status = CallStatus.RINGING;
    private CallObserver observer;
    private boolean sendingAudio = true;
    private boolean sendingVideo = true;
    private Phone.FacingMode facingMode = Phone.FacingMode.USER;
    private Pair<View, View> videoRenderViews;

    public synchronized CallStatus getStatus() {
        return status;
    }

    public void setObserver(CallObserver observer) {
        this.observer = observer;
    }

    public void answer(MediaOption option, CompletionHandler<Void> handler) {
        Result<Void> result;
        synchronized (this) {
            if (status == CallStatus.RINGING) {
                status = CallStatus.CONNECTED;
                videoRenderViews = new Pair<>(option.getLocalView(), option.getRemoteView());
                result = Result.success(null);
            } else {
                result = Result.error("The call has ended.");
            }
        }
        Phone.post(() -> handler.onComplete(result));
    }

    /** Declines a ringing call. */
    public void reject(CompletionHandler<Void> handler) {
        end(true);
        Phone.post(() -> handler.onComplete(Result.success(null)));
    }

    public void hangup(CompletionHandler<Void> handler) {
        end(true);
        Phone.post(() -> handler.onComplete(Result.success(null)));
    }

    /** Ends the call: from this device (local) or from the desk. */
    public void end(boolean local) {
        synchronized (this) {
            if (status == CallStatus.DISCONNECTED) {
                return;
            }
            status = CallStatus.DISCONNECTED;
        }
        Phone.post(() -> {
            if (observer != null) {
                observer.onDisconnected(new CallObserver.CallDisconnectedEvent(this, local));
            }
        });
    }

    public void setSendingAudio(boolean sending) {
        sendingAudio = sending;
    }

    public boolean isSendingAudio() {
        return sendingAudio;
    }

    public void setSendingVideo(boolean sending) {
        sendingVideo = sending;
    }

    public boolean isSendingVideo() {
        return sendingVideo;
    }

    public Phone.FacingMode getFacingMode() {
        return facingMode;
    }

    public void setFacingMode(Phone.FacingMode facingMode) {
        this.facingMode = facingMode;
    }

    public void setVideoRenderViews(Pair<View, View> views) {
        videoRenderViews = views;
    }

    public Pair<View, View> getVideoRenderViews() {
        return videoRenderViews;
    }
}
