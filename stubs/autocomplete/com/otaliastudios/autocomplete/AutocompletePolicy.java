// Stand-in for otaliastudios Autocomplete (com.otaliastudios.autocomplete), which no registry here
// serves: a popup list under an EditText, opened and closed by a policy as the text changes.
package com.otaliastudios.autocomplete;

import android.text.Spannable;

public interface AutocompletePolicy {
    boolean shouldShowPopup(Spannable text, int cursorPos);
    boolean shouldDismissPopup(Spannable text, int cursorPos);
    CharSequence getQuery(Spannable text);
    void onDismiss(Spannable text);
}
