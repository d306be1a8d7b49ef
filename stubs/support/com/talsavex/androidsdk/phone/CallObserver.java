// Stand-in for the video and chat SDK (see Webex): told when a call ends, whichever side ended it.
package com.talsavex.androidsdk.phone;

public interface CallObserver {

    void onDisconnected(CallDisconnectedEvent event);

    class CallDisconnectedEvent {

        private final Call call;
        private final boolean local;

        public CallDisconnectedEvent(Call call, boolean local) {
            this.call = call;
            this.local = local;
        }

        public Call getCall() {
            return call;
        }

        /** Whether this device ended the call (hung up or declined), not the desk. */
        public boolean isLocal() {
            return local;
        }
    }
}
