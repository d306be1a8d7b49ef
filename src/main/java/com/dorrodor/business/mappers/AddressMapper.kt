/*
 * Builds an AddressInformation with the DTO's id, then fills it through the shared address mapper.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.dorrodor.business.model.address.AddressInformation

fun AddressInformationDTO.toAddressInformation(): AddressInformation = AddressInformation(id).also { it.setupAddress(this) }
