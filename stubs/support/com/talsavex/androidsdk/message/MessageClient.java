// Stand-in for the video and chat SDK (see Webex): the guest's messages, read from the support
// desk through the registered phone.
package com.talsavex.androidsdk.message;

import android.os.Handler;
import android.os.Looper;

import com.talsavex.androidsdk.CompletionHandler;
import com.talsavex.androidsdk.Result;
import com.talsavex.androidsdk.phone.Phone;
import com.talsavex.stubs.SupportDesk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessageClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Phone phone;
    private MessageObserver observer;

    public MessageClient(Phone phone) {
        this.phone = phone;
        SupportDesk.get().listen(phone, this);
    }

    public void setMessageObserver(MessageObserver observer) {
        this.observer = observer;
    }

    /** The desk posts a message of this guest's space. */
    public void deliver(Message message) {
        MAIN.post(() -> {
            if (observer != null) {
                observer.onEvent(new MessageObserver.MessageReceived(message));
            }
        });
    }

    /**
     * The space's messages, newest first: at most max of them, only those before the given date
     * when there is one. The mentions filter is not kept by the desk.
     */
    public void list(String spaceId, Date before, int max, String mentionedPeople, CompletionHandler<List<Message>> handler) {
        List<Message> all = phone.isRegistered() ? SupportDesk.get().messagesOf(phone, spaceId) : null;
        Result<List<Message>> result;
        if (all == null) {
            result = Result.error("The space is not this device's.");
        } else {
            List<Message> listed = new ArrayList<>();
            for (Message message : all) {
                if (before == null || message.getCreated().before(before)) {
                    listed.add(message);
                }
            }
            Collections.reverse(listed);
            result = Result.success(listed.subList(0, Math.min(max, listed.size())));
        }
        MAIN.post(() -> handler.onComplete(result));
    }
}
