package com.dorrodor.firstsetup.viewmodel;

import android.content.Context;

import com.bririno.countryphonecode.ERCountry;

/**
 * Keeps a country list adapter and the country chosen in it.
 */
public interface CountryAdapterIncubator extends ViewModelCountryCode {

    void init(Context context, CountryAdapterIncubatorImpl.ShowPhoneCode showPhoneCode);

    ERCountry getSelectedCountry();

    void setSelectedCountry(ERCountry country);

    ERCountry getCountry();

    void setCountry(ERCountry country);
}
