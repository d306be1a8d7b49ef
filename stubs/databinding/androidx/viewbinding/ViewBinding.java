/* Stand-in for androidx.viewbinding (not served here): the one member the app calls. */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
