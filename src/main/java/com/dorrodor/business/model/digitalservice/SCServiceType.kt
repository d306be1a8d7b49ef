/*
 * Maps each business product type, identified by a string value, to the drawable icon and the
 * title and description string resources used to present it. All three properties are computed on
 * every read through exhaustive when blocks, so adding a constant requires a new branch in each of
 * them before the code compiles.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.R

import java.io.Serializable

enum class SCServiceType(val value: String) : Serializable {
    PRIORITY_TECH_SUPPORT("PRIORITY_TECH_SUPPORT"),
    MONITORING("MONITORING"),
    ACCESS_RIGHT("ACCESS_RIGHT"),
    ENTERPRISE("ENTERPRISE"),
    ESIM_RENEWAL("ESIM_RENEWAL"),
    /**
     * For the three combined constants, the stored value drops the FOR_ segment of the constant
     * name, so PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE carries PRIORITY_TECH_SUPPORT_ENTERPRISE. Code
     * matching on strings therefore has to compare against value rather than name.
     */
    PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE("PRIORITY_TECH_SUPPORT_ENTERPRISE"),
    ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE("ACCESS_RIGHT_MONITORING_OR_ENTERPRISE"),
    ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE("ESIM_RENEWAL_MONITORING_OR_ENTERPRISE");

    /**
     * Combined variants reuse the icon of their base type, so the eight constants map to only five
     * distinct drawables; ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE returns the same icon as
     * ESIM_RENEWAL.
     */
    val imageForTheProductType: Int get() = when (this) {
        PRIORITY_TECH_SUPPORT, PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> R.drawable.ic_business_priority_tech_support
        MONITORING -> R.drawable.ic_business_monitoring
        ACCESS_RIGHT, ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> R.drawable.ic_business_access_rights
        ENTERPRISE -> R.drawable.ic_business_enterprise
        ESIM_RENEWAL, ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> R.drawable.ic_business_esim
    }

    /**
     * Unlike the icon, each constant has its own title resource, so combined variants can carry a
     * label that differs from their base type.
     */
    val titleResId: Int get() = when (this) {
        PRIORITY_TECH_SUPPORT -> R.string.common_label_BUSINESS_product_name_PRIORITY_TECH_SUPPORT
        PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> R.string.common_label_BUSINESS_product_name_PRIORITY_TECH_SUPPORT_ENTERPRISE
        MONITORING -> R.string.common_label_BUSINESS_product_name_MONITORING
        ACCESS_RIGHT -> R.string.common_label_BUSINESS_product_name_ACCESS_RIGHT
        ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> R.string.common_label_BUSINESS_product_name_ACCESS_RIGHT_MONITORING_OR_ENTERPRISE
        ENTERPRISE -> R.string.common_label_BUSINESS_product_name_ENTERPRISE
        ESIM_RENEWAL -> R.string.common_label_BUSINESS_product_name_ESIM_RENEWAL
        ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> R.string.common_label_BUSINESS_product_name_ESIM_RENEWAL_MONITORING_OR_ENTERPRISE
    }

    val descriptionResId: Int get() = when (this) {
        PRIORITY_TECH_SUPPORT -> R.string.common_label_BUSINESS_product_description_PRIORITY_TECH_SUPPORT
        PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> R.string.common_label_BUSINESS_product_description_PRIORITY_TECH_SUPPORT_ENTERPRISE
        MONITORING -> R.string.common_label_BUSINESS_product_description_MONITORING
        ACCESS_RIGHT -> R.string.common_label_BUSINESS_product_description_ACCESS_RIGHT
        ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> R.string.common_label_BUSINESS_product_description_ACCESS_RIGHT_MONITORING_OR_ENTERPRISE
        ENTERPRISE -> R.string.common_label_BUSINESS_product_description_ENTERPRISE
        ESIM_RENEWAL -> R.string.common_label_BUSINESS_product_description_ESIM_RENEWAL
        ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> R.string.common_label_BUSINESS_product_description_ESIM_RENEWAL_MONITORING_OR_ENTERPRISE
    }
}
