package com.dorrodor.firstsetup.viewmodel;

import com.dorrodor.firstsetup.adapter.CountryPhoneCodesAdapter;

/**
 * What the country list screen asks of the view model that opened it.
 */
public interface ViewModelCountryCode {

    CountryPhoneCodesAdapter getCountryPhoneCodesAdapter();

    void filterList(CharSequence text);

    void selectCountry(int position);
}
