// Stand-in for the video and chat SDK (see Webex): the device's phone. It registers with the
// support desk under the authenticator's token and rings with the calls the desk places.
package com.talsavex.androidsdk.phone;

import android.os.Handler;
import android.os.Looper;

import com.talsavex.androidsdk.CompletionHandler;
import com.talsavex.androidsdk.Result;
import com.talsavex.androidsdk.auth.JWTAuthenticator;
import com.talsavex.stubs.SupportDesk;

public class Phone {

    public enum FacingMode {
        USER, ENVIROMENT
    }

    public interface IncomingCallListener {
        void onIncomingCall(Call call);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final JWTAuthenticator authenticator;
    private IncomingCallListener incomingCallListener;
    private boolean registered;

    public Phone(JWTAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public void register(CompletionHandler<Void> handler) {
        String token = authenticator.getToken();
        registered = token != null && SupportDesk.get().register(token, this);
        Result<Void> result = registered ? Result.success(null) : Result.error("The device could not be registered: not authorized.");
        MAIN.post(() -> handler.onComplete(result));
    }

    public void deregister(CompletionHandler<Void> handler) {
        if (registered) {
            SupportDesk.get().deregister(this);
            registered = false;
        }
        MAIN.post(() -> handler.onComplete(Result.success(null)));
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setIncomingCallListener(IncomingCallListener listener) {
        incomingCallListener = listener;
    }

    /** The desk rings this phone with a call. */
    public void ring(Call call) {
        MAIN.post(() -> {
            if (incomingCallListener != null) {
                incomingCallListener.onIncomingCall(call);
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
