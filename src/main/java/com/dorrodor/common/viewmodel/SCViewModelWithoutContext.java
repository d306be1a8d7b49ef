/*
 * Base for data-binding view models that keep no Context: settings come from the static
 * SCApplication instance, and the action listener may be null and can be replaced after
 * construction through setActionListener.
 */
package com.dorrodor.common.viewmodel;

import androidx.databinding.BaseObservable;

import com.dorrodor.SCApplication;
import com.dorrodor.utils.Settings;

import javax.annotation.Nullable;

public class SCViewModelWithoutContext<AL extends ViewModelActionListener> extends BaseObservable {

    protected @Nullable AL actionListener;

    public SCViewModelWithoutContext(AL actionListener) {
        this.actionListener = actionListener;
    }

    protected Settings getSettings() {
        return SCApplication.getStaticInstance().getSettings();
    }

    public AL getActionListener() {
        return actionListener;
    }

    public void setActionListener(AL actionListener) {
        this.actionListener = actionListener;
    }
}
