/*
 * Builds a license screen: getView inflates the layout, fills its text view with a license read
 * whole from the app's assets, and sets the activity title. The optional spannable title must be
 * set before getView to take effect; otherwise the plain license name becomes the title.
 */
package com.bririno.licensesview.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririno.licensesview.R;

import java.io.IOException;
import java.util.Scanner;

public class LicenceFragmentDelegate {

    private SpannableString spannableStringTitle;

    /**
     * The asset name is the license name with spaces turned into hyphens, plus "-LICENSE.txt", so
     * "Apache 2.0" opens "Apache-2.0-LICENSE.txt"; an IOException, such as a missing asset,
     * returns the localized not-found string instead.
     */
    String loadLicense(final Context context, final String licenseName) {
        Scanner s = null;

        try {
            s = new Scanner(context.getAssets().open(licenseName.replace(' ', '-') + "-LICENSE.txt"));
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return s.useDelimiter("\\A").next();
        } catch (final IOException e) {
            return context.getString(R.string.license_not_found);
        } finally {
            // The finally block closes the scanner on both the success path and the fallback path;
            // s stays null if opening the asset threw.
            if (s != null) {
                s.close();
            }
        }
    }

    public View getView(final Activity activity, final LayoutInflater inflater, final ViewGroup container, final String licenseName) {
        final View view = inflater.inflate(R.layout.license_view, container, false);

        final TextView licenceTextView = (TextView) view.findViewById(R.id.license_textView);
        licenceTextView.setText(loadLicense(activity, licenseName));

        activity.setTitle(spannableStringTitle != null ? spannableStringTitle : licenseName);

        return view;
    }

    public void setSpannableStringTitle(final SpannableString spannableStringTitle) {
        this.spannableStringTitle = spannableStringTitle;
    }
}
