package com.dorrodor.firstsetup.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Moves a step-by-step set-up forward from the given step, or back to the step before it.
 */
public interface FirstSetupNavigationListener {

    void forward(Class<? extends Fragment> currentFragment, Bundle bundle);

    void backForward(Class<? extends Fragment> currentFragment);
}
