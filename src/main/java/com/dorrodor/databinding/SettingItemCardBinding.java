/*
 * Exposes the icon ImageView and the title TextView of setting_item_card as final fields, set once
 * by the constructor. The static inflate and bind methods get an instance through the data binding
 * runtime and its default component.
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
 * Binding for setting_item_card: its views that the code reads.
 */
public abstract class SettingItemCardBinding extends ViewDataBinding {
  /**
   * The binding never writes to these views, so callers set the icon and the title themselves.
   */
  @NonNull
  public final android.widget.ImageView imageViewIcon;

  @NonNull
  public final android.widget.TextView textViewTitle;

  protected SettingItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewIcon, android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot false, the root stays unattached and root only supplies layout parameters.
   */
  @NonNull
  public static SettingItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SettingItemCardBinding>inflateInternal(inflater, R.layout.setting_item_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static SettingItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of setting_item_card, because the cast is unchecked.
   */
  public static SettingItemCardBinding bind(@NonNull View view) {
    return (SettingItemCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.setting_item_card);
  }
}
