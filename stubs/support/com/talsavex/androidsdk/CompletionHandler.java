// Stand-in for the video and chat SDK (see Webex): the callback of an asynchronous call.
package com.talsavex.androidsdk;

public interface CompletionHandler<T> {
    void onComplete(Result<T> result);
}
