package com.dorrodor.organization

import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel

/**
 * The filters of the organizations page, which has none.
 */
class OrganizationViewModel : ModelFiltersViewModel<Organization>()
