/*
 * Declares the typed view holder for the pair_user_fragment layout. It exposes twelve views, from
 * the pair button and email list to a loader view, as final fields and keeps an optional
 * PairUserViewModel for the subclass to observe. The static inflate and bind methods resolve a
 * binding component, defaulting to DataBindingUtil's, and hand this layout resource to the base
 * class, which builds the subclass instance.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.R;
import com.dorrodor.common.view.components.FlatButton;
import com.dorrodor.common.view.components.HeaderAndEditTextView;
import com.dorrodor.common.view.components.HeaderAndSpinnerView;
import com.dorrodor.common.view.components.RaisedButton;
import com.dorrodor.common.view.components.SCTextView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.users.viewmodel.PairUserViewModel;

public abstract class PairUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FlatButton buttonAdd;

  @NonNull
  public final RaisedButton buttonPair;

  @NonNull
  public final HeaderAndEditTextView editTextEmail;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEndOperation;

  @NonNull
  public final LinearLayout layoutPair;

  @NonNull
  public final RecyclerView recyclerViewEmails;

  /**
   * The scroll view is the container for the pairing content.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HeaderAndSpinnerView spinnerUserTypes;

  @NonNull
  public final SCTextView textViewMessage;

  @NonNull
  public final SCTextViewNoLineSpacing textViewMessagePair;

  /**
   * Typed as a plain View because the layout gives it no more specific class.
   */
  @NonNull
  public final View viewLoader;

  /**
   * Bindable so it can be set by variable id; the subclass setter also subscribes to its changes.
   */
  @Bindable
  protected PairUserViewModel mViewModel;

  /**
   * Stores the views in the order the subclass resolved them; the argument order must match that
   * subclass's casts.
   */
  protected PairUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlatButton buttonAdd, RaisedButton buttonPair, HeaderAndEditTextView editTextEmail,
      LinearLayout layoutEmail, LinearLayout layoutEndOperation, LinearLayout layoutPair,
      RecyclerView recyclerViewEmails, ScrollView scrollView, HeaderAndSpinnerView spinnerUserTypes,
      SCTextView textViewMessage, SCTextViewNoLineSpacing textViewMessagePair, View viewLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.buttonPair = buttonPair;
    this.editTextEmail = editTextEmail;
    this.layoutEmail = layoutEmail;
    this.layoutEndOperation = layoutEndOperation;
    this.layoutPair = layoutPair;
    this.recyclerViewEmails = recyclerViewEmails;
    this.scrollView = scrollView;
    this.spinnerUserTypes = spinnerUserTypes;
    this.textViewMessage = textViewMessage;
    this.textViewMessagePair = textViewMessagePair;
    this.viewLoader = viewLoader;
  }

  /**
   * The implementation registers the model for change events and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PairUserViewModel viewModel);

  @Nullable
  public PairUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PairUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates this layout into root, attached only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.pair_user_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PairUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so layout params from a container are not applied and the caller attaches the
    // view.
    return inflateInternal(inflater, R.layout.pair_user_fragment, null, false, bindingComponent);
  }

  public static PairUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairUserFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Relies on the view being the root of a pair_user_fragment layout for the cast to hold.
    return (PairUserFragmentBinding)bind(bindingComponent, view, R.layout.pair_user_fragment);
  }
}
