package com.dorrodor.common.view.components;

import com.dorrodor.business.model.SCGenericModel;

/**
 * Told of the item picked in a HeaderAndAutoCompleted; null when the selection is cleared.
 */
public interface ItemSelectedListener {
    void onItemSelected(SCGenericModel selectedItem);
}
