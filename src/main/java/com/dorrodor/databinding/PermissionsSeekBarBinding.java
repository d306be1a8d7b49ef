/*
 * Abstract binding for the permissions_seek_bar layout. It exposes a seek bar, three level labels,
 * a level description, a title and a plain view for the bar's end. All seven are final fields
 * filled by the subclass constructor, in the order its parameter list gives. The static inflate
 * overloads and bind go through the default binding component to produce that subclass.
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
 * Binding for permissions_seek_bar: its views that the code reads.
 */
public abstract class PermissionsSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel1;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel2;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel3;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevelDescription;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  @NonNull
  public final android.view.View viewProgressBarEnd;

  /**
   * Argument order must match the subclass's slot order: seek bar in slot 1, then the three level
   * labels, the description, the title and finally the end view in slot 7.
   */
  protected PermissionsSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSeekBar seekBar, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel1, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel2, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevel3, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewLevelDescription, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle, android.view.View viewProgressBarEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.textViewLevel1 = textViewLevel1;
    this.textViewLevel2 = textViewLevel2;
    this.textViewLevel3 = textViewLevel3;
    this.textViewLevelDescription = textViewLevelDescription;
    this.textViewTitle = textViewTitle;
    this.viewProgressBarEnd = viewProgressBarEnd;
  }

  @NonNull
  public static PermissionsSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates permissions_seek_bar. Passing attachToRoot true with a null root leaves nothing to
    // attach to.
    return ViewDataBinding.<PermissionsSeekBarBinding>inflateInternal(inflater, R.layout.permissions_seek_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionsSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static PermissionsSeekBarBinding bind(@NonNull View view) {
    // Binds a view already inflated from permissions_seek_bar. A view from another layout would
    // fail the cast.
    return (PermissionsSeekBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.permissions_seek_bar);
  }
}
