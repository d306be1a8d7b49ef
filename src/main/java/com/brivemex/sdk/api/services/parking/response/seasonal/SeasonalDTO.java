/*
 * Holds one seasonal contract: its identifiers, plates, cards, renewal costs and status, its
 * recurring payment settings, and its auto-recharge and notification options. Gson fills the
 * fields from JSON. Many getters turn a missing boxed value into a default, so callers see false,
 * zero or an empty list instead of null. The remaining getters pass the stored values through and
 * may return null.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeasonalDTO {

    /**
     * The annotation pins the key to "accountReference" even if the Gson instance applies a field
     * naming policy.
     */
    @SerializedName("accountReference")
    private AccountReferenceDTO accountReference;
    private Boolean autoPaymentRequired;
    private Boolean autoRechargeEnabled;
    private Integer autoRechargeThreshold;
    private Double autoRechargeValue;
    private Integer balanceNotificationThreshold;
    private String contractNumber;
    private String creationDate;
    private Boolean hasAutoRechargePermission;
    private Boolean hasLprManagement;
    private Boolean hasNotificationPermission;
    private String id;
    private Long janusVirtualCardId;
    private String lastUpdateDate;
    private List<String> licensePlates;
    private Boolean notificationsEnabled;
    private List<Double> rechargeableValues;
    private SeasonalRcurringPaymentSettingsDTO recurringPaymentSettings;
    private PaymentErrorDTO paymentError;
    private List<RenewalCostsDTO> renewalCosts;
    private List<SeasonalCardDTO> seasonalCards;
    private SeasonalStatusDTO status;
    private Boolean usableFromJW;
    private SeasonalTypeDTO type;
    /**
     * Primitive, so an absent key reads as false and cannot be told apart from an explicit false.
     */
    private boolean hasRecurringPermission;
    private boolean hasJpMediaType;
    private boolean updateSuccessful;

    /**
     * When the list is absent, each call returns a new empty ArrayList that is not stored, so any
     * elements a caller adds to it are lost.
     */
    public List<String> getLicensePlates() {
        if (licensePlates != null) {
            return licensePlates;
        } else {
            return new ArrayList<>();
        }
    }

    public boolean isHasLprManagement() {
        if (hasLprManagement != null) {
            return hasLprManagement;
        } else {
            return false;
        }
    }

    public boolean getAutoPaymentRequired() {
        if (autoPaymentRequired != null) {
            return autoPaymentRequired;
        } else {
            return false;
        }
    }

    /**
     * Unlike getLicensePlates, this falls back to Collections.emptyList(), which throws
     * UnsupportedOperationException if a caller tries to add to it.
     */
    public List<Double> getRechargeableValues() {
        if (rechargeableValues != null) {
            return rechargeableValues;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The return type is boxed, but null is never returned; a missing value becomes false.
     */
    public Boolean getHasAutoRechargePermission() {
        if (hasAutoRechargePermission != null) {
            return hasAutoRechargePermission;
        } else {
            return false;
        }
    }

    public Boolean getAutoRechargeEnabled() {
        if (autoRechargeEnabled != null) {
            return autoRechargeEnabled;
        } else {
            return false;
        }
    }

    /**
     * A missing threshold reads as 0, the same as a threshold explicitly set to 0.
     */
    public Integer getAutoRechargeThreshold() {
        if (autoRechargeThreshold != null) {
            return autoRechargeThreshold;
        } else {
            return 0;
        }
    }

    public Double getAutoRechargeValue() {
        if (autoRechargeValue != null) {
            return autoRechargeValue;
        } else {
            return 0d;
        }
    }

    public boolean getNotificationsEnabled() {
        if (notificationsEnabled != null) {
            return notificationsEnabled;
        } else {
            return false;
        }
    }

    /**
     * Unboxes to int and returns 0 when the value is absent.
     */
    public int getBalanceNotificationThreshold() {
        if (balanceNotificationThreshold != null) {
            return balanceNotificationThreshold;
        } else {
            return 0;
        }
    }

    public Boolean getHasNotificationPermission() {
        if (hasNotificationPermission != null) {
            return hasNotificationPermission;
        } else {
            return false;
        }
    }

    public AccountReferenceDTO getAccountReference() {
        return accountReference;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public Long getJanusVirtualCardId() {
        return janusVirtualCardId;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public PaymentErrorDTO getPaymentError() {
        return paymentError;
    }

    public SeasonalRcurringPaymentSettingsDTO getRecurringPaymentSettings() {
        return recurringPaymentSettings;
    }

    /**
     * No default here: this returns null when the JSON has no renewalCosts array, so check for
     * null before iterating.
     */
    public List<RenewalCostsDTO> getRenewalCosts() {
        return renewalCosts;
    }

    public List<SeasonalCardDTO> getSeasonalCards() {
        return seasonalCards;
    }

    public SeasonalStatusDTO getStatus() {
        return status;
    }

    public SeasonalTypeDTO getType() {
        return type;
    }

    /**
     * Passed through as a boxed value and may be null, unlike the defaulted Boolean getters above.
     */
    public Boolean getUsableFromJW() {
        return usableFromJW;
    }

    public boolean hasRecurringPermission() {
        return hasRecurringPermission;
    }

    public boolean isHasJpMediaType() {
        return hasJpMediaType;
    }

    public boolean isUpdateSuccessful() {
        return updateSuccessful;
    }
}
