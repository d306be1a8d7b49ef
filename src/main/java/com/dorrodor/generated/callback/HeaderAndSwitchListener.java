package com.dorrodor.generated.callback;

/**
 * Hands a HeaderAndSwitchListener event of a bound view to its binding, with the id of the
 * expression that the binding set it up for.
 */
public final class HeaderAndSwitchListener implements com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener {
    final Listener mListener;
    final int mSourceId;

    public HeaderAndSwitchListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onChecked(boolean callbackArg_0) {
        mListener._internalCallbackOnChecked(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnChecked(int sourceId, boolean callbackArg_0);
    }
}
