package com.dorrodor.settings.listener;

/**
 * What the language screen shows while the chosen language is saved.
 */
public interface LanguageSetupActionListener {

    void onUpdated();

    void hideProgressDialog();

    void showProgressDialog();

    void onErrorResponse();
}
