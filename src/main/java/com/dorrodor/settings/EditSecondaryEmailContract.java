package com.dorrodor.settings;

import com.dorrodor.common.BasePresenter;

/**
 * One secondary e-mail: make it the primary one, or delete it.
 */
public interface EditSecondaryEmailContract {

    interface View {
        void showLoader();

        void hideLoader();

        void pop();

        void showErrorDialog(Throwable throwable);
    }

    interface Presenter extends BasePresenter {
        void makePrimaryEmail();

        void deleteSecondaryEmail();

        String getEmail();
    }
}
