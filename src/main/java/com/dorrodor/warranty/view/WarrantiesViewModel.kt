package com.dorrodor.warranty.view

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel

/**
 * The filters of the warranties page: the type spinner only, with no counts.
 */
class WarrantiesViewModel : ModelFiltersViewModel<AccessPoint>()
