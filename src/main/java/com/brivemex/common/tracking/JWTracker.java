package com.brivemex.common.tracking;

import android.content.Context;

import com.bririno.synchronizer.ERSynchronizer;
import com.google.gson.Gson;
import com.brivemex.common.JWCommonSDK;
import com.brivemex.common.synchronizer.JWSynchronizer;
import com.brivemex.common.tracking.model.BindHistory;
import com.brivemex.common.tracking.model.Register;
import com.brivemex.common.tracking.model.Trace;
import com.brivemex.common.whitelabel.JWWhiteLabel;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

/**
 * Builds Trace records and keeps the Register they point to, caching the current one in statics.
 * setup must run before track, or track returns null.
 */
public class JWTracker {

    /**
     * Passed to ERSynchronizer.store as its second argument for both traces and registers.
     */
    private static final int SYNC_ATTEMPT_COUNT_FOR_NON_NETWORK_ERROR_LIMIT = 3;
    private final Delegate delegate;

    private static JWTracker instance;
    private static Context context;
    /**
     * Set by registry(). After that it is non-null for the rest of buildTrace, and clear() resets
     * it.
     */
    private static Register cachedRegister;
    /**
     * The timestamp of the register new traces point to. 0 means none has been chosen since start
     * or clear().
     */
    private static long lastRegisterTimestamp;

    private JWTracker(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Setup the JWTracker context and register delegates
     *
     * @param context  the application context
     * @param delegate the jw tracker delegate
     */
    public static void setup(Context context, Delegate delegate) {
        // A second setup call replaces the tracker and its delegate. The statics cachedRegister
        // and lastRegisterTimestamp are kept.
        JWTracker.instance = new JWTracker(delegate);
        JWTracker.context = context;
    }

    /**
     * This method stored ans synchronize a Trace in a few step:
     * <ol>
     * <li>Build a Trace with passed params</li>
     * <li>Register the track user registration details</li>
     * <li>Stored/synchronize the Track into sync pool</li>
     * </ol>
     *
     * @param action    string identifier for the action
     * @param details   details information that come with the trace
     * @param oldTraces previous Track track, if passed this could be compute a session duration
     *                  in compare form actual trace timestamp
     * @return the trace build and enqueued
     */
    public static Trace track(String action, Map<Trace.DetailsKey, Object> details,
                              Trace oldTraces) {
        // Null here means setup has not run, there is no white-label configuration, or action is
        // null. Nothing is stored in that case.
        Trace trace = buildTrace(action, details);

        if (trace != null) {
            if (oldTraces != null) {
                // Milliseconds between the two traces. For example, old trace at 4000 and new at
                // 10000 gives 6000.
                long sessionDuration = trace.getTraceTimestamp() - oldTraces.getTraceTimestamp();
                trace.addDetails(Trace.DetailsKey.SESSION_DURATION, sessionDuration);
            }
            ERSynchronizer.getInstance().store(trace, SYNC_ATTEMPT_COUNT_FOR_NON_NETWORK_ERROR_LIMIT);
        }

        return trace;
    }

    /**
     * Build a Trace with passed params
     *
     * @param action  string identifier for the action
     * @param details details information that come with the trace
     * @return the Trace object instance
     */
    private static Trace buildTrace(String action, Map<Trace.DetailsKey, Object> details) {
        Trace trace;

        // These guards run before registry(), so a missing setup returns null here instead of
        // reaching registry's exception.
        if (instance == null) return null;
        if (JWWhiteLabel.INSTANCE.getSetup().getConfiguration() == null) return null;
        if (action == null) return null;

        // Check registry
        registry();

        // The trace is built only after registry() has set lastRegisterTimestamp. This timestamp
        // later keeps that register from being removed.
        trace = new Trace(lastRegisterTimestamp);
        String configurationId = cachedRegister.getConfigurationId();
        String deviceId = cachedRegister.getDeviceId();
        // The ids are copied only when both are present. Otherwise the delegate's stored copy of
        // the same register is checked.
        if (configurationId != null && deviceId != null) {
            trace.setConfigurationId(configurationId);
            trace.setDeviceId(deviceId);
        } else {
            Register register = instance.delegate.getRegister(lastRegisterTimestamp);
            if (register != null) {
                configurationId = register.getConfigurationId();
                deviceId = register.getDeviceId();
                if (configurationId != null && deviceId != null) {
                    // The cache is replaced only when the stored copy has both ids. If not, the
                    // trace is still returned without them.
                    cachedRegister = register;
                    trace.setConfigurationId(configurationId);
                    trace.setDeviceId(deviceId);
                }
            } else {
                Timber.e("buildTrace: Settings returned a null register for timestamp == "
                        + lastRegisterTimestamp);
            }
        }

        String userId = JWCommonSDK.getInstance().getDelegate().getUserId();
        trace.setUserId(userId);
        // The country comes from the current locale and may differ from the one saved in the
        // register.
        trace.setCountry(context.getResources().getConfiguration().locale.getCountry());
        trace.setAction(action);
        trace.addDetails(details);

        return trace;
    }

    /**
     * This method checked stored registry and manage it:
     * <ol>
     * <li>If not registry has been stored it create and stored one.</li>
     * <li>If update was available update the current stored registry (creating a new one) and
     * removed all old registry from the synchronizer</li>
     * </ol>
     */
    private static void registry() {

        // Unreachable from buildTrace, which already returns null when instance is null.
        if (instance == null) throw new RuntimeException("track must be call after the init method");

        Register register = cachedRegister;
        boolean updateAvailable = false;

        // A new or stored register is looked up only when nothing is cached yet, or when app
        // version, OS version or country changed.
        if (register != null) updateAvailable = register.isUpdateAvailable(context);
        if (register == null || updateAvailable) {
            register = getMostRecentRegister();

            if (register == null) {
                register = createAndSaveRegister();
            } else {
                // Checked again because the most recent stored register may be older than the
                // cached one.
                if (register.isUpdateAvailable(context)) {
                    register = createAndSaveRegister();
                } else {
                    // Reusing a stored register moves new traces back to its timestamp.
                    lastRegisterTimestamp = register.getTimestamp();
                }
                // Runs only when a stored register existed. Register lists that were empty before
                // have nothing older to prune.
                removeAllOldRegistryFromSync(register);
            }

            cachedRegister = register;
        }
    }

    /**
     * Deletes stored NORMAL registers that neither the current register nor any pending Trace in
     * the synchronizer still uses. The work runs on a new background thread.
     */
    private static void removeAllOldRegistryFromSync(final Register currentRegister) {
        final ERSynchronizer erSynchronizer = ERSynchronizer.getInstance();
        final RegisterMap registerMap = instance.delegate.getRegistersMap(Register.Type.NORMAL);
        // Does nothing when there is no synchronizer, no map, or the map has no keys.
        if (erSynchronizer == null || registerMap == null || registerMap.getKeys().isEmpty()) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Set<Long> current = registerMap.getKeys();
                // Pruning happens only when the current register is among the stored keys.
                if (current.contains(currentRegister.getTimestamp())) {
                    TreeSet<Long> usedRegister = new TreeSet<>();
                    usedRegister.add(currentRegister.getTimestamp()); // Add current registry

                    // Keep every register still referenced by a pending trace
                    Map<Integer, String> result = erSynchronizer.getAllRecords(Trace.class.getName());
                    for (Integer key : result.keySet()) {
                        Gson gson = new Gson();
                        // Pending traces are stored as JSON strings, so each one is parsed back to
                        // read its register timestamp.
                        Trace trace = gson.fromJson(result.get(key), Trace.class);
                        usedRegister.add(trace.getRegisterTimestamp());
                    }

                    // What is left are register timestamps no longer referenced by anything still
                    // waiting to sync.
                    current.removeAll(usedRegister);

                    // Remove all keys that are not used by the Synchronizer
                    for (Long key : current) {
                        instance.delegate.removeRegister(key);
                    }
                }
            }
        }).start();
    }

    private static Register createAndSaveRegister() {
        // Set before building, so the register and every following trace share this exact
        // timestamp.
        lastRegisterTimestamp = System.currentTimeMillis();
        String country = context.getResources().getConfiguration().locale.getCountry();
        String userId = JWCommonSDK.getInstance().getDelegate().getUserId();

        // deviceId and configurationId are not set here and start as null. The trace fallback in
        // buildTrace covers that case.
        Register register = new Register.Builder()
                .type(Register.Type.NORMAL)
                .timestamp(lastRegisterTimestamp)
                .country(country)
                .jwUserId(userId)
                .build();

        // Store through the delegate
        saveRegister(register);

        // Stored into synchronizer
        ERSynchronizer.getInstance().store(register, SYNC_ATTEMPT_COUNT_FOR_NON_NETWORK_ERROR_LIMIT);

        return register;
    }

    private static void saveRegister(Register register) {
        instance.delegate.addRegister(register);
    }

    private static Register getMostRecentRegister() {
        RegisterMap registersMap = instance.delegate.getRegistersMap(Register.Type.NORMAL);
        return registersMap != null ? registersMap.getMostRecentRegister() : null;
    }

    @SuppressWarnings("WeakerAccess")
    public void bindHistoryToLoggedUser() {
        String userId = JWCommonSDK.getInstance().getDelegate().getUserId();

        // <editor-fold defaultstate="collapsed" desc="Insert bind history through sync logic">
        RegisterMap registersMap = delegate.getRegistersMap(Register.Type.NORMAL);
        // Returning here also skips the waiting-for-binding handling below.
        if (registersMap == null) {
            Timber.e("onCreate: registerMap cannot be null");
            return;
        }
        Register register = registersMap.getMostRecentRegister();
        if (register != null) {
            String deviceId = register.getDeviceId();
            String configurationId = register.getConfigurationId();
            // No BindHistory is stored unless the newest NORMAL register has both ids.
            if (deviceId != null && configurationId != null) {

                ERSynchronizer erSynchronizer = ERSynchronizer.getInstance();
                if (erSynchronizer != null) {
                    BindHistory record = new BindHistory(userId, deviceId, configurationId);
                    erSynchronizer.store(record);
                } else {
                    Timber.e("onCreate: erSynchronizer is null");
                }
            }
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Manage registers waiting for binding">
        RegisterMap mapRegisterWaitingForBinding =
                delegate.getRegistersMap(Register.Type.WAITING_FOR_BINDING);
        if (mapRegisterWaitingForBinding != null) {
            // Only the most recent waiting register is promoted. Older ones are lost when the map
            // is deleted below.
            Register waitingFroBindRegistry = mapRegisterWaitingForBinding.getMostRecentRegister();

            if (waitingFroBindRegistry != null) {
                // This must happen before deleteRegistersMap, so the register is re-added under
                // NORMAL and survives the deletion.
                waitingFroBindRegistry.setType(Register.Type.NORMAL);
                waitingFroBindRegistry.setJwUserId(userId);
                delegate.addRegister(waitingFroBindRegistry);
            }
        }

        // Runs even when the map was null or had no registers.
        delegate.deleteRegistersMap(Register.Type.WAITING_FOR_BINDING);
        // </editor-fold>
    }


    /**
     * Resets the tracker to a fresh state. Clearing the cache and timestamp makes the next track
     * create or reload a register.
     */
    public void clear() {
        // Clean the cached register
        cachedRegister = null;

        // Reset last used register
        lastRegisterTimestamp = 0;

        // Clear sync pool
        JWSynchronizer.clear(Register.class);
        // All three record types are removed from the pool, including traces not yet synced.
        JWSynchronizer.clear(Trace.class);
        JWSynchronizer.clear(BindHistory.class);

        // Clear stored registers
        instance.delegate.deleteRegistersMaps();
    }

    public static JWTracker getInstance() {
        return instance;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    @SuppressWarnings("WeakerAccess")
    public interface Delegate {

        void deleteRegistersMap(Register.Type type);

        void deleteRegistersMaps();

        void addRegister(Register register);

        void removeRegister(long timestamp);

        RegisterMap getRegistersMap(Register.Type type);

        Register getRegister(long timestamp);
    }
}
