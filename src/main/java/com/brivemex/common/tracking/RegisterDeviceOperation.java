package com.brivemex.common.tracking;

import android.app.Activity;

import com.brivemex.common.tracking.model.Register;
import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.tracking.request.RegisterRequest;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Makes sure this installation is registered with the tracking server before going on: a stored
 * register that already has its ids is enough, otherwise the installation is registered and the
 * ids the server gives are stored with the register. The outcome is reported on the main thread.
 */
public abstract class RegisterDeviceOperation {

    public RegisterDeviceOperation(Activity activity) {
        JWTracker tracker = JWTracker.getInstance();
        RegisterMap registers = tracker == null ? null : tracker.getDelegate().getRegistersMap(Register.Type.NORMAL);
        Register stored = registers == null ? null : registers.getMostRecentRegister();
        if (stored != null && stored.getDeviceId() != null && stored.getConfigurationId() != null) {
            activity.runOnUiThread(this::onRegistrySuccess);
            return;
        }
        Register register = stored != null ? stored : new Register.Builder()
                .type(Register.Type.NORMAL)
                .timestamp(System.currentTimeMillis())
                .country(activity.getResources().getConfiguration().locale.getCountry())
                .build();
        JWServicesFactory.INSTANCE.getTrackingService().register(requestFor(register))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    register.setDeviceId(response.item.getDeviceId());
                    register.setConfigurationId(response.item.getConfigurationId());
                    if (tracker != null) tracker.getDelegate().addRegister(register);
                    activity.runOnUiThread(this::onRegistrySuccess);
                }, error -> activity.runOnUiThread(this::onRegistryError));
    }

    /** The cloud's registration request for a stored registration. */
    public static RegisterRequest requestFor(Register register) {
        return new RegisterRequest.Builder()
                .appName(register.getAppName())
                .appVersion(register.getAppVersion())
                .country(register.getCountry())
                .details(register.getDetails())
                .jwUserId(register.getJwUserId())
                .operativeSystem(register.getOperativeSystem())
                .operativeSystemVersion(register.getOperativeSystemVersion())
                .build();
    }

    public abstract void onRegistrySuccess();

    public abstract void onRegistryError();
}
