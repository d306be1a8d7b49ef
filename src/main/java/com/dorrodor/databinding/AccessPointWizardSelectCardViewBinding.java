/*
 * Exposes the select_list recycler view of the access_point_wizard_select_card_view layout and
 * holds an AccessPointSelectWizardCardViewModel. Instances come from inflate or bind, using the
 * default data binding component. setViewModel is implemented by a subclass that writes
 * mViewModel, which getViewModel returns.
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
 * Binding for access_point_wizard_select_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointWizardSelectCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectList;

  /**
   * Null until setViewModel is called; it is protected so the subclass setter can write it.
   */
  @Bindable
  protected com.dorrodor.installer.wizard.viewModel.AccessPointSelectWizardCardViewModel mViewModel;

  /**
   * selectList is found by the caller before this runs, so the field is non-null from construction
   * on.
   */
  protected AccessPointWizardSelectCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView selectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectList = selectList;
  }

  public abstract void setViewModel(@Nullable com.dorrodor.installer.wizard.viewModel.AccessPointSelectWizardCardViewModel viewModel);

  @Nullable
  public com.dorrodor.installer.wizard.viewModel.AccessPointSelectWizardCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccessPointWizardSelectCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and wraps it in the matching binding. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AccessPointWizardSelectCardViewBinding>inflateInternal(inflater, R.layout.access_point_wizard_select_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointWizardSelectCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AccessPointWizardSelectCardViewBinding bind(@NonNull View view) {
    return (AccessPointWizardSelectCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_wizard_select_card_view);
  }
}
