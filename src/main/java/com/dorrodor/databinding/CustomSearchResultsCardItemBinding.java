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

  protected CustomSearchResultsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultDescription, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultDescription = searchResultDescription;
    this.searchResultTitle = searchResultTitle;
  }

  @NonNull
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSearchResultsCardItemBinding>inflateInternal(inflater, R.layout.custom_search_results_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSearchResultsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomSearchResultsCardItemBinding>inflateInternal(inflater, R.layout.custom_search_results_card_item, null, false, component);
  }

  public static CustomSearchResultsCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSearchResultsCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomSearchResultsCardItemBinding)bind(component, view, R.layout.custom_search_results_card_item);
  }
}
