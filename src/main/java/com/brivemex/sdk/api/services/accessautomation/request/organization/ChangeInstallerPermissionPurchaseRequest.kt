package com.brivemex.sdk.api.services.accessautomation.request.organization

/**
 * The purchase permissions an installer holds in the organization, e.g. "BUY_ORGANIZATION_SERVICES".
 */
class ChangeInstallerPermissionPurchaseRequest(val permissions: List<String>)
