/*
 * Immutable value holding a country's phone code, country code and name; it is serializable and
 * ordered by country name, so sorted collections come out alphabetical by name.
 */
package com.bririno.countryphonecode;

import java.io.Serializable;

public class ERCountry implements Serializable, Comparable<ERCountry> {

    private final String phoneCode;

    private final String countryCode;

    private final String countryName;

    public ERCountry(final String phoneCode, final String countryCode, final String countryName) {
        this.phoneCode = phoneCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    /**
     * Puts a plus sign before the stored code, so a phone code of "33" yields "+33"; a stored
     * value that already starts with a plus would get a second one.
     */
    public String getPhoneCodeWithPlus() {
        return "+" + phoneCode;
    }

    /**
     * Compares names only, with String.compareTo, which is case-sensitive and ignores both codes,
     * so two countries with equal names compare as 0.
     */
    public int compareTo(ERCountry o) {
        return this.getCountryName().compareTo(o.getCountryName());
    }

    @Override
    public String toString() {
        return "countryCode: " + countryCode + "\n" +
                "phone: " + phoneCode + "\n" +
                "countryName: " + countryName + "\n";
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

}
