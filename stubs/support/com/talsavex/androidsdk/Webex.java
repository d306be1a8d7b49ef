// Stand-in for the video and chat SDK that the support screens use (com.talsavex.androidsdk, not
// served here): the device side of the support desk (com.talsavex.stubs.SupportDesk). The phone
// registers with the desk under the authenticator's token, receives the calls that the desk's
// agents place, and the message client receives the messages of the guest's support space.
package com.talsavex.androidsdk;

import android.app.Application;

import com.talsavex.androidsdk.auth.JWTAuthenticator;
import com.talsavex.androidsdk.message.MessageClient;
import com.talsavex.androidsdk.phone.Phone;

public class Webex {

    public enum LogLevel {
        NO, ERROR, WARNING, INFO, DEBUG, VERBOSE, ALL
    }

    private final Phone phone;
    private final MessageClient messages;
    private LogLevel logLevel = LogLevel.ERROR;

    public Webex(Application application, JWTAuthenticator authenticator) {
        phone = new Phone(authenticator);
        messages = new MessageClient(phone);
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public Phone phone() {
        return phone;
    }

    public MessageClient messages() {
        return messages;
    }
}
