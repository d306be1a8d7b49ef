// Stand-in for otaliastudios Autocomplete (com.otaliastudios.autocomplete), which no registry here
// serves: a popup list under an EditText, opened and closed by a policy as the text changes.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Shows a PopupWindow under the EditText, full width and wrapped in height, with the presenter's
 * view. After each text change, a watcher asks the policy whether to open, close or re-query the
 * popup. A clicked item closes the popup only when the callback returns true. The popup is
 * attached only while the EditText has a window token, but the presenter is told it was shown and
 * gets the query either way.
 */
public final class Autocomplete<T> {
    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompleteCallback<T> callback;
    private final AutocompletePresenter<T> presenter;
    private final PopupWindow popup;

    private Autocomplete(Builder<T> b) {
        source = b.source; policy = b.policy; callback = b.callback; presenter = b.presenter;
        popup = new PopupWindow(source.getContext());
        popup.setElevation(b.elevation);
        if (b.background != null) popup.setBackgroundDrawable(b.background);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        presenter.registerClickProvider(item -> {
            if (callback != null && callback.onPopupItemClicked(source.getText(), item)) dismissPopup();
        });
        source.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                int cursor = source.getSelectionEnd();
                if (isPopupShowing()) {
                    if (policy.shouldDismissPopup(s, cursor)) dismissPopup();
                    else presenter.onQuery(policy.getQuery(s));
                } else if (policy.shouldShowPopup(s, cursor)) {
                    showPopup(policy.getQuery(s));
                }
            }
        });
    }

    public static <T> Builder<T> on(EditText source) { return new Builder<>(source); }

    public boolean isPopupShowing() { return popup.isShowing(); }

    public void showPopup(CharSequence query) {
        if (!popup.isShowing()) {
            popup.setContentView(presenter.getView());
            if (source.getWindowToken() != null) popup.showAsDropDown(source);
            presenter.onViewShown();
            if (callback != null) callback.onPopupVisibilityChanged(true);
        }
        presenter.onQuery(query);
    }

    public void dismissPopup() {
        if (popup.isShowing()) popup.dismiss();
        presenter.onViewHidden();
        policy.onDismiss(source.getText());
        if (callback != null) callback.onPopupVisibilityChanged(false);
    }

    public static final class Builder<T> {
        private final EditText source;
        private AutocompletePolicy policy;
        private AutocompleteCallback<T> callback;
        private AutocompletePresenter<T> presenter;
        private float elevation;
        private Drawable background;

        private Builder(EditText source) { this.source = source; }
        public Builder<T> with(AutocompletePolicy p) { policy = p; return this; }
        public Builder<T> with(AutocompleteCallback<T> c) { callback = c; return this; }
        public Builder<T> with(AutocompletePresenter<T> p) { presenter = p; return this; }
        public Builder<T> with(float e) { elevation = e; return this; }
        public Builder<T> with(Drawable d) { background = d; return this; }

        public Autocomplete<T> build() {
            if (presenter == null) throw new RuntimeException("Autocomplete needs a presenter.");
            if (policy == null) throw new RuntimeException("Autocomplete needs a policy.");
            return new Autocomplete<>(this);
        }
    }
}
