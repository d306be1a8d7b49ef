/*
 * Carries a role change for the current session: the role id and the default flag come from the
 * constructor, while the scope id is read from the SDK singleton's configuration once, when the
 * object is created, so a scope changed later is not picked up.
 */
package com.brivemex.sdk.api.services.user.request;

import com.brivemex.sdk.api.JWSdkAPI;

public class ChangeRoleActiveSessionRequest {

    //TODO mettere constrain NotNull

    final String scope = JWSdkAPI.INSTANCE.getConfiguration().getScope().getId();
    final String roleId;
    final boolean setDefault;

    public ChangeRoleActiveSessionRequest(String roleId,  boolean setDefault) {
        this.roleId = roleId;
        this.setDefault = setDefault;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getScope() {
        return scope;
    }

    public boolean isSetDefault() {
        return setDefault;
    }
}
