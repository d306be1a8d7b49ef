package com.dorrodor.firstsetup.view;

/**
 * Opens the terms of service or the privacy policy from a sign-up or login screen.
 */
public interface TosAndPpsListener {

    void onTermsOfServicePressed();

    void onPrivacyAndPolicyPressed();
}
