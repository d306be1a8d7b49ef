/*
 * Models the app user, built from an authentication UserDTO, from a few basic fields, or empty so
 * that setters can fill it. The DTO constructor copies scalar fields, converts the DTO's
 * phone-number and purchase enums to the local ones, wraps each DTO role in a UserRole and each
 * identity in an Identity, and then takes the VAT flag from the role whose id matches the role
 * configuration id. The user id is kept in the inherited scId, which getUserId returns. Most other
 * members are plain getters and setters; getFullName, getUserRole and getWillBeDeleted add
 * handling for null and formatting.
 */
package com.dorrodor.business.model.user;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.authentication.response.UserDTO;
import com.dorrodor.business.mappers.UserMapperKt;
import com.dorrodor.business.model.SCGenericModel;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class User extends SCGenericModel {

    /**
     * SerializedName gives Gson the lowercase names used in JSON for each constant; the same
     * applies to PurchaseEnabled.
     */
    public enum PhoneNumberStatus {
        @SerializedName("disabled")
        DISABLED,
        @SerializedName("pending")
        PENDING,
        @SerializedName("enabled")
        ENABLED;
    }

    public enum PurchaseEnabled {
        @SerializedName("to-be-activated")
        TO_BE_ACTIVATED,
        @SerializedName("pending")
        PENDING,
        @SerializedName("enabled")
        ENABLED
    }

    /**
     * Inner class, so each Identity is tied to an enclosing User instance; it keeps one linked
     * social login with its provider, picture and last login time.
     */
    public class Identity implements Serializable {
        private SocialUser.Provider provider;
        private String pictureUrl;
        private String lastLoginIo;
        private String userId;

        Identity(UserDTO.Identity identity) {
            userId = identity.getUserId();
            // Only FACEBOOK, TWITTER, LINKEDIN and APPLE are mapped; any other DTO provider falls
            // to the default and leaves provider null, so callers of getProvider must allow null.
            switch (identity.getProvider()) {
                case FACEBOOK:
                    provider = SocialUser.Provider.FACEBOOK;
                    break;
                case TWITTER:
                    provider = SocialUser.Provider.TWITTER;
                    break;
                case LINKEDIN:
                    provider = SocialUser.Provider.LINKEDIN;
                    break;
                case APPLE:
                    provider = SocialUser.Provider.APPLE;
                    break;
                default:
                    break;
            }
            pictureUrl = identity.getPictureUrl();
            lastLoginIo = identity.getLastLoginIo();
        }

        /**
         * lastLoginIo is parsed by Joda's DateTime string constructor and returned as epoch
         * milliseconds; -1 means no login time was recorded.
         */
        public long getLastLoginUnixTime() {
            DateTime lastLogin = null;
            if (lastLoginIo != null) {
                lastLogin = new DateTime(lastLoginIo);
                return lastLogin.getMillis();
            }
            return -1;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public SocialUser.Provider getProvider() {
            return provider;
        }

        public void setProvider(SocialUser.Provider provider) {
            this.provider = provider;
        }
    }

    private String email;
    private List<String> otherEmails;
    private String firstName;
    private String lastName;
    private String username;
    private boolean emailVerified;
    private String phoneNumber;
    private PhoneNumberStatus phoneNumberStatus;
    private String role;
    private String roleConfigurationId;
    private String type;
    private String pinCode;
    private String address;
    private String city;
    private String zipCode;
    private String country;
    private String countryConfig;
    private boolean hasPassword;
    private String language;
    private String picture;
    private Boolean willBeDeleted;
    /**
     * Both lists start empty rather than null, so the DTO constructor can add to them directly and
     * getRoles and getIdentities never return null.
     */
    private List<UserRole> roles = new LinkedList<>();
    private List<Identity> identities = new LinkedList<>();
    private boolean isConfigured = false;
    private boolean directFaacClient = false;

    private String street;
    private String civicNumber;
    private boolean isVatVerified = false;
    private SmartHomeValidationSettings smartHomeValidationSettings;
    private boolean isAllowedToSeeAutomations = false;
    private boolean dataToConfirm = false;
    private String rsa;
    private String sdi;
    private String pIva;
    private String pec;
    private boolean hasEnduserRoles = false;
    private boolean hasInstallerRoles = false;
    private PurchaseEnabled purchaseEnabled;
    private Map<String, Object> lastPurchaseRights;

    /**
     * Leaves every field at its default: strings null, flags false and both lists empty.
     */
    public User() {
    }

    /**
     * Only these six fields are set; enums, roles, identities and flags keep their defaults.
     */
    public User(String scId, String email, String firstName, String lastName, String username, String phoneNumber) {
        setScId(scId);
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.phoneNumber = phoneNumber;
    }

    public User(UserDTO userTDO) {
        // The id goes into the inherited scId, which is what getUserId later returns.
        setScId(userTDO.getSafeUserId());
        this.email = userTDO.getEmail();
        this.otherEmails = userTDO.getOtherEmails();
        this.firstName = userTDO.getFirstName();
        this.lastName = userTDO.getLastName();
        this.username = userTDO.getUsername();
        this.emailVerified = userTDO.getEmailVerified();
        this.phoneNumber = userTDO.getScPhoneNumber();
        this.phoneNumberStatus = fromUserTDOPhoneNumberStatus(userTDO.getPhoneNumberStatus());
        this.role = userTDO.getRole();
        this.roleConfigurationId = userTDO.getRoleConfigurationId();
        this.type = userTDO.getType();
        this.pinCode = userTDO.getPinCode();
        this.address = userTDO.getAddress();
        this.city = userTDO.getCity();
        this.zipCode = userTDO.getZipCode();
        this.hasPassword = userTDO.getHasPassword();
        this.picture = userTDO.getPicture();
        this.countryConfig = userTDO.getCountryConfig();
        this.country = userTDO.getCountry();
        // A null roles or identities list from the DTO is skipped and leaves the local list empty.
        if (userTDO.getRoles() != null) {
            for (UserDTO.RoleDTO role : userTDO.getRoles()) {
                roles.add(new UserRole(role));
            }
        }
        if (userTDO.getIdentities() != null) {
            for (UserDTO.Identity id : userTDO.getIdentities()) {
                this.identities.add(new Identity(id));
            }
        }
        this.language = userTDO.getLanguage();
        this.willBeDeleted = userTDO.getWillBeDeleted();
        this.directFaacClient = userTDO.getDirectFaacClient();

        // VAT verification comes from the role matching the current role configuration
        for (int i = 0; i < getRoles().size(); i++) {
            UserRole userRole = getRoles().get(i);
            // If several roles match, the last one wins; with no match, isVatVerified stays false,
            // and a null roleConfigurationId never matches because equals(null) is false.
            if (userRole.getScId().equals(this.roleConfigurationId)) {
                setVatVerified(userRole.getVatValidationDone());
            }
        }

        // Conversion of the DTO settings is delegated to the Kotlin mapper function in
        // UserMapperKt.
        this.smartHomeValidationSettings = UserMapperKt.toSmartHomeValidationSettings(userTDO.getSmartHomeValidationSettings());
        this.isAllowedToSeeAutomations = userTDO.isAllowedToSeeAutomations();
        this.dataToConfirm = userTDO.getDataToConfirm();
        this.purchaseEnabled = fromUserTDOPurchaseEnabled(userTDO.getPurchaseEnabled());
        this.rsa = userTDO.getRsa();
        this.sdi = userTDO.getSDI();
        this.pIva = userTDO.getPIva();
        this.pec = userTDO.getPec();
        this.hasEnduserRoles = userTDO.getHasEnduserRoles();
        this.hasInstallerRoles = userTDO.getHasInstallerRoles();
        this.lastPurchaseRights = userTDO.getLastPurchaseRights();
    }

    /**
     * Maps the DTO enum constant by constant; a null input, or a constant with no case here,
     * yields null. fromUserTDOPurchaseEnabled below follows the same rule.
     */
    private PhoneNumberStatus fromUserTDOPhoneNumberStatus(final UserDTO.PhoneNumberStatus status) {
        if (status == null) return null;
        switch (status) {
            case DISABLED:
                return PhoneNumberStatus.DISABLED;
            case PENDING:
                return PhoneNumberStatus.PENDING;
            case ENABLED:
                return PhoneNumberStatus.ENABLED;
        }
        return null;
    }

    private PurchaseEnabled fromUserTDOPurchaseEnabled(final UserDTO.PurchaseEnabled enabled) {
        if (enabled == null) return null;
        switch (enabled) {
            case TO_BE_ACTIVATED:
                return PurchaseEnabled.TO_BE_ACTIVATED;
            case ENABLED:
                return PurchaseEnabled.ENABLED;
            case PENDING:
                return PurchaseEnabled.PENDING;
        }
        return null;
    }

    public String getUserId() {
        return getScId();
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins the non-empty parts with one space: "Ada" and "Lovelace" give "Ada Lovelace", a null
     * first name with "Smith" gives "Smith", and two empty names give "".
     */
    public String getFullName() {
        String fullName = (firstName != null && !firstName.isEmpty()) ? firstName : "";
        fullName += (lastName != null && !lastName.isEmpty()) ? ((!fullName.isEmpty()) ? " " + lastName : lastName) : "";
        return fullName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PhoneNumberStatus getPhoneNumberStatus() {
        return phoneNumberStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryConfig() {
        return countryConfig;
    }

    public String getUsername() {
        return username;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * The locale getter and setLocale read and write the language field.
     */
    public String getLocale() {
        return language;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getOtherEmails() {
        return otherEmails;
    }

    public void setOtherEmails(List<String> otherEmails) {
        this.otherEmails = otherEmails;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberStatus(PhoneNumberStatus phoneNumberStatus) {
        this.phoneNumberStatus = phoneNumberStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLocale(String language) {
        this.language = language;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getType() {
        return type;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getRole() {
        return role;
    }

    public String getRoleConfigurationId() {
        return roleConfigurationId;
    }

    /**
     * valueOf throws for a null role and for any name that is not a UserRole.Role constant; both
     * cases are caught and return null.
     */
    public UserRole.Role getUserRole() {
        try {
            return UserRole.Role.valueOf(role);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public void setWillBeDeleted(Boolean willBeDeleted) {
        this.willBeDeleted = willBeDeleted;
    }

    /**
     * The stored Boolean may be null; only a TRUE value reports true, so null reads as false.
     */
    public boolean getWillBeDeleted() {
        return willBeDeleted == Boolean.TRUE;
    }

    public boolean isVatVerified() {
        return isVatVerified;
    }

    public void setVatVerified(boolean isVatVerified) {
        this.isVatVerified = isVatVerified;
    }

    /**
     * isConfigured is not set by any constructor, so it stays false until setConfigured is called.
     */
    public boolean isConfigured() {
        return isConfigured;
    }

    /** So that Kotlin callers can write user.configured. */
    public boolean getConfigured() {
        return isConfigured;
    }

    public void setConfigured(boolean isConfigured) {
        this.isConfigured = isConfigured;
    }

    public boolean isDirectFaacClient() {
        return directFaacClient;
    }

    public void setDirectFaacClient(boolean directFaacClient) {
        this.directFaacClient = directFaacClient;
    }

    /**
     * Returns the live list, so changes made by the caller change this user's roles; getIdentities
     * behaves the same way.
     */
    public List<UserRole> getRoles() {
        return roles;
    }

    public List<Identity> getIdentities() {
        return identities;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCivicNumber() {
        return civicNumber;
    }

    public void setCivicNumber(String civicNumber) {
        this.civicNumber = civicNumber;
    }

    public SmartHomeValidationSettings getSmartHomeValidationSettings() {
        return smartHomeValidationSettings;
    }

    public boolean isAllowedToSeeAutomations() {
        return isAllowedToSeeAutomations;
    }

    public boolean isDataToConfirm() {
        return dataToConfirm;
    }

    public void setDataToConfirm(boolean dataToConfirm) {
        this.dataToConfirm = dataToConfirm;
    }

    public String getRsa() {
        return rsa;
    }

    public void setRsa(String rsa) {
        this.rsa = rsa;
    }

    public String getSdi() {
        return sdi;
    }

    public void setSdi(String sdi) {
        this.sdi = sdi;
    }

    public String getpIva() {
        return pIva;
    }

    public void setpIva(String pIva) {
        this.pIva = pIva;
    }

    public String getPec() {
        return pec;
    }

    public void setPec(String pec) {
        this.pec = pec;
    }

    public boolean hasEnduserRoles() {
        return hasEnduserRoles;
    }

    public boolean hasInstallerRoles() {
        return hasInstallerRoles;
    }

    public PurchaseEnabled getPurchaseEnabled() {
        return purchaseEnabled;
    }

    public Map<String, Object> getLastPurchaseRights() {
        return lastPurchaseRights;
    }

    /**
     * Shows just the email, which is null when no email was set.
     */
    @Override
    public String toString() {
        return email;
    }

}
