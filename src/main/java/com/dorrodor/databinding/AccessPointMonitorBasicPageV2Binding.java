/*
 * Exposes the views of the second-version monitor page to its caller. These are two progress
 * indicators, each with a frame, an image and a text, plus a design container and a scroll view.
 * Four areas are included, each bound through the titled area-with-list binding type. A bindable
 * view model field is set through the abstract setViewModel and read through getViewModel. Static
 * inflate and bind methods produce the binding tied to access_point_monitor_basic_page_v2.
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
 * Binding for access_point_monitor_basic_page_v2: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointMonitorBasicPageV2Binding extends ViewDataBinding {
  /**
   * First progress indicator: a frame that wraps imageViewProgress1 and pairs with
   * textViewProgress1.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutImageProgress1;

  /**
   * Second progress indicator: a frame that wraps imageViewProgress2 and pairs with
   * textViewProgress2.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutImageProgress2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewProgress1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewProgress2;

  /**
   * Container that holds the page's design content.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutDesignContainer;

  /**
   * Scroll container for the page content.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgress1;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgress2;

  /**
   * viewArea4 and the three fields after it share one binding type. Each one can take its own
   * title, visibility and stickToBottom values through that type's setters.
   */
  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea4;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea6;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7;

  @NonNull
  public final com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8;

  @Bindable
  protected com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 mViewModel;

  /**
   * Keeps all twelve views and sub-bindings as final fields. A subclass must pass them in exactly
   * this parameter order.
   */
  protected AccessPointMonitorBasicPageV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayoutImageProgress1, android.widget.FrameLayout frameLayoutImageProgress2, androidx.appcompat.widget.AppCompatImageView imageViewProgress1, androidx.appcompat.widget.AppCompatImageView imageViewProgress2, androidx.appcompat.widget.LinearLayoutCompat linearLayoutDesignContainer, androidx.core.widget.NestedScrollView nestedScrollView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgress1, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewProgress2, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea4, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea6, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea7, com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding viewArea8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutImageProgress1 = frameLayoutImageProgress1;
    this.frameLayoutImageProgress2 = frameLayoutImageProgress2;
    this.imageViewProgress1 = imageViewProgress1;
    this.imageViewProgress2 = imageViewProgress2;
    this.linearLayoutDesignContainer = linearLayoutDesignContainer;
    this.nestedScrollView = nestedScrollView;
    this.textViewProgress1 = textViewProgress1;
    this.textViewProgress2 = textViewProgress2;
    this.viewArea4 = viewArea4;
    this.viewArea6 = viewArea6;
    this.viewArea7 = viewArea7;
    this.viewArea8 = viewArea8;
  }

  /**
   * The concrete subclass stores the model and decides how its changes trigger rebinding.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel);

  @Nullable
  public com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static AccessPointMonitorBasicPageV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates access_point_monitor_basic_page_v2 together with its included area layouts, using
    // the default component.
    return ViewDataBinding.<AccessPointMonitorBasicPageV2Binding>inflateInternal(inflater, R.layout.access_point_monitor_basic_page_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointMonitorBasicPageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static AccessPointMonitorBasicPageV2Binding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of access_point_monitor_basic_page_v2 for the
    // cast to succeed.
    return (AccessPointMonitorBasicPageV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_monitor_basic_page_v2);
  }
}
