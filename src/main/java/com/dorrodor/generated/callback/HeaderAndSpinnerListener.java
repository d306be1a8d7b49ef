package com.dorrodor.generated.callback;

/**
 * Hands a HeaderAndSpinnerListener event of a bound view to its binding, with the id of the
 * expression that the binding set it up for.
 */
public final class HeaderAndSpinnerListener implements com.dorrodor.common.view.components.HeaderAndSpinnerView.HeaderAndSpinnerListener {
    final Listener mListener;
    final int mSourceId;

    public HeaderAndSpinnerListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(android.view.View callbackArg_0, android.view.View callbackArg_1, int callbackArg_2) {
        mListener._internalCallbackOnItemSelected(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId, android.view.View callbackArg_0, android.view.View callbackArg_1, int callbackArg_2);
    }
}
