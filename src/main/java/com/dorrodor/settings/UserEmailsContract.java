package com.dorrodor.settings;

import com.dorrodor.common.BasePresenter;

import java.util.List;

/**
 * The e-mails screen: the primary address and the others, reloaded from the cloud.
 */
public interface UserEmailsContract {

    interface View {
        void reloadEmails();

        void stopSwipeRefreshLoader();
    }

    interface Presenter extends BasePresenter {
        String getPrimaryEmail();

        boolean userHasSecondaryEmail();

        List<String> getSecondaryEmails();

        void updateUser();
    }
}
