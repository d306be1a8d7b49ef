/*
 * Base binding for user_view. It exposes ten views of the layout as public final fields for code
 * outside the binding: the card and avatar, the labels, the permissions, the timer-profile views
 * and the separator. It also holds a UsersListViewModel.WhitelistItem slot whose setter a subclass
 * implements. inflate or bind produce a binding for this layout, after which the model can be set
 * and the fields used.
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
 * Binding for user_view: its views that the code reads and the variables that it sets.
 */
public abstract class UserViewBinding extends ViewDataBinding {
  /**
   * All ten view fields are final and set once by the constructor from the views found in the
   * layout.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat authorizedDevicesContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout linearLayoutLabels;

  @NonNull
  public final android.widget.LinearLayout linearLayoutPermissions;

  @NonNull
  public final com.dorrodor.common.view.components.RoundedTextView tagView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewName;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewTimerProfile;

  @NonNull
  public final android.widget.LinearLayout timerProfileView;

  @NonNull
  public final android.view.View viewSeparator;

  /**
   * Null until setViewModel is called; getViewModel returns it without any check.
   */
  @Bindable
  protected com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem mViewModel;

  /**
   * Three LinearLayout parameters share a type, as do the two SCTextView ones, so swapping them in
   * a call would still compile and would store the wrong view in a field.
   */
  protected UserViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat authorizedDevicesContainer, androidx.appcompat.widget.AppCompatImageView avatarImage, androidx.cardview.widget.CardView cardView, android.widget.LinearLayout linearLayoutLabels, android.widget.LinearLayout linearLayoutPermissions, com.dorrodor.common.view.components.RoundedTextView tagView, com.dorrodor.common.view.components.SCTextView textViewName, com.dorrodor.common.view.components.SCTextView textViewTimerProfile, android.widget.LinearLayout timerProfileView, android.view.View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizedDevicesContainer = authorizedDevicesContainer;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.linearLayoutLabels = linearLayoutLabels;
    this.linearLayoutPermissions = linearLayoutPermissions;
    this.tagView = tagView;
    this.textViewName = textViewName;
    this.textViewTimerProfile = textViewTimerProfile;
    this.timerProfileView = timerProfileView;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Abstract here, so the subclass decides how the model is observed and when the views refresh.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem viewModel);

  @Nullable
  public com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; with attachToRoot true, the root is
    // added to the given parent.
    return ViewDataBinding.<UserViewBinding>inflateInternal(inflater, R.layout.user_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserViewBinding bind(@NonNull View view) {
    return (UserViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_view);
  }
}
