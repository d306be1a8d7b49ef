/*
 * Lists the available languages and applies one as soon as it is tapped, through a
 * LocalsSetupViewModel that owns the list adapter, the filtering and the update call. When the
 * update finishes, the app restarts from its home screen; a failure shows an error dialog that
 * names lost connectivity when no network is available. Outside installer mode the toolbar also
 * offers a search field that narrows the list as the user types.
 */
package com.dorrodor.settings.view;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.dorrodor.R;
import com.dorrodor.common.view.SCActivity;
import com.dorrodor.common.view.SCActivityExtensionKt;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.MenuItemKt;
import com.dorrodor.settings.adapter.LanguagesAdapter;
import com.dorrodor.settings.listener.LanguageSetupActionListener;
import com.dorrodor.settings.viewmodel.LocalsSetupViewModel;
import com.dorrodor.utils.AvailableFeaturesChecker;
import com.dorrodor.utils.SCUtils;

public class LanguageSetupFragment extends SCGenericFragment {
    public static String TAG = "LanguageSetupFragment";

    private LocalsSetupViewModel viewModel;
    /**
     * Set only through newInstance, directly on the instance rather than in the arguments bundle.
     */
    Boolean backToolbar = false;

    public static LanguageSetupFragment newInstance(Boolean backToolbar) {
        LanguageSetupFragment instance = new LanguageSetupFragment();
        instance.backToolbar = backToolbar;
        return instance;
    }

    @Override
    public String getTitle() {
        return getLocalized(R.string.settings_languageSetup_selectLanguage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installer mode turns the options menu off, so onCreateOptionsMenu and its search field
        // are skipped there.
        if (AvailableFeaturesChecker.INSTANCE.isInstallerMode()) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created once and reused if the view is rebuilt, so each new list gets the same view
        // model's adapter.
        if (viewModel == null) {
            viewModel = new LocalsSetupViewModel(getActivity(), new LanguageSetupActionListener() {
                @Override
                public void onUpdated() {
                    SCActivityExtensionKt.restartFromHome(getActivity(), true);
                }

                @Override
                public void hideProgressDialog() {
                    LanguageSetupFragment.this.hideProgressDialog();
                }

                @Override
                public void showProgressDialog() {
                    ((SCActivity) getActivity()).showProgressDialog();
                }

                @Override
                public void onErrorResponse() {
                    SCActivity activity = ((SCActivity) getActivity());
                    // The response can arrive after the fragment has left its activity; in that
                    // case nothing is shown.
                    if (activity == null) {
                        return;
                    }
                    if (!SCUtils.INSTANCE.isNetworkAvailable()) {
                        activity.showOkAlertDialog(getLocalized(R.string.generic_networkUnavailable), getLocalized(R.string.generic_error));
                    } else {
                        activity.showOkAlertDialog(getLocalized(R.string.error_generic_message), getLocalized(R.string.generic_error));
                    }
                }
            });
        }

        View rootView = inflater.inflate(R.layout.select_language_fragment, null, false);
        LanguagesAdapter adapter = viewModel.getLocalsAdapter();
        ListView listView = rootView.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Single choice keeps one row checked as the current language.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A tap selects and confirms in one step, with no separate confirm button; the keyboard is
        // hidden in case the search field had focus.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            viewModel.selectLocal(i);
            viewModel.confirmLanguageSelection();
            hideKeyboard();
        });

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setTitle(getLocalized(R.string.generic_search));
        MenuItemKt.setupIcon(searchItem, getActivity(), R.drawable.ic_ac_search, true, false);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Links the search field to the hosting activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submission itself, since filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every keystroke.
                viewModel.filterList(newText);
                return false;
            }
        });

        // Closing the search restores the full list with an empty filter; returning false keeps
        // the SearchView's default close behaviour.
        searchView.setOnCloseListener(() -> {
            viewModel.filterList("");
            hideKeyboard();
            return false;
        });
    }
}
