package com.dorrodor.generated.callback;

/**
 * Hands a HeaderAndDateTimeViewListener event of a bound view to its binding, with the id of the
 * expression that the binding set it up for.
 */
public final class HeaderAndDateTimeViewListener implements com.dorrodor.common.view.components.HeaderAndDateTimeView.HeaderAndDateTimeViewListener {
    final Listener mListener;
    final int mSourceId;

    public HeaderAndDateTimeViewListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onDateValueChanged(org.joda.time.DateTime callbackArg_0) {
        mListener._internalCallbackOnDateValueChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnDateValueChanged(int sourceId, org.joda.time.DateTime callbackArg_0);
    }
}
