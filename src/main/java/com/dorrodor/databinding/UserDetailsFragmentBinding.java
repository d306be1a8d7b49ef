/*
 * Declares typed, public handles to the views of the user details fragment layout and a slot for
 * its UserDetailViewModel, plus static ways to get an instance. inflate creates the layout and the
 * binding together, while bind attaches to an already inflated view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand the work
 * to ViewDataBinding. The constructor sets each view handle once from arguments a subclass
 * supplies. setViewModel is left abstract, and getViewModel returns whatever that subclass stored
 * in mViewModel.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.common.view.components.HeaderAndAutoCompleted;
import com.dorrodor.common.view.components.HeaderAndButtonView;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.users.view.PermissionsSeekBarView;
import com.dorrodor.users.viewmodel.UserDetailViewModel;

public abstract class UserDetailsFragmentBinding extends ViewDataBinding {
  /**
   * The only AppCompatImageView handle; the two icon-named fields further down are plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Most button-named handles here are RaisedButton, but two of them below are other component
   * types.
   */
  @NonNull
  public final RaisedButton buttonBecomeInstallerManager;

  @NonNull
  public final RaisedButton buttonChangeOwner;

  @NonNull
  public final RaisedButton buttonDelete;

  @NonNull
  public final RaisedButton buttonDeleteEu;

  @NonNull
  public final RaisedButton buttonDeleteInstallerManager;

  @NonNull
  public final RaisedButton buttonDeleteMe;

  @NonNull
  public final RaisedButton buttonDeleteOrganization;

  @NonNull
  public final RaisedButton buttonDeleteOrganizationManager;

  @NonNull
  public final RaisedButton buttonForfeitInstallerManager;

  @NonNull
  public final RaisedButton buttonManageDevices;

  /**
   * Typed as HeaderAndButtonView despite its name, so code that treats it as a RaisedButton will
   * not compile.
   */
  @NonNull
  public final HeaderAndButtonView buttonOrganizationInstallers;

  @NonNull
  public final RaisedButton buttonSync;

  /**
   * Typed as HeaderAndAutoCompleted rather than as a button, although
   * buttonTimerProfilesViewDetails next to it is a RaisedButton.
   */
  @NonNull
  public final HeaderAndAutoCompleted buttonTimerProfiles;

  @NonNull
  public final RaisedButton buttonTimerProfilesViewDetails;

  @NonNull
  public final CardView cardViewAccessRight;

  @NonNull
  public final ImageView imageViewIconManager;

  @NonNull
  public final ImageView imageViewIconManagerBg;

  @NonNull
  public final ScrollView layoutContainer;

  /**
   * Both seek-bar handles share the PermissionsSeekBarView type, so swapping them still compiles.
   */
  @NonNull
  public final PermissionsSeekBarView permissionsSeekBarEndUser;

  @NonNull
  public final PermissionsSeekBarView permissionsSeekBarInstaller;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorTimerProfiles;

  /**
   * The text handles from here on use SCTextViewNoLineSpacing; textViewTitle is the one text field
   * typed as SCTextView.
   */
  @NonNull
  public final SCTextViewNoLineSpacing textChangeOwner;

  @NonNull
  public final SCTextViewNoLineSpacing textViewBecomeInstallerManager;

  @NonNull
  public final SCTextViewNoLineSpacing textViewDelete;

  @NonNull
  public final SCTextViewNoLineSpacing textViewDeleteEu;

  @NonNull
  public final SCTextViewNoLineSpacing textViewDeleteManager;

  @NonNull
  public final SCTextViewNoLineSpacing textViewForfeitInstallerManager;

  @NonNull
  public final SCTextViewNoLineSpacing textViewManageDevices;

  @NonNull
  public final SCTextViewNoLineSpacing textViewRemoveMe;

  @NonNull
  public final SCTextViewNoLineSpacing textViewRemoveOrganization;

  @NonNull
  public final SCTextViewNoLineSpacing textViewRemoveOrganizationManager;

  @NonNull
  public final SCTextViewNoLineSpacing textViewSync;

  @NonNull
  public final SCTextView textViewTitle;

  @NonNull
  public final SCTextViewNoLineSpacing titleTimerProfiles;

  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected UserDetailViewModel mViewModel;

  /**
   * A subclass must pass each view in exactly this parameter order. Many neighbours share a type,
   * as in the runs of RaisedButton and SCTextViewNoLineSpacing, so a swap compiles yet wires the
   * wrong view to a field.
   */
  protected UserDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, RaisedButton buttonBecomeInstallerManager,
      RaisedButton buttonChangeOwner, RaisedButton buttonDelete, RaisedButton buttonDeleteEu,
      RaisedButton buttonDeleteInstallerManager, RaisedButton buttonDeleteMe,
      RaisedButton buttonDeleteOrganization, RaisedButton buttonDeleteOrganizationManager,
      RaisedButton buttonForfeitInstallerManager, RaisedButton buttonManageDevices,
      HeaderAndButtonView buttonOrganizationInstallers, RaisedButton buttonSync,
      HeaderAndAutoCompleted buttonTimerProfiles, RaisedButton buttonTimerProfilesViewDetails,
      CardView cardViewAccessRight, ImageView imageViewIconManager, ImageView imageViewIconManagerBg,
      ScrollView layoutContainer, PermissionsSeekBarView permissionsSeekBarEndUser,
      PermissionsSeekBarView permissionsSeekBarInstaller, View separatorTimerProfiles,
      SCTextViewNoLineSpacing textChangeOwner, SCTextViewNoLineSpacing textViewBecomeInstallerManager,
      SCTextViewNoLineSpacing textViewDelete, SCTextViewNoLineSpacing textViewDeleteEu,
      SCTextViewNoLineSpacing textViewDeleteManager,
      SCTextViewNoLineSpacing textViewForfeitInstallerManager,
      SCTextViewNoLineSpacing textViewManageDevices, SCTextViewNoLineSpacing textViewRemoveMe,
      SCTextViewNoLineSpacing textViewRemoveOrganization,
      SCTextViewNoLineSpacing textViewRemoveOrganizationManager, SCTextViewNoLineSpacing textViewSync,
      SCTextView textViewTitle, SCTextViewNoLineSpacing titleTimerProfiles) {
    // _localFieldCount sets how many observed objects the subclass tracks in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.buttonBecomeInstallerManager = buttonBecomeInstallerManager;
    this.buttonChangeOwner = buttonChangeOwner;
    this.buttonDelete = buttonDelete;
    this.buttonDeleteEu = buttonDeleteEu;
    this.buttonDeleteInstallerManager = buttonDeleteInstallerManager;
    this.buttonDeleteMe = buttonDeleteMe;
    this.buttonDeleteOrganization = buttonDeleteOrganization;
    this.buttonDeleteOrganizationManager = buttonDeleteOrganizationManager;
    this.buttonForfeitInstallerManager = buttonForfeitInstallerManager;
    this.buttonManageDevices = buttonManageDevices;
    this.buttonOrganizationInstallers = buttonOrganizationInstallers;
    this.buttonSync = buttonSync;
    this.buttonTimerProfiles = buttonTimerProfiles;
    this.buttonTimerProfilesViewDetails = buttonTimerProfilesViewDetails;
    this.cardViewAccessRight = cardViewAccessRight;
    this.imageViewIconManager = imageViewIconManager;
    this.imageViewIconManagerBg = imageViewIconManagerBg;
    this.layoutContainer = layoutContainer;
    this.permissionsSeekBarEndUser = permissionsSeekBarEndUser;
    this.permissionsSeekBarInstaller = permissionsSeekBarInstaller;
    this.separatorTimerProfiles = separatorTimerProfiles;
    this.textChangeOwner = textChangeOwner;
    this.textViewBecomeInstallerManager = textViewBecomeInstallerManager;
    this.textViewDelete = textViewDelete;
    this.textViewDeleteEu = textViewDeleteEu;
    this.textViewDeleteManager = textViewDeleteManager;
    this.textViewForfeitInstallerManager = textViewForfeitInstallerManager;
    this.textViewManageDevices = textViewManageDevices;
    this.textViewRemoveMe = textViewRemoveMe;
    this.textViewRemoveOrganization = textViewRemoveOrganization;
    this.textViewRemoveOrganizationManager = textViewRemoveOrganizationManager;
    this.textViewSync = textViewSync;
    this.textViewTitle = textViewTitle;
    this.titleTimerProfiles = titleTimerProfiles;
  }

  /**
   * The subclass decides whether setting the model registers listeners or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

  /**
   * Returns the last stored model, or null if none was set.
   */
  @Nullable
  public UserDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, which the component overload accepts because its
    // parameter is @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new view its layout parameters, and when attachToRoot is true it also becomes
    // its parent.
    return ViewDataBinding.<UserDetailsFragmentBinding>inflateInternal(inflater, R.layout.user_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<UserDetailsFragmentBinding>inflateInternal(inflater, R.layout.user_details_fragment, null, false, component);
  }

  public static UserDetailsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to a user_details_fragment layout.
    return (UserDetailsFragmentBinding)bind(component, view, R.layout.user_details_fragment);
  }
}
