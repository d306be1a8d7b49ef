/*
 * Gives typed access to the title and description text views of the
 * custom_search_results_card_item layout. inflate builds the tree and bind wraps an existing one,
 * both through the default binding component. The subclass finds the two views and hands them to
 * the constructor, description first and title second.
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
 * Binding for custom_search_results_card_item: its views that the code reads.
 */
public abstract class CustomSearchResultsCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultDescription;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultTitle;

  /**
   * Argument order matters: the description comes before the title, matching the slots the
   * subclass casts from.
   */
  protected CustomSearchResultsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultDescription, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultDescription = searchResultDescription;
    this.searchResultTitle = searchResultTitle;
  }

  @NonNull
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomSearchResultsCardItemBinding>inflateInternal(inflater, R.layout.custom_search_results_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static CustomSearchResultsCardItemBinding bind(@NonNull View view) {
    // Expects a view whose tree was built from custom_search_results_card_item.
    return (CustomSearchResultsCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_search_results_card_item);
  }
}
