/*
 * Base for data-binding view models holding a Context and an action listener, both fixed at
 * construction; getSettings casts the context to SCActivity, so any other Context makes it throw
 * ClassCastException.
 */
package com.dorrodor.common.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.dorrodor.common.view.SCActivity;
import com.dorrodor.utils.Settings;

public class SCViewModel<AL extends ViewModelActionListener> extends BaseObservable {

    protected final Context context;
    protected final AL actionListener;

    public SCViewModel(Context context, AL actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    public Settings getSettings() {
        return ((SCActivity)context).getSettings();
    }

    public AL getActionListener() {
        return actionListener;
    }
}
