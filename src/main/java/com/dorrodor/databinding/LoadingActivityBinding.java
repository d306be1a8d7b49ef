/*
 * Gives typed access to six views of the loading_activity layout and holds one bindable loading
 * view model. The static inflate and bind methods pass the layout id and the default binding
 * component to the data binding library. The library returns a LoadingActivityBinding whose
 * constructor receives the views in a fixed order. The view model is written only through the
 * abstract setter that a subclass implements, and getLoadingViewModel reads that stored value
 * back.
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
 * Binding for loading_activity: its views that the code reads and the variables that it sets.
 */
public abstract class LoadingActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonOk;

  @NonNull
  public final com.dorrodor.common.view.components.FlatButton buttonResend;

  @NonNull
  public final com.dorrodor.common.view.components.DoubleReColorImageView imageViewResult;

  @NonNull
  public final android.view.View loaderView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewDescription;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextView textViewMessage;

  /**
   * Starts null and nothing in this class writes it, so getLoadingViewModel returns null until a
   * subclass's setLoadingViewModel stores a model.
   */
  @Bindable
  protected com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel mLoadingViewModel;

  /**
   * Each view argument is stored once in its final field, in the order the caller passes them.
   * _localFieldCount tells the base class how many observable slots it must track for this
   * binding.
   */
  protected LoadingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonOk, com.dorrodor.common.view.components.FlatButton buttonResend, com.dorrodor.common.view.components.DoubleReColorImageView imageViewResult, android.view.View loaderView, com.dorrodor.common.view.components.SCTextView textViewDescription, com.dorrodor.common.view.components.SCTextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.buttonResend = buttonResend;
    this.imageViewResult = imageViewResult;
    this.loaderView = loaderView;
    this.textViewDescription = textViewDescription;
    this.textViewMessage = textViewMessage;
  }

  public abstract void setLoadingViewModel(@Nullable com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel loadingViewModel);

  @Nullable
  public com.dorrodor.common.view.SCLoadingActivity.SCLoadingActivityViewModel getLoadingViewModel() {
    return mLoadingViewModel;
  }

  /**
   * Inflates loading_activity with the given parent. When attachToRoot is false the parent only
   * supplies layout parameters, and the returned binding's root is the inflated view.
   */
  @NonNull
  public static LoadingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LoadingActivityBinding>inflateInternal(inflater, R.layout.loading_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the view comes back detached and without
   * parent layout parameters.
   */
  @NonNull
  public static LoadingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from loading_activity. The cast relies on the library returning
   * a LoadingActivityBinding for that layout id.
   */
  public static LoadingActivityBinding bind(@NonNull View view) {
    return (LoadingActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_activity);
  }
}
