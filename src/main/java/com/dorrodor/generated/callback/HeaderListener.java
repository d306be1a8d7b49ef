package com.dorrodor.generated.callback;

/**
 * Hands a HeaderListener event of a bound view to its binding, with the id of the
 * expression that the binding set it up for.
 */
public final class HeaderListener implements com.dorrodor.common.view.components.HeaderView.HeaderListener {
    final Listener mListener;
    final int mSourceId;

    public HeaderListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onValueChanged(java.lang.String callbackArg_0) {
        mListener._internalCallbackOnValueChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0);
    }
}
