package com.dorrodor.firstsetup.view;

/**
 * The done button of a password step.
 */
public interface FirstSetupDoneButtonListener {

    void onDonePressed();
}
