/*
 * Declares the callbacks the credit cards screen receives: the card list, the refresh state, the
 * outcome of deleting a card, and the result of looking up the add-card URL.
 */
package com.dorrodor.settings;

import com.dorrodor.business.model.CreditCard;

import java.util.List;

/**
 * The credit cards screen.
 */
public interface CreditCardsContract {

    interface View {
        void showCreditCards(List<CreditCard> creditCards);

        void setSwipeRefreshing(boolean isRefreshing);

        void onCreditCardSuccessfullyDeleted(CreditCard creditCard);

        void onFailedDeletingCreditCard(CreditCard creditCard, Throwable error);

        void onAddCreditCardUrlRetrieved(String url);

        void onAddCreditCardUrlFailed();
    }
}
