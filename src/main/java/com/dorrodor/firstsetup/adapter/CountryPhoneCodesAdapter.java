/*
 * Supplies an Android list with a filterable, alphabetically sorted country list, each row showing
 * a name, optionally the dialling code, and a radio button marking the one selected country. The
 * constructor loads countries for the device's three-letter language code and sorts them once. The
 * filter builds prefix-matched subsets from that full list and swaps them into filteredCountries,
 * which every row lookup reads. Selection is held as a country object and compared by country
 * code, so it survives filtering, and each selection change triggers a redraw.
 */
package com.dorrodor.firstsetup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bririno.countryphonecode.ERCountry;
import com.bririno.countryphonecode.ERCountryPhoneCodesBuilder;
import com.dorrodor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryPhoneCodesAdapter extends BaseAdapter implements Filterable {
    private Filter filter = new CountryFilter();
    private List<ERCountry> countries = null;
    /**
     * Refers to the full list until the first filter result is published. Positions passed to
     * getView, getItem and selectCountry index this list, not countries.
     */
    private List<ERCountry> filteredCountries = null;
    private ERCountry selectedCountry;

    private boolean showPhoneCode;

    public CountryPhoneCodesAdapter(Context context, boolean showPhoneCode) {
        this.showPhoneCode = showPhoneCode;

        // getISO3Language gives a three-letter code such as "eng" for English, which the builder
        // uses to return localized country names.
        String preFilledLanguage = context.getResources().getConfiguration().locale.getISO3Language();
        ERCountryPhoneCodesBuilder erCountryPhoneCodesBuilder = new ERCountryPhoneCodesBuilder();
        countries = erCountryPhoneCodesBuilder.getCountries(preFilledLanguage);

        // String.compareTo is case-sensitive and compares character codes, so the order follows
        // those codes rather than locale collation rules.
        Collections.sort(countries, new Comparator<ERCountry>() {
            @Override
            public int compare(ERCountry o1, ERCountry o2) {
                return o1.getCountryName().compareTo(o2.getCountryName());
            }
        });
        filteredCountries = countries;
    }

    private String getSelectedCountryCode() {
        return selectedCountry == null ? null : selectedCountry.getCountryCode();
    }

    private String getSelectedPhoneCode() {
        return selectedCountry == null ? null : selectedCountry.getPhoneCode();
    }

    @Override
    public int getCount() {
        return filteredCountries.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button, null);
            viewHolder = new ViewHolder();
            viewHolder.textViewCountryName = (TextView) convertView.findViewById(R.id.text_view);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);
            // A clickable or focusable child view in a list row takes the tap and focus itself, so
            // disabling both lets the row's own click reach the list.
            viewHolder.radioButton.setClickable(false);
            viewHolder.radioButton.setFocusable(false);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ERCountry country = filteredCountries.get(position);
        String finalString = country.getCountryName() + (showPhoneCode ? " (" + country.getPhoneCodeWithPlus() + ")" : "");
        viewHolder.textViewCountryName.setText(finalString);

        // Compares by country code rather than by object. With no selection the argument is null
        // and equals returns false, so no row is checked. Both branches set the state because a
        // recycled row keeps its previous check.
        if (filteredCountries.get(position).getCountryCode().equals(getSelectedCountryCode())) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }

        return convertView;
    }

    public void selectCountry(int position) {
        setSelectedCountry(filteredCountries.get(position));
    }

    public void setSelectedCountry(ERCountry selectedCountry) {
        this.selectedCountry = selectedCountry;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public ERCountry getSelectedCountry() {
        return selectedCountry;
    }

    private class ViewHolder {
        TextView textViewCountryName;
        RadioButton radioButton;
    }

    private class CountryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive prefix match on the name: "ger" matches "Germany" but
            // not "Algeria", and an empty query matches every country.
            String query = constraint.toString().toLowerCase();

            // Always scans the full countries list, so a narrower query does not depend on earlier
            // filter results.
            final ArrayList<ERCountry> nCountryList = new ArrayList<>(countries.size());

            for (int i = 0; i < countries.size(); i++) {
                ERCountry countryModel = countries.get(i);
                if (countryModel.getCountryName().toLowerCase().startsWith(query)) {
                    nCountryList.add(countryModel);
                }
            }

            FilterResults results = new FilterResults();
            results.values = nCountryList;
            results.count = nCountryList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing the list and then notifying keeps getCount and getView reading the same
            // list.
            filteredCountries = ((List<ERCountry>) results.values);
            notifyDataSetChanged();
        }
    }

}
