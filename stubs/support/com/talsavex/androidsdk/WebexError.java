// Stand-in for the video and chat SDK (see Webex): why a call failed.
package com.talsavex.androidsdk;

public class WebexError {

    private final String errorMessage;

    public WebexError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
