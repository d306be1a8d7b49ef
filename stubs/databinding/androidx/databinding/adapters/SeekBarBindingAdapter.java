/* Stand-in for the androidx.databinding runtime's adapters (not served here): a seek bar's
 * progress, set only when it changes. */
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
