/*
 * Runs the first-setup wizard as an ordered list of child fragments pushed one after another into
 * a single container. The order is email entry, then a password step chosen by whether the user
 * came from social login, then congratulations. currentStep holds the index of the shown step and
 * is saved when the fragment is recreated. forward, backForward and onBackPressed change it while
 * pushing or popping the child back stack. Launch extras can choose a starting step and a step to
 * jump ahead to once. Moving past the last step broadcasts ACTION_LOGGED_IN and finishes the
 * activity.
 */
package com.dorrodor.firstsetup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrodor.R;
import com.dorrodor.common.view.SCGenericFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FirstSetupFragment extends SCGenericFragment implements FirstSetupNavigationListener, TosAndPpsListener {

    public static final String ACTION_LOGGED_IN = "loggedIn";
    public static final String KEY_COME_FROM_SOCIAL_LOGIN = "fromSocialLogin";

    /**
     * Filled in onCreateView. Each class's index is its step number, which forward, backForward
     * and next rely on.
     */
    List<Class<? extends Fragment>> steps = new ArrayList<>();
    private int currentStep = 0;
    private int autoForwardToStep = -1;
    private boolean autoForwardDone = false;
    private static final String STATE_CURRENT_STEP = "currentStep";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        steps.add(SetUpEmailFragment.class);

        boolean comeFromSocialLogin = getActivity().getIntent().getBooleanExtra(KEY_COME_FROM_SOCIAL_LOGIN, false);

        // Users coming from social login get InsertPasswordFragment instead of SetUpPasswordFragment.
        if (comeFromSocialLogin) {
            steps.add(InsertPasswordFragment.class);
        } else {
            steps.add(SetUpPasswordFragment.class);
        }
        steps.add(CongratulationsFragment.class);
        // On recreation only currentStep is restored; no step fragment is pushed again here.
        if (savedInstanceState == null) {
            checkBundle(getActivity().getIntent().getExtras());
            performNextStep(currentStep, null);
        } else {
            currentStep = savedInstanceState.getInt(STATE_CURRENT_STEP, currentStep);
        }

        return inflater.inflate(R.layout.first_setup_fragment, null, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_STEP, currentStep);
    }

    private void checkBundle(Bundle bundle) {
        if (bundle != null) {
            // "startFrom" holds a fragment class. If that class is not in steps, the start stays
            // at 0.
            if (bundle.getSerializable("startFrom") != null) {
                int position = steps.indexOf(bundle.getSerializable("startFrom"));
                if (position != -1) {
                    currentStep = position;
                }
            }

            if (bundle.getSerializable("autoForwardTo") != null) {
                // A class not in steps gives -1, which keeps the auto-forward loop in
                // performNextStep from running.
                autoForwardToStep = steps.indexOf(bundle.getSerializable("autoForwardTo"));
            }
        }
    }

    private void finalizeFirstSetup() {
        Intent broadCastIntent = new Intent(ACTION_LOGGED_IN);
        getActivity().sendBroadcast(broadCastIntent);
        getActivity().finish();
    }

    private void performNextStep(int step, Bundle bundle) {
        // With three steps, forwarding from index 2 asks for step 3, which ends the flow here.
        if (step >= steps.size()) {
            //Last reached
            finalizeFirstSetup();
            return;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }

        Fragment fragment = null;

        Class<? extends Fragment> fragmentClazz = steps.get(step);
        try {
            // If the class cannot be instantiated, the error is logged and nothing is pushed, so
            // currentStep stays unchanged.
            fragment = fragmentClazz.newInstance();
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }

        if (fragment != null) {
            currentStep = step;
            next(step, fragment, bundle);
            // Runs only on the first call that creates a fragment. With a start of 0 and
            // autoForwardTo at index 2, steps 1 and 2 are pushed right after step 0 and
            // currentStep ends at 2. All of these pushes share one bundle.
            for (int forwardStep = step + 1; forwardStep <= autoForwardToStep && !autoForwardDone; forwardStep++) {
                fragmentClazz = steps.get(forwardStep);
                try {
                    fragment = fragmentClazz.newInstance();
                    next(forwardStep, fragment, bundle);
                } catch (Exception e) {
                    Timber.e(e.getMessage(), e);
                }
                currentStep++;
            }
            // Set even when no auto-forward was requested, so later forward calls never jump
            // ahead.
            autoForwardDone = true;
        }
    }

    private void next(int step, Fragment fragment, Bundle bundle) {
        // Only the email step receives the social-login flag in its arguments.
        if (step == steps.indexOf(SetUpEmailFragment.class)) {
            boolean comeFromSocialLogin = getActivity().getIntent().getBooleanExtra(KEY_COME_FROM_SOCIAL_LOGIN, false);

            if (comeFromSocialLogin) {
                bundle.putBoolean(KEY_COME_FROM_SOCIAL_LOGIN, true);
            }
        }

        if (step == steps.indexOf(SetUpEmailFragment.class) + 1) {
            // Runs before the new fragment is pushed, so the container holds the email
            // fragment if one was shown. Only SetUpPasswordFragment receives the entered details.
            SetUpEmailFragment setUpEmailFragment = (SetUpEmailFragment) getChildFragmentManager().findFragmentById(R.id.frame_container_first_setup);
            if (fragment instanceof SetUpPasswordFragment && setUpEmailFragment != null) {
                bundle.putString(EmailVerificationActivity.EXTRA_FIRST_NAME, setUpEmailFragment.viewModel.getFirstName());
                bundle.putString(EmailVerificationActivity.EXTRA_LAST_NAME, setUpEmailFragment.viewModel.getLastName());
                bundle.putString(EmailVerificationActivity.EXTRA_EMAIL, setUpEmailFragment.viewModel.getEmail());
                bundle.putString(EmailVerificationActivity.EXTRA_COUNTRY_CONFIG, setUpEmailFragment.viewModel.getCountryConfig());
            }
        }

        // Arguments are set before the push, so the new fragment sees them when it is created.
        fragment.setArguments(bundle);
        pushChild(R.id.frame_container_first_setup, fragment);
    }

    /**
     * Returns whether the back press was handled. From step 1 onward, one child entry is popped
     * and currentStep drops by one.
     */
    public boolean onBackPressed() {
        // At the first step the back press is not consumed here
        if (currentStep == 0) {
            return false;
        }
        currentStep--;
        getChildFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void forward(Class<? extends Fragment> currentFragment, Bundle bundle) {
        // A class not in steps gives -1 + 1 = 0, which restarts at the first step.
        int position = steps.indexOf(currentFragment) + 1;
        performNextStep(position, bundle);
    }

    @Override
    public void backForward(Class<? extends Fragment> currentFragment) {
        // Clamped so that the first step, or an unknown class, pops back to step 0.
        int position = steps.indexOf(currentFragment) - 1;
        if (position < 0) {
            position = 0;
        }
        // Pops currentStep - position entries, moving currentStep back with each. Example:
        // currentStep 2 and a fragment at index 2 pop once, to step 1.
        for (; currentStep > position; currentStep--) {
            getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Both link callbacks are empty, so presses coming from the steps do nothing here.
     */
    @Override
    public void onTermsOfServicePressed() {

    }

    @Override
    public void onPrivacyAndPolicyPressed() {

    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
