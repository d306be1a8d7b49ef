// Stand-in for otaliastudios Autocomplete (com.otaliastudios.autocomplete), which no registry here
// serves: a popup list under an EditText, opened and closed by a policy as the text changes.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {
    public interface ClickProvider<T> { void click(T item); }

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) { this.context = context; }

    protected final Context getContext() { return context; }
    protected abstract ViewGroup getView();
    protected abstract void onQuery(CharSequence query);
    protected void onViewShown() { }
    protected void onViewHidden() { }

    void registerClickProvider(ClickProvider<T> provider) { clickProvider = provider; }

    protected final void dispatchClick(T item) { if (clickProvider != null) clickProvider.click(item); }
}
