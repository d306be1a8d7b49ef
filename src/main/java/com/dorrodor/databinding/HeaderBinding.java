/*
 * Gives typed access to seven id-bearing views of the header layout: an expand button, two
 * containers, a label and a "new" label, a help badge and an underline. The layout has no
 * variables, so holders only read these fields. Instances come from inflate, which inflates the
 * header layout resource, or from bind on an existing view, both with the default binding
 * component.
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
 * Binding for header: its views that the code reads.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonExpand;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.view.View helpBadge;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing label;

  @NonNull
  public final android.widget.LinearLayout labelContainer;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing labelNew;

  @NonNull
  public final android.view.View viewUnderline;

  /**
   * The subclass supplies the views in its slot order; container and labelContainer share the type
   * LinearLayout, and label and labelNew share a type, so swapping them would compile but bind the
   * wrong views.
   */
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonExpand, android.widget.LinearLayout container, android.view.View helpBadge, com.dorrodor.common.view.components.SCTextViewNoLineSpacing label, android.widget.LinearLayout labelContainer, com.dorrodor.common.view.components.SCTextViewNoLineSpacing labelNew, android.view.View viewUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpand = buttonExpand;
    this.container = container;
    this.helpBadge = helpBadge;
    this.label = label;
    this.labelContainer = labelContainer;
    this.labelNew = labelNew;
    this.viewUnderline = viewUnderline;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static HeaderBinding bind(@NonNull View view) {
    return (HeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header);
  }
}
