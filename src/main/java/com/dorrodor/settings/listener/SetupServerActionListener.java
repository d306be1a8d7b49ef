package com.dorrodor.settings.listener;

import com.dorrodor.common.viewmodel.ViewModelActionListener;

/**
 * The "continue" of the server set-up.
 */
public interface SetupServerActionListener extends ViewModelActionListener {

    void onContinuePressed();
}
