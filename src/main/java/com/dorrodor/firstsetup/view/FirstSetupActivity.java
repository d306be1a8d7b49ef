/*
 * Keeps an ordered list of step fragment classes and the index of the step shown. showStep creates
 * the step's fragment by reflection, gives it the bundle as arguments and pushes it into the frame
 * container. forward moves to the step after the given or current one, and backForward pops one
 * step. The legal screens are pushed on top without touching the index, which is saved and
 * restored across recreation.
 */
package com.dorrodor.firstsetup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrodor.R;
import com.dorrodor.common.view.SCActivity;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Completes the account after sign-up: the phone number, verified by a code sent by SMS, then the
 * congratulations. Each step moves on through forward; past the last one the activity closes.
 */
public class FirstSetupActivity extends SCActivity implements FirstSetupNavigationListener, TosAndPpsListener {

    /**
     * The order drives navigation. From SetupPhoneNumberFragment (0), forward shows
     * CongratulationsFragment (1); from that one it asks for 2, which is past the end and
     * finishes.
     */
    private final List<Class<? extends Fragment>> steps = Arrays.asList(SetupPhoneNumberFragment.class, CongratulationsFragment.class);
    private static final String STATE_CURRENT_STEP = "current_step";
    private int currentStep = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FirstSetupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setup_activity);
        // On a fresh start the first step is pushed. After recreation the fragment manager
        // restores the fragments on screen, so only the index is read back.
        if (savedInstanceState == null) {
            showStep(0, null);
        } else {
            currentStep = savedInstanceState.getInt(STATE_CURRENT_STEP, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_STEP, currentStep);
    }

    private void showStep(int step, Bundle bundle) {
        // Past the last step the activity closes instead of indexing out of range.
        if (step >= steps.size()) {
            finish();
            return;
        }
        try {
            // newInstance needs a public no-argument constructor. A failure is logged, and the
            // index stays where it was.
            Fragment fragment = steps.get(step).newInstance();
            fragment.setArguments(bundle);
            // The index moves only after the fragment has been created.
            currentStep = step;
            pushFragment(fragment, R.id.frame_container);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A null step means the one shown.
     */
    @Override
    public void forward(Class<? extends Fragment> currentFragment, Bundle bundle) {
        // A class not in the list gives -1, so the next step is 0, the first one.
        int position = currentFragment == null ? currentStep : steps.indexOf(currentFragment);
        showStep(position + 1, bundle);
    }

    @Override
    public void backForward(Class<? extends Fragment> currentFragment) {
        // On the first step, back does nothing here.
        if (currentStep > 0) {
            currentStep--;
            popLastFragment();
        }
    }

    @Override
    public void onTermsOfServicePressed() {
        // Pushed onto the same container without changing currentStep.
        pushFragment(LegalFragmentsProvider.INSTANCE.getTermsOfServiceFragment(), R.id.frame_container);
    }

    @Override
    public void onPrivacyAndPolicyPressed() {
        pushFragment(LegalFragmentsProvider.INSTANCE.getPrivacyPolicyFragment(), R.id.frame_container);
    }
}
