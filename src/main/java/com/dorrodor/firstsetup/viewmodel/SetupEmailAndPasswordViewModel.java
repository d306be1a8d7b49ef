/*
 * Builds the bindable terms sentence for sign-up steps and makes the localized link phrase inside
 * it tappable.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.firstsetup.view.TosAndPpsListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-up steps that show the terms line: its link opens the terms of service through the
 * hosting activity.
 */
public class SetupEmailAndPasswordViewModel extends GenericStepViewModel {

    public SetupEmailAndPasswordViewModel(Context context, FirstSetupNavigationListener completeListener) {
        super(context, completeListener);
    }

    @Bindable
    public SpannableString getTermsAndConditionsString() {
        // Localized once, so the same phrase is substituted into the sentence and then searched
        // for.
        String link = JWLocalizer.get(R.string.forms_T_C_LINK, context);
        Map<String, String> items = new HashMap<>();
        items.put("termsAndConditions", link);
        String text = JWLocalizer.get(R.string.forms_T_C_TEXT, context, items);

        SpannableString spannable = new SpannableString(text);
        // indexOf finds the first place the phrase appears; if the localized sentence lacks it,
        // start is -1 and the text stays plain.
        int start = text.indexOf(link);
        if (start >= 0) {
            // A 5-character link at index 10 gives a span from 10 to 15; exclusive ends keep text
            // inserted beside it out of the link.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Taps reach the terms only when the constructor's context implements
                    // TosAndPpsListener; otherwise they are ignored.
                    if (context instanceof TosAndPpsListener) {
                        ((TosAndPpsListener) context).onTermsOfServicePressed();
                    }
                }
            }, start, start + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
