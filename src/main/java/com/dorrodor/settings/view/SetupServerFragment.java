/*
 * Shows three editable fields for the country config, the web socket URL and the server URL. Each
 * field is seeded from a SetupServerViewModel, and every edit is forwarded back to it. The view
 * model is given this fragment as its SetupServerActionListener. When continue is pressed, the
 * fragment starts synchronization, clears the database, broadcasts an invalidAuthentication intent
 * and replaces its activity with the login screen.
 */
package com.dorrodor.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrodor.R;
import com.dorrodor.SCApplication;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.HeaderView;
import com.dorrodor.database.DataBase;
import com.dorrodor.databinding.SetupServerFragmentBinding;
import com.dorrodor.loginsignup.view.LoginActivity;
import com.dorrodor.settings.listener.SetupServerActionListener;
import com.dorrodor.settings.viewmodel.SetupServerViewModel;

public class SetupServerFragment extends SCGenericFragment implements SetupServerActionListener {

    /**
     * Set only through newInstance; the public constructor leaves it false.
     */
    Boolean backToolbar;

    public SetupServerFragment() {
        this.backToolbar = false;
    }

    public static SetupServerFragment newInstance(Boolean back) {
        SetupServerFragment fragment = new SetupServerFragment();
        fragment.backToolbar = back;
        return fragment;
    }

    @Override
    public String getTitle() {
        return getLocalized(R.string.setupJWServer_header);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is discarded. The returned view is the data-bound layout, inflated
        // without being attached to the container.
        super.onCreateView(inflater, container, savedInstanceState);

        SetupServerFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.setup_server_fragment, container, false);
        final SetupServerViewModel viewModel = new SetupServerViewModel(getActivity(), this);
        binding.setViewModel(viewModel);

        // Each field gets its starting text from the view model before its listener is attached.
        binding.editTextCountryConfig.setTextValue(viewModel.countryConfig);
        binding.editTextCountryConfig.setListener(new HeaderView.HeaderListener() {
            @Override
            public void onValueChanged(String countryConfig) {
                viewModel.onCountryConfigChanged(countryConfig);
            }
        });
        binding.editTextWebSocket.setTextValue(viewModel.webSocket);
        // Both URL fields use the URI text variation, while the country config field keeps its
        // default input type.
        binding.editTextWebSocket.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        binding.editTextWebSocket.setListener(new HeaderView.HeaderListener() {
            @Override
            public void onValueChanged(String newValue) {
                viewModel.onWebSocketURLChanged(newValue);
            }
        });

        binding.editTextServer.setTextValue(viewModel.server);
        binding.editTextServer.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        binding.editTextServer.setListener(new HeaderView.HeaderListener() {
            @Override
            public void onValueChanged(String newValue) {
                viewModel.onAPIBaseURLChanged(newValue);
            }
        });

        setBackIconToolbar();
        setTitle();

        return binding.getRoot();
    }

    @Override
    public void onContinuePressed() {

        // getActivity is used at every step, so the fragment must be attached when this callback
        // fires. Synchronization is started before the database is cleared.
        SCApplication
                .get(getActivity())
                .startJWSynchronization(true, true, true);

        DataBase
                .INSTANCE
                .clear(true);

        getActivity().sendBroadcast(new Intent("invalidAuthentication"));
        getActivity().finish();
        // finish does not destroy the activity at once, so the login screen can still be launched
        // from it after the call.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
