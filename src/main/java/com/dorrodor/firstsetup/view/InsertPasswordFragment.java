/*
 * Lets the user type the password of the existing account and log in. onCreateView builds a fresh
 * view model and registers this fragment as its done listener; onDonePressed then passes a login
 * bundle of the stored social e-mail and typed password to the nearest LoginFragment ancestor.
 */
package com.dorrodor.firstsetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrodor.databinding.InsertPasswordFragmentBinding;
import com.dorrodor.firstsetup.viewmodel.InsertPasswordViewModel;
import com.dorrodor.loginsignup.view.LoginFragment;
import com.dorrodor.loginsignup.view.LoginRequestActivity;

/**
 * Password step of a social sign-up whose e-mail address already has an account: the user types
 * that account's password and logs in with it.
 */
public class InsertPasswordFragment extends FirstSetupStepFragment<InsertPasswordViewModel> implements FirstSetupDoneButtonListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment must implement FirstSetupNavigationListener, or this cast throws
        // ClassCastException.
        viewModel = new InsertPasswordViewModel(getActivity(), (FirstSetupNavigationListener) getParentFragment());
        viewModel.setFirstSetupDoneButtonListener(this);

        InsertPasswordFragmentBinding binding = InsertPasswordFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDonePressed() {
        // A press while the view model reports the form incomplete is dropped without any message.
        if (!viewModel.isContinueButtonEnabled()) {
            return;
        }
        hideKeyboard();
        // Climbs the ancestors to the first LoginFragment; if there is none, the press does
        // nothing.
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof LoginFragment) {
                Bundle bundle = LoginRequestActivity.getBundle(getSettings().getSocialUser().getEmail(), viewModel.getPassword());
                ((LoginFragment) parent).onExecuteLogin(null, bundle, false);
                return;
            }
        }
    }
}
