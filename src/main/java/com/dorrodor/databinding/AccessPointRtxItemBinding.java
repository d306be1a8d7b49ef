/*
 * Declares the binding type for the access_point_rtx_item layout: final references to two buttons,
 * an image view and eight text views, with no bindable variables. Instances come from the static
 * inflate or bind factories. Two concrete subclasses exist, each filling these references from its
 * own mapping of the layout, so callers work against this type alone. The binding never writes to
 * these views itself; callers set texts, images and listeners on them directly.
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
 * Binding for access_point_rtx_item: its views that the code reads.
 */
public abstract class AccessPointRtxItemBinding extends ViewDataBinding {
  /**
   * Each reference is final and set once by the constructor, and stays valid for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.Button buttonAction;

  @NonNull
  public final android.widget.Button buttonHelp;

  @NonNull
  public final android.widget.ImageView imageViewPack;

  @NonNull
  public final android.widget.TextView textViewBadges;

  @NonNull
  public final android.widget.TextView textViewCommand;

  @NonNull
  public final android.widget.TextView textViewIdx;

  @NonNull
  public final android.widget.TextView textViewPosition;

  @NonNull
  public final android.widget.TextView textViewSubtitle;

  @NonNull
  public final android.widget.TextView textViewSubtype;

  @NonNull
  public final android.widget.TextView textViewTimeband;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Takes the views a subclass already located; both subclasses pass a local field count of 0
   * because nothing is observed.
   */
  protected AccessPointRtxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonAction, android.widget.Button buttonHelp, android.widget.ImageView imageViewPack, android.widget.TextView textViewBadges, android.widget.TextView textViewCommand, android.widget.TextView textViewIdx, android.widget.TextView textViewPosition, android.widget.TextView textViewSubtitle, android.widget.TextView textViewSubtype, android.widget.TextView textViewTimeband, android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonHelp = buttonHelp;
    this.imageViewPack = imageViewPack;
    this.textViewBadges = textViewBadges;
    this.textViewCommand = textViewCommand;
    this.textViewIdx = textViewIdx;
    this.textViewPosition = textViewPosition;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewSubtype = textViewSubtype;
    this.textViewTimeband = textViewTimeband;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AccessPointRtxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default binding component; the library picks the concrete subclass for
    // the inflated layout.
    return ViewDataBinding.<AccessPointRtxItemBinding>inflateInternal(inflater, R.layout.access_point_rtx_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointRtxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached and gets no parent layout params; the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static AccessPointRtxItemBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout's tree instead of inflating a new one.
    return (AccessPointRtxItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_rtx_item);
  }
}
