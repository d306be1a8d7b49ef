/*
 * Declares the search query input and the warning text of search_dialog_fragment together with the
 * viewModel variable, and factories that inflate or bind the layout. The concrete subclass
 * implements setViewModel, keeps the model in mViewModel and wires the input so that typed values
 * reach the model's search method.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for search_dialog_fragment: its views that the code reads and the variables that it sets.
 */
public abstract class SearchDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView searchQueryInput;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning;

  /**
   * The subclass reads this when an input event arrives and never copies it into a view, so a
   * replacement takes effect from the next value change.
   */
  @Bindable
  protected com.dorrodor.search.common.results.SearchResultsViewModel<?> mViewModel;

  protected SearchDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView searchQueryInput, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchQueryInput = searchQueryInput;
    this.textViewWarning = textViewWarning;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.search.common.results.SearchResultsViewModel<?> viewModel);

  @Nullable
  public com.dorrodor.search.common.results.SearchResultsViewModel<?> getViewModel() {
    // Stays null until setViewModel is called, so callers must allow for that.
    return mViewModel;
  }

  @NonNull
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates search_dialog_fragment through the default component. attachToRoot controls whether
    // the root view joins root.
    return ViewDataBinding.<SearchDialogFragmentBinding>inflateInternal(inflater, R.layout.search_dialog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root view comes back unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  public static SearchDialogFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from search_dialog_fragment.
    return (SearchDialogFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_dialog_fragment);
  }
}
