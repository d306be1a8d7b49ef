/*
 * Pairs a smart-home service's sessions screen with its presenter. The presenter holds the current
 * and active sessions and runs updates and deletions, then reports each outcome back through the
 * view's callbacks.
 */
package com.dorrodor.settings;

import com.dorrodor.business.model.homeassistant.HomeAssistant;

import java.util.List;

/**
 * The sessions of a smart-home service: this device's and the others, each of which can be ended.
 */
public interface HomeAssistantSessionsContract {

    interface View {
        void deleteAllSessionCallback(boolean allSessionDelete, List<HomeAssistant> listToRemove);

        void deleteSingleSession(boolean sessionDeleted, HomeAssistant itemToRemove, String errorMessage);

        /**
         * Lets callers report a single deletion without an error message; the message is passed on
         * as null.
         */
        default void deleteSingleSession(boolean sessionDeleted, HomeAssistant itemToRemove) {
            deleteSingleSession(sessionDeleted, itemToRemove, null);
        }

        void reloadSessions(boolean visibility);

        void stopSwipeRefreshLoader();
    }

    interface Presenter {
        HomeAssistant getCurrentSession();

        List<HomeAssistant> getActiveSessions();

        void updateHomeAssistantSession();

        void deleteAllSessions();

        void deleteSession(HomeAssistant item);
    }
}
