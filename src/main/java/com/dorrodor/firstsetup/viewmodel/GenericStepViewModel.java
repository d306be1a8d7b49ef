package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.dorrodor.firstsetup.view.FirstSetupNavigationListener;
import com.dorrodor.utils.Settings;

/**
 * State of one step of a set-up: the settings it reads and writes, and the listener that moves the
 * set-up on.
 */
public class GenericStepViewModel extends BaseObservable {

    protected Context context;
    protected final Settings settings;
    protected final FirstSetupNavigationListener completeListener;

    public GenericStepViewModel(Context context, FirstSetupNavigationListener completeListener) {
        this.context = context;
        this.settings = Settings.get(context);
        this.completeListener = completeListener;
    }
}
