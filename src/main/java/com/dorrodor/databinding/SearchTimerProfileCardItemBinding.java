/*
 * Abstract binding for the search timer profile card layout, exposing its two text views as final
 * fields that a concrete subclass supplies through the constructor. The static inflate and bind
 * methods resolve the layout by its resource id with the default binding component, so callers get
 * a typed binding from either a fresh inflation or an already inflated view.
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
 * Binding for search_timer_profile_card_item: its views that the code reads.
 */
public abstract class SearchTimerProfileCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing lastUpdated;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResult;

  protected SearchTimerProfileCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing lastUpdated, com.dorrodor.common.view.components.SCTextViewNoLineSpacing searchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastUpdated = lastUpdated;
    this.searchResult = searchResult;
  }

  @NonNull
  public static SearchTimerProfileCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchTimerProfileCardItemBinding>inflateInternal(inflater, R.layout.search_timer_profile_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTimerProfileCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  public static SearchTimerProfileCardItemBinding bind(@NonNull View view) {
    return (SearchTimerProfileCardItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_timer_profile_card_item);
  }
}
