/*
 * Wraps a CountryPhoneCodesAdapter, forwarding filtering and selection calls to it, and keeps a
 * separate country value beside it. init must run before the filtering and selection methods,
 * since they dereference the adapter.
 */
package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;

import com.bririno.countryphonecode.ERCountry;
import com.dorrodor.firstsetup.adapter.CountryPhoneCodesAdapter;

public class CountryAdapterIncubatorImpl implements CountryAdapterIncubator {

    public enum ShowPhoneCode {
        YES,
        NO
    }

    private CountryPhoneCodesAdapter adapter;
    private ERCountry country;

    @Override
    public void init(Context context, ShowPhoneCode showPhoneCode) {
        // The enum value becomes the adapter's boolean for whether phone codes are shown.
        adapter = new CountryPhoneCodesAdapter(context, showPhoneCode == ShowPhoneCode.YES);
    }

    @Override
    public void filterList(CharSequence text) {
        adapter.getFilter().filter(text);
    }

    @Override
    public void selectCountry(int position) {
        adapter.selectCountry(position);
        // country changes only here and in setCountry, so setSelectedCountry moves the adapter's
        // selection without updating it.
        country = adapter.getSelectedCountry();
    }

    @Override
    public ERCountry getSelectedCountry() {
        return adapter.getSelectedCountry();
    }

    @Override
    public void setSelectedCountry(ERCountry country) {
        adapter.setSelectedCountry(country);
    }

    @Override
    public ERCountry getCountry() {
        return country;
    }

    @Override
    public CountryPhoneCodesAdapter getCountryPhoneCodesAdapter() {
        return adapter;
    }

    @Override
    public void setCountry(ERCountry country) {
        this.country = country;
    }
}
