// Stand-in for arlib FloatingSearchView (com.arlib.floatingsearchview), which no registry here
// serves: a search field with a progress mark and a list of suggestions under it.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    String getBody();
}
