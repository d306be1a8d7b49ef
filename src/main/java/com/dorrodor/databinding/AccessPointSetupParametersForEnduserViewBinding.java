/*
 * Declares the typed handle for the end-user parameters view. The view is an accordion with a
 * header button, an arrow image, an icon image, a label, an expandable area and a RecyclerView of
 * parameters. It carries three variables: whether the item is selected, its icon drawable and its
 * label text. Each is kept in a protected field that its getter returns and that the concrete
 * subclass updates through the abstract setters. Instances come from inflate or bind with the
 * default binding component, and callers reach the views through the public final fields.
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
 * Binding for access_point_setup_parameters_for_enduser_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParametersForEnduserViewBinding extends ViewDataBinding {
  /**
   * Set from the view tree in the constructor, like every view field below, and never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat buttonAccordion;

  @NonNull
  public final android.widget.ImageView imageViewArrow;

  @NonNull
  public final android.widget.ImageView imageViewIcon;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewParameters;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewLabel;

  /**
   * An ExpandableLayout from the cachapa expandablelayout library, which shows or hides the
   * content it wraps.
   */
  @NonNull
  public final net.cachapa.expandablelayout.ExpandableLayout viewAccordion;

  /**
   * A primitive boolean, so it starts false and cannot be null, unlike the icon and label.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setIcon supplies a drawable.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mIcon;

  /**
   * Null until setLabel is called.
   */
  @Bindable
  protected java.lang.String mLabel;

  /**
   * The views come in the order the subclass locates them, and each is stored unchanged.
   */
  protected AccessPointSetupParametersForEnduserViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat buttonAccordion, android.widget.ImageView imageViewArrow, android.widget.ImageView imageViewIcon, androidx.appcompat.widget.LinearLayoutCompat linearLayoutContent, androidx.recyclerview.widget.RecyclerView recyclerViewParameters, com.dorrodor.common.view.components.SCTextView textViewLabel, net.cachapa.expandablelayout.ExpandableLayout viewAccordion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAccordion = buttonAccordion;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutContent = linearLayoutContent;
    this.recyclerViewParameters = recyclerViewParameters;
    this.textViewLabel = textViewLabel;
    this.viewAccordion = viewAccordion;
  }

  /**
   * The subclass implements this setter. getIsSelected only returns mIsSelected as last written.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The subclass implements this setter. getIcon only returns mIcon, which may be null.
   */
  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable
  public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }

  /**
   * The subclass implements this setter. getLabel only returns mLabel, which may be null.
   */
  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return mLabel;
  }

  @NonNull
  public static AccessPointSetupParametersForEnduserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component. With a root and attachToRoot false, the view
    // stays detached but takes that root's layout parameters.
    return ViewDataBinding.<AccessPointSetupParametersForEnduserViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameters_for_enduser_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParametersForEnduserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParametersForEnduserViewBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout.
    return (AccessPointSetupParametersForEnduserViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameters_for_enduser_view);
  }
}
