// Stand-in for the video and chat SDK (see Webex): told of each message posted to the guest's
// support space, by either side.
package com.talsavex.androidsdk.message;

public interface MessageObserver {

    void onEvent(MessageEvent event);

    interface MessageEvent {
    }

    class MessageReceived implements MessageEvent {

        private final Message message;

        public MessageReceived(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
