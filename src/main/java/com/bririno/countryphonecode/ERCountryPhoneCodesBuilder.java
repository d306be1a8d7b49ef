package com.bririno.countryphonecode;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Every country with an international calling code, named in a given language, in alphabetical
 * order.
 */
public class ERCountryPhoneCodesBuilder {

    /**
     * @param language the language of the country names, as an ISO 639 code ("en" or "eng")
     */
    public List<ERCountry> getCountries(final String language) {
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        final Locale displayLocale = language == null ? Locale.getDefault() : Locale.forLanguageTag(toTwoLetters(language));
        final List<ERCountry> countries = new ArrayList<>();
        for (final String region : phoneNumberUtil.getSupportedRegions()) {
            final String name = new Locale("", region).getDisplayCountry(displayLocale);
            countries.add(new ERCountry(String.valueOf(phoneNumberUtil.getCountryCodeForRegion(region)), region, name));
        }
        Collections.sort(countries);
        return countries;
    }

    /**
     * The country with this ISO 3166 two-letter code ("IT"), named in the device's language, or
     * null when it has no calling code.
     */
    public ERCountry getCountry(final String regionCode) {
        if (regionCode == null) return null;
        final String region = regionCode.toUpperCase(Locale.ROOT);
        final int phoneCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
        if (phoneCode == 0) return null;
        return new ERCountry(String.valueOf(phoneCode), region, new Locale("", region).getDisplayCountry());
    }

    private static String toTwoLetters(final String language) {
        for (final String code : Locale.getISOLanguages()) {
            if (new Locale(code).getISO3Language().equals(language)) return code;
        }
        return language;
    }
}
