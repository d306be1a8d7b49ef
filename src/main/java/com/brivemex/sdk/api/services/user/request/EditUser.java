/*
 * Assembles a user-profile edit. Callers fill a Builder either through its chained per-field
 * setters or by field name through reflection, then build() copies every builder field one-to-one
 * into a new EditUser. Fields left unset stay null. The receipt-mail settings are grouped in a
 * nested object whose schedule is kept as the string code of a Schedulation constant. Of the built
 * object's fields, only the agreement has a getter.
 */
package com.brivemex.sdk.api.services.user.request;

import com.brivemex.sdk.api.services.authentication.request.AgreementRequest;

import java.lang.reflect.Field;
import java.util.List;

public class EditUser {
    /**
     * All fields start null, and each setter overwrites one field and returns this. Calls can
     * therefore be chained in any order, and a later call for the same field wins. build() can be
     * called more than once, and each result shares the builder's object references.
     */
    public static final class Builder {
        private String username;
        private String name;
        private String surname;
        private String firstName;
        private String lastName;
        private String email;
        private List<String> otherEmails;
        private String role;
        private AgreementRequest agreement;
        private String oldPassword;
        private String newPassword;
        private String confirmPassword;
        private String address;
        private String city;
        private String zipCode;
        private String country;
        private String currency;
        private String language;
        private ReceiptMailConfiguration receiptMailConfiguration;
        private String pIva;
        private String rsa;
        private String SDI;
        private String street;
        private String civicNumber;
        private String prov;
        private Boolean directFaacClient;
        private String distanceUnit;

        public Builder() {
        }

        /**
         * Sets a builder field chosen by its exact Java name, e.g. setValueByName("city", "Rome")
         * has the same effect as city("Rome"). The name is case-sensitive and must match the
         * declared field, so "SDI" and "pIva" must be spelled as written. An unknown name is
         * caught below: the stack trace is printed and the builder is left unchanged, with no
         * signal to the caller. A value of the wrong type makes Field.set throw
         * IllegalArgumentException, which is not caught. Null is accepted for every field since
         * none is primitive. The method returns void, so it cannot be chained.
         */
        public void setValueByName(String fieldName, Object fieldValue){
            // use reflection to dynamic set a value
            try {
                // Builder is final, so this resolves to Builder itself and only its own declared
                // fields are searched.
                Class r = this.getClass();
                Field declaredField = r.getDeclaredField(fieldName);
                // The fields are private, and setAccessible lifts the access check before the
                // write.
                declaredField.setAccessible(true);
                declaredField.set(this, fieldValue);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        /**
         * Replaces any earlier receipt-mail settings with a fresh object holding the flag and the
         * string code of the chosen schedule, e.g. WEEKLY is stored as "weekly". The builder
         * writes the nested class's private fields directly. schedulation must not be null, since
         * its code is read here.
         */
        public Builder receiptMailConfiguration(boolean enabled, Schedulation schedulation) {
            this.receiptMailConfiguration = new ReceiptMailConfiguration();
            this.receiptMailConfiguration.enabled=enabled;
            this.receiptMailConfiguration.schedulation = schedulation.getSchedulation();
            return this;
        }

        public EditUser build() {
            return new EditUser(this);
        }

        public Builder SDI(String SDI) {
            this.SDI = SDI;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder agreement(AgreementRequest agreement) {
            this.agreement = agreement;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder civicNumber(String civicNumber) {
            this.civicNumber = civicNumber;
            return this;
        }

        public Builder confirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder directFaacClient(Boolean directFaacClient) {
            this.directFaacClient = directFaacClient;
            return this;
        }

        public Builder distanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public Builder oldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        public Builder otherEmails(List<String> otherEmails) {
            this.otherEmails = otherEmails;
            return this;
        }

        public Builder pIva(String pIva) {
            this.pIva = pIva;
            return this;
        }

        public Builder prov(String prov) {
            this.prov = prov;
            return this;
        }

        public Builder role(String role) {
            this.role = role;
            return this;
        }

        public Builder rsa(String rsa) {
            this.rsa = rsa;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder surname(String surname) {
            this.surname = surname;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder zipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }

    /**
     * Schedule choices for receipt mails. Each constant carries the code string that is stored in
     * ReceiptMailConfiguration in place of the constant itself.
     */
    public enum Schedulation{
        EVERY_PAYMENT("everyPayment"),
        WEEKLY("weekly"),
        MONTHLY("monthly");

        private String schedulation;

        Schedulation(String schedulation){
            this.schedulation=schedulation;
        }

        public String getSchedulation()
        {
            return schedulation;
        }
    }

    /**
     * Receipt-mail settings. schedulation can only be set through
     * Builder.receiptMailConfiguration, while enabled can also be changed later through
     * setEnabled, including on an instance already held by a built EditUser.
     */
    public static final class ReceiptMailConfiguration{
        private boolean enabled;
        private String schedulation;

        public String getSchedulation()
        {
            return schedulation;
        }
        public boolean isEnabled()
        {
            return enabled;
        }
        public void setEnabled(boolean enabled){ this.enabled = enabled;}
    }

    /**
     * Mirror of the builder's fields, filled only by the private constructor; none of them has a
     * setter.
     */
    private  String username;
    private  String name;
    private  String surname;
    private  String firstName;
    private  String lastName;
    private  String email;
    private  List<String> otherEmails;
    private  String role;
    private  AgreementRequest agreement;
    private  String oldPassword;
    private  String newPassword;
    private  String confirmPassword;
    private  String address;
    private  String city;
    private  String zipCode;
    private  String country;
    private  String currency;
    private  String language;
    private  ReceiptMailConfiguration receiptMailConfiguration;
    private  String pIva;
    private  String rsa;
    private  String SDI;
    private  String street;
    private  String civicNumber;
    private  String prov;
    private  Boolean directFaacClient;
    private  String distanceUnit;

    /**
     * Reachable only through Builder.build(). References are copied as they are, so otherEmails,
     * agreement and receiptMailConfiguration are the same objects the builder holds, and mutating
     * those objects afterwards shows in every EditUser built from it.
     */
    private EditUser(Builder builder) {
        username = builder.username;
        name = builder.name;
        surname = builder.surname;
        firstName = builder.firstName;
        lastName = builder.lastName;
        email = builder.email;
        otherEmails = builder.otherEmails;
        role = builder.role;
        agreement = builder.agreement;
        oldPassword = builder.oldPassword;
        newPassword = builder.newPassword;
        confirmPassword = builder.confirmPassword;
        address = builder.address;
        city = builder.city;
        zipCode = builder.zipCode;
        country = builder.country;
        currency = builder.currency;
        language = builder.language;
        receiptMailConfiguration = builder.receiptMailConfiguration;
        pIva = builder.pIva;
        rsa = builder.rsa;
        SDI = builder.SDI;
        street = builder.street;
        civicNumber = builder.civicNumber;
        prov = builder.prov;
        directFaacClient = builder.directFaacClient;
        distanceUnit = builder.distanceUnit;
    }

    public AgreementRequest getAgreement() {
        return agreement;
    }
}
