/*
 * Inflates the PIN step's binding around a new SetupPinViewModel each time the view is created.
 */
package com.dorrodor.firstsetup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.databinding.SetupPinFragmentBinding;
import com.dorrodor.firstsetup.viewmodel.SetupPinViewModel;

/**
 * The PIN step: the PIN typed twice; continue moves on.
 */
public class SetupPinFragment extends FirstSetupStepFragment<SetupPinViewModel> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity serves as navigation listener and must implement
        // FirstSetupNavigationListener, or the cast throws ClassCastException.
        viewModel = new SetupPinViewModel(getActivity(), (FirstSetupNavigationListener) getActivity());

        SetupPinFragmentBinding binding = SetupPinFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
