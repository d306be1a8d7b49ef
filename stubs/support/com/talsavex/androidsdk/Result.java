// Stand-in for the video and chat SDK (see Webex): the outcome of an asynchronous call, its data
// or its error.
package com.talsavex.androidsdk;

public class Result<T> {

    private final T data;
    private final WebexError error;

    private Result(T data, WebexError error) {
        this.data = data;
        this.error = error;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(data, null);
    }

    public static <T> Result<T> error(String message) {
        return new Result<>(null, new WebexError(message));
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public WebexError getError() {
        return error;
    }
}
