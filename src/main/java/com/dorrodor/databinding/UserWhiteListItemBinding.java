/*
 * Holds typed references to the views of the user_white_list_item layout and to the
 * WhitelistUserItemViewModel they show, plus static factories that either inflate that layout or
 * bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.user_white_list_item, so the binding library decides which concrete object is
 * returned. Callers supply the model through setViewModel, which a subclass implements;
 * getViewModel only reads back the field that setter stores.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrodor.R;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.ReColorImageView;
import com.dorrodor.common.view.components.RoundedTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.users.viewmodel.WhitelistUserItemViewModel;

public abstract class UserWhiteListItemBinding extends ViewDataBinding {
  @NonNull
  public final ReColorImageView avatarImage;

  @NonNull
  public final RaisedButton buttonAssign;

  @NonNull
  public final RaisedButton buttonAuthorize;

  @NonNull
  public final FloatingActionButton buttonDelete;

  @NonNull
  public final RaisedButton buttonRemove;

  @NonNull
  public final RaisedButton buttonRenew;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SCTextViewNoLineSpacing labelDescription;

  @NonNull
  public final LinearLayoutCompat linearLayoutButtons;

  @NonNull
  public final LinearLayoutCompat linearLayoutMobile;

  @NonNull
  public final SCTextViewNoLineSpacing mobileName;

  @NonNull
  public final SCTextViewNoLineSpacing substatusLabel;

  @NonNull
  public final RoundedTextView tagView;

  /**
   * Written only by the subclass's setViewModel, so it stays null until a model is given and
   * getViewModel can return null.
   */
  @Bindable
  protected WhitelistUserItemViewModel mViewModel;

  /**
   * Receives views the subclass has already located; each view field is final and assigned once
   * here, so the set of views is fixed for the binding's lifetime.
   */
  protected UserWhiteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReColorImageView avatarImage, RaisedButton buttonAssign, RaisedButton buttonAuthorize,
      FloatingActionButton buttonDelete, RaisedButton buttonRemove, RaisedButton buttonRenew,
      CardView cardView, SCTextViewNoLineSpacing labelDescription,
      LinearLayoutCompat linearLayoutButtons, LinearLayoutCompat linearLayoutMobile,
      SCTextViewNoLineSpacing mobileName, SCTextViewNoLineSpacing substatusLabel,
      RoundedTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.buttonAssign = buttonAssign;
    this.buttonAuthorize = buttonAuthorize;
    this.buttonDelete = buttonDelete;
    this.buttonRemove = buttonRemove;
    this.buttonRenew = buttonRenew;
    this.cardView = cardView;
    this.labelDescription = labelDescription;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutMobile = linearLayoutMobile;
    this.mobileName = mobileName;
    this.substatusLabel = substatusLabel;
    this.tagView = tagView;
  }

  /**
   * The subclass stores the model in mViewModel and schedules the views to refresh; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable WhitelistUserItemViewModel viewModel);

  @Nullable
  public WhitelistUserItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static UserWhiteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserWhiteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UserWhiteListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_white_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from one and is attached
   * nowhere.
   */
  @NonNull
  public static UserWhiteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserWhiteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserWhiteListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_white_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from user_white_list_item instead of inflating a new one.
   */
  public static UserWhiteListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserWhiteListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_white_list_item, because that layout id
    // decides which binding class is built.
    return (UserWhiteListItemBinding)bind(component, view, R.layout.user_white_list_item);
  }
}
