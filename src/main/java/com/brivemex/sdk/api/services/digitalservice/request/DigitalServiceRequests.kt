/*
 * Request bodies for the digital-service calls. Each is built once through its constructor and has
 * read-only properties.
 */
package com.brivemex.sdk.api.services.digitalservice.request

/**
 * quantity is required; type and sku may be left null.
 */
class AddItemToCartRequest(val quantity: Int, val type: String? = null, val sku: String? = null)

class AssignEnterpriseServiceRequest(
    val serviceId: String?,
    val referenceId: String?,
    val type: String?,
    val isInstallerPreselected: Boolean?
)

/**
 * The property names are snake_case here, so renaming one changes the field name that reflection
 * sees.
 */
class AssignmentCreateRequest(val email_addr: String?, val purchase_code: String?, val type: String?, val quantity: Int?)

class SetupRecurringPaymentRequest(val enabled: Boolean)

/**
 * The customer data a purchase needs checked.
 */
class CustomerToValidateRequest private constructor(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val pec: String?,
    val sdi: String?,
    val pIva: String?,
    val rsa: String?,
    val country: String?,
    val city: String?,
    val zipCode: String?,
    val street: String?,
    val civicNumber: String?,
    val phoneNumber: String?,
    val deniedRights: Map<String, Any>?
) {
    /**
     * The only way to build one, since the constructor is private. It takes the fourteen values in
     * constructor order, all nullable Strings except the map, so passing them by name keeps a
     * swapped pair from compiling unnoticed.
     */
    companion object {
        fun create(
            email: String?, firstName: String?, lastName: String?, pec: String?, sdi: String?, pIva: String?,
            rsa: String?, country: String?, city: String?, zipCode: String?, street: String?, civicNumber: String?,
            phoneNumber: String?, deniedRights: Map<String, Any>?
        ) = CustomerToValidateRequest(
            email, firstName, lastName, pec, sdi, pIva, rsa, country, city, zipCode, street, civicNumber, phoneNumber, deniedRights
        )
    }
}
