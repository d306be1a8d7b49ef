// Stand-in for otaliastudios Autocomplete (com.otaliastudios.autocomplete), which no registry here
// serves: a popup list under an EditText, opened and closed by a policy as the text changes.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);
    void onPopupVisibilityChanged(boolean shown);
}
