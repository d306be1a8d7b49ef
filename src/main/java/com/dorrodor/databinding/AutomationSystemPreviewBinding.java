/*
 * Declares the typed view and variable handles for the automation_system_preview layout and the
 * static ways to obtain them. inflate builds a new tree through the default binding component.
 * bind attaches to a view tree that already exists. The concrete subclass supplies setViewModel
 * and setListener, which store into the protected fields read by the getters.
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
 * Binding for automation_system_preview: its views that the code reads and the variables that it sets.
 */
public abstract class AutomationSystemPreviewBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id text_view_email; it is final, so it never changes
   * after construction.
   */
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail;

  /**
   * Written only by the subclass's setViewModel; it is null until that call.
   */
  @Bindable
  protected com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewViewModel mViewModel;

  /**
   * Stored by setListener. Unlike the view model, it is not registered for change observation.
   */
  @Bindable
  protected com.dorrodor.installer.automationsystems.mapview.listeners.MapPreviewListener mListener;

  protected AutomationSystemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewEmail = textViewEmail;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable com.dorrodor.installer.automationsystems.mapview.listeners.MapPreviewListener listener);

  @Nullable
  public com.dorrodor.installer.automationsystems.mapview.listeners.MapPreviewListener getListener() {
    return mListener;
  }

  @NonNull
  public static AutomationSystemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id tells the library which binding class to create; passing the default component
    // means no custom binding adapters are supplied.
    return ViewDataBinding.<AutomationSystemPreviewBinding>inflateInternal(inflater, R.layout.automation_system_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutomationSystemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  public static AutomationSystemPreviewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated automation_system_preview layout, because bind uses
    // that layout id to pick the binding class.
    return (AutomationSystemPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.automation_system_preview);
  }
}
