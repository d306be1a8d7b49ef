/*
 * Declares the handle for add_installer_fragment_from_enduser, which exposes fifteen views found
 * by id and holds a users-side AddInstallerViewModel. Those views are buttons, an email field, an
 * empty-state view, four LinearLayout containers, a recycler view, a seek bar, a swipe-refresh
 * layout and four text views. The subclass fills the fields from the mapped tree and stores the
 * model through setViewModel, and the getter returns it. The static inflate and bind methods build
 * the concrete binding through the default DataBindingComponent.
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
 * Binding for add_installer_fragment_from_enduser: its views that the code reads and the variables that it sets.
 */
public abstract class AddInstallerFragmentFromEnduserBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor, so holders of the binding
   * read views directly with no lookup by id.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonPair;

  @NonNull
  public final com.dorrodor.common.view.components.FlatButton buttonSearch;

  @NonNull
  public final com.dorrodor.common.view.components.HeaderAndEditTextView editTextEmail;

  @NonNull
  public final com.dorrodor.common.view.components.EmptyCollectionView emptyCollection;

  /**
   * The four LinearLayouts are exposed only as fields, and this binding writes nothing to them;
   * code holding the binding drives their state.
   */
  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  @NonNull
  public final android.widget.LinearLayout layoutLoader;

  @NonNull
  public final android.widget.LinearLayout layoutSearch;

  @NonNull
  public final android.widget.LinearLayout layoutSuccess;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewConfirmInfo1;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewConfirmInfo2;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSentInfo1;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSentInfo2;

  /**
   * The type is the AddInstallerViewModel under users.viewmodel, not the organization-side class
   * with the same simple name used by add_installer_fragment.
   */
  @Bindable
  protected com.dorrodor.users.viewmodel.AddInstallerViewModel mViewModel;

  /**
   * Parameters arrive in the order of slots 1 to 15 of the mapped array, so reordering them needs
   * the same change in the implementation's cast list.
   */
  protected AddInstallerFragmentFromEnduserBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonPair, com.dorrodor.common.view.components.FlatButton buttonSearch, com.dorrodor.common.view.components.HeaderAndEditTextView editTextEmail, com.dorrodor.common.view.components.EmptyCollectionView emptyCollection, android.widget.LinearLayout layoutConfirm, android.widget.LinearLayout layoutLoader, android.widget.LinearLayout layoutSearch, android.widget.LinearLayout layoutSuccess, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatSeekBar seekBar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewConfirmInfo1, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewConfirmInfo2, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSentInfo1, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewSentInfo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPair = buttonPair;
    this.buttonSearch = buttonSearch;
    this.editTextEmail = editTextEmail;
    this.emptyCollection = emptyCollection;
    this.layoutConfirm = layoutConfirm;
    this.layoutLoader = layoutLoader;
    this.layoutSearch = layoutSearch;
    this.layoutSuccess = layoutSuccess;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewConfirmInfo1 = textViewConfirmInfo1;
    this.textViewConfirmInfo2 = textViewConfirmInfo2;
    this.textViewSentInfo1 = textViewSentInfo1;
    this.textViewSentInfo2 = textViewSentInfo2;
  }

  /**
   * Implementations register the model for change tracking and request a rebind, not only assign
   * the field.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.users.viewmodel.AddInstallerViewModel viewModel);

  @Nullable
  public com.dorrodor.users.viewmodel.AddInstallerViewModel getViewModel() {
    // The value is null until setViewModel runs, and after it is given null.
    return mViewModel;
  }

  @NonNull
  public static AddInstallerFragmentFromEnduserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root, and the binding comes back either
    // way.
    return ViewDataBinding.<AddInstallerFragmentFromEnduserBinding>inflateInternal(inflater, R.layout.add_installer_fragment_from_enduser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddInstallerFragmentFromEnduserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved, and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static AddInstallerFragmentFromEnduserBinding bind(@NonNull View view) {
    // Only a view inflated from this layout fits, because the layout id selects the binding class.
    return (AddInstallerFragmentFromEnduserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_installer_fragment_from_enduser);
  }
}
