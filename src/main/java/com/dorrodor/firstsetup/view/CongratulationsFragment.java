/*
 * Shows the success screen of the first-setup flow: a tinted success icon and a done button that
 * asks the hosting activity to move past this step. The root view takes focus so that its key
 * listener sees the back key, which it consumes to keep the user on this screen.
 */
package com.dorrodor.firstsetup.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.R;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.databinding.CongratulationsFragmentBinding;
import com.dorrodor.utils.SCColor;

public class CongratulationsFragment extends SCGenericFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CongratulationsFragmentBinding binding = CongratulationsFragmentBinding.inflate(inflater, container, false);
        binding.congratualtionsImageView.setBlackReplaceColor(SCColor.scGreen.get());
        binding.congratualtionsImageView.setBackgroundResource(R.drawable.icon_phone_verification_success);

        // The host activity must implement FirstSetupNavigationListener; otherwise the cast throws
        // a ClassCastException when the button is tapped.
        binding.congratulationsDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FirstSetupNavigationListener) getActivity()).forward(CongratulationsFragment.class, null);
            }
        });

        // Without focus the root view gets no key events, so the back key would not be
        // intercepted.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        binding.getRoot().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Returning true consumes the back key so going back cannot leave this screen.
                    // All other keys pass through.
                    return true;
                }
                return false;
            }
        } );

        return binding.getRoot();
    }
}
