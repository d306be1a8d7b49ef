package com.dorrodor.settings.listener;

import com.brivemex.sdk.api.common.ErrorCode;

/**
 * What the profile editor shows while its change is saved.
 */
public interface EditUserActionListener {

    void showLoader();

    void onDataUpdatedSuccess();

    void onDataUpdatedFail(ErrorCode errorCode, String errorMessage);
}
