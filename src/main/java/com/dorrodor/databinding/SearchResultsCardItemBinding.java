/*
 * Declares the single result text view of search_results_card_item, with factories that inflate
 * that layout or bind it to an existing view. No variables are declared, so the caller sets the
 * text on searchResult itself.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for search_results_card_item: its views that the code reads.
 */
public abstract class SearchResultsCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResult;

  protected SearchResultsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResult = searchResult;
  }

  @NonNull
  public static SearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component for search_results_card_item. attachToRoot chooses whether the
    // item joins root.
    return ViewDataBinding.<SearchResultsCardItemBinding>inflateInternal(inflater, R.layout.search_results_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the view.
    return inflate(inflater, null, false);
  }

  public static SearchResultsCardItemBinding bind(@NonNull View view) {
    // The view passed in must come from search_results_card_item.
    return (SearchResultsCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_results_card_item);
  }
}
