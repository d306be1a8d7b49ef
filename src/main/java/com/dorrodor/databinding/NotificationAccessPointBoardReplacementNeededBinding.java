/*
 * Declares the base binding for the board replacement notification layout. It exposes the
 * replace-board RaisedButton and keeps the AccessPointDetailsViewModel variable that decides
 * whether the notification shows. The generated subclass supplies the button from the mapped view
 * tree and implements setViewModel. Callers create the binding with the inflate overloads, which
 * go through inflateInternal with the default DataBindingComponent, or wrap an inflated view with
 * bind.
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
 * Binding for notification_access_point_board_replacement_needed: its views that the code reads and the variables that it sets.
 */
public abstract class NotificationAccessPointBoardReplacementNeededBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views; callers read it directly to reach the
   * button.
   */
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReplaceBoard;

  /**
   * The subclass's executeBindings reads this to set the root's visibility; while it is null the
   * notification stays hidden.
   */
  @Bindable
  protected com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel mViewModel;

  protected NotificationAccessPointBoardReplacementNeededBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonReplaceBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReplaceBoard = buttonReplaceBoard;
  }

  /**
   * The Impl subclass registers the view model as observable field 0 before storing it, so changes
   * it reports later cause a rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel viewModel);

  @Nullable
  public com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id picks the generated binding that inflateInternal builds around the new views.
    return ViewDataBinding.<NotificationAccessPointBoardReplacementNeededBinding>inflateInternal(inflater, R.layout.notification_access_point_board_replacement_needed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAccessPointBoardReplacementNeededBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  public static NotificationAccessPointBoardReplacementNeededBinding bind(@NonNull View view) {
    // Gets the binding for an existing view through the default component and casts it to this
    // type.
    return (NotificationAccessPointBoardReplacementNeededBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_access_point_board_replacement_needed);
  }
}
