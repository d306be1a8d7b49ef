/*
 * Lets the user pick a country from a searchable list and then closes itself. The list and its
 * selection live in a ViewModelCountryCode supplied from outside through setViewModel. That call
 * must come before onCreateView, because the view reads the adapter from it at once. Typing in the
 * action-bar search field narrows the list through filterList, and closing the search restores the
 * full list. Tapping a row records the choice in the view model, and the fragment pops itself half
 * a second later.
 */
package com.dorrodor.firstsetup.view;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.dorrodor.R;
import com.dorrodor.common.view.SCGenericFragment;
import com.dorrodor.common.view.components.MenuItemKt;
import com.dorrodor.firstsetup.adapter.CountryPhoneCodesAdapter;
import com.dorrodor.firstsetup.viewmodel.ViewModelCountryCode;

public class SelectCountryPhoneCodeFragment extends SCGenericFragment {

    private ViewModelCountryCode viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.select_country_phone_code_fragment, null, false);

        CountryPhoneCodesAdapter adapter = viewModel.getCountryPhoneCodesAdapter();
        // Clears any filter left from an earlier visit, so the list opens complete.
        viewModel.filterList("");

        ListView listView = root.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Single choice mode lets the tapped row show as checked while the fragment waits to
        // close.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list as currently shown, which may be a filtered subset of
                // all countries.
                viewModel.selectCountry(position);

                // The fragment is popped 500 ms after the tap, not at once, so the checked row
                // stays visible briefly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popLastFragment();
                    }
                }, 500);
            }
        });
        return root;
    }

    @Override
    public String getTitle() {
        return getLocalized(R.string.setup_phoneNumber_selectCountry);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);

        // The SearchManager supplies the hosting activity's searchable configuration to the search
        // view.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setTitle(getLocalized(R.string.generic_search));
        MenuItemKt.setupIcon(searchItem, getActivity(), R.drawable.ic_ac_search, true, false);

        // The action view is cast to the AndroidX SearchView, so the menu resource must declare
        // that class for the search item.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change re-filters the adapter the list is showing, so the rows track every
                // keystroke.
                viewModel.filterList(newText);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search resets the filter to the empty string, which restores all
                // rows, and dismisses the keyboard.
                viewModel.filterList("");
                hideKeyboard();
                return false;
            }
        });
    }

    public void setViewModel(ViewModelCountryCode viewModel) {
        this.viewModel = viewModel;
    }

}
