/*
 * Holds a voucher returned by a parking service: its code and code image link, validity window,
 * parking, media type, status and creation and update times. All dates are kept as unparsed
 * strings.
 */
package com.brivemex.sdk.api.services.parking.response.voucher;

import com.google.gson.annotations.SerializedName;

public class VoucherDTO {

    private String codeImageUrl;
    private String createdAt;
    /**
     * No import names DiscountDTO, so by Java's rules this is the class in the voucher package,
     * not the validation package's DiscountDTO.
     */
    private DiscountDTO discount;
    private String endValidity;
    private String id;
    private MediaType mediaType;
    private String parkingId;
    private String parkingName;
    private String startValidity;
    private Status status;
    private String updatedAt;
    private String voucherCode;

    /**
     * Only one media type is declared, so any other payload value leaves mediaType null under
     * Gson's default enum handling.
     */
    public enum MediaType {
        @SerializedName("QR_CODE")
        QR_CODE,
    }

    /**
     * The annotations repeat the constant names, so payload values must be exactly USED, PRINTED
     * or EXPIRED to be recognised.
     */
    public enum Status {
        @SerializedName("USED")
        USED,
        @SerializedName("PRINTED")
        PRINTED,
        @SerializedName("EXPIRED")
        EXPIRED
    }

    public String getCodeImageUrl() {
        return codeImageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public DiscountDTO getDiscount() {
        return discount;
    }

    public String getEndValidity() {
        return endValidity;
    }

    public String getId() {
        return id;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getStartValidity() {
        return startValidity;
    }

    public Status getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVoucherCode() {
        return voucherCode;
    }
}
