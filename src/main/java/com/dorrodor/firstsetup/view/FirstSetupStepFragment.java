package com.dorrodor.firstsetup.view;

import androidx.fragment.app.Fragment;

import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.firstsetup.viewmodel.GenericStepViewModel;
import com.dorrodor.loginsignup.view.LoginFragment;
import com.dorrodor.loginsignup.view.SignInActionListener;

/**
 * One step of a set-up, with its view model. Its "sign in" link leads back to the login screen
 * that holds the sign-up.
 */
public abstract class FirstSetupStepFragment<T extends GenericStepViewModel> extends SCGenericFragment {

    protected T viewModel;

    protected final SignInActionListener actionListener = () -> {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof LoginFragment) {
                ((LoginFragment) parent).pushLoginSelectFragment();
                return;
            }
        }
    };
}
