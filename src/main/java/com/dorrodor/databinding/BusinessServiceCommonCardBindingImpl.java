/*
 * Fills a business service card from a BusinessServiceCommonCardViewModel. It sets the title and
 * description, the visibility of the read-more button and the counter row, two counter badges, and
 * a status label with its colour and visibility. setViewModel and the model's change events both
 * set flag 0x1L and request a rebind. executeBindings then clears the flags and, if a model is
 * present, writes every view in one pass whichever bits were set. Each count and tag pair goes
 * through bindCounter, which hides them when the counter is not visible and reads labels,
 * background and colours only when it is.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class BusinessServiceCommonCardBindingImpl extends BusinessServiceCommonCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the views the parent exposes; slots 5 to 11 hold the views kept privately
    // here and have no entries in this table.
    sViewsWithIds.put(R.id.button_read_more, 1);
    sViewsWithIds.put(R.id.child_layout, 2);
    sViewsWithIds.put(R.id.description_business_service_common_card, 3);
    sViewsWithIds.put(R.id.logo_image, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView title;
  @NonNull
  private final android.widget.LinearLayout counters;
  @NonNull
  private final android.widget.TextView firstCount;
  @NonNull
  private final android.widget.TextView firstTag;
  @NonNull
  private final android.widget.TextView secondCount;
  @NonNull
  private final android.widget.TextView secondTag;
  @NonNull
  private final android.widget.TextView status;

  public BusinessServiceCommonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: 0 is the root, 1 to 4 the public views, and 5 to 11 the title, counter row,
    // two count and tag pairs, and status.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private BusinessServiceCommonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the view model, under local id 0.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title = (android.widget.TextView) bindings[5];
    this.title.setTag(null);
    this.counters = (android.widget.LinearLayout) bindings[6];
    this.counters.setTag(null);
    this.firstCount = (android.widget.TextView) bindings[7];
    this.firstCount.setTag(null);
    this.firstTag = (android.widget.TextView) bindings[8];
    this.firstTag.setTag(null);
    this.secondCount = (android.widget.TextView) bindings[9];
    this.secondCount.setTag(null);
    this.secondTag = (android.widget.TextView) bindings[10];
    this.secondTag.setTag(null);
    this.status = (android.widget.TextView) bindings[11];
    this.status.setTag(null);
    // After the private views have had their plain tags cleared, setRootTag links root to this
    // binding so bind can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-invalidate bit; this schedules a pass, but the views only change once a
      // model is present.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 831, the id that setViewModel also announces; for any other id the
    // return value is false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel ViewModel) {
    // Registering before storing routes the model's change events to onFieldChange; null clears
    // the registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the binding hear about the new model, then a rebind is scheduled to apply it.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local id 0, the view model, is observed, so any other id yields false and no
        // rebind.
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Every property change on the model, whatever fieldId it carries, sets the model bit; returning
   * true lets the base class schedule a rebind.
   */
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock, so a request made during the pass raises
    // the flag again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel viewModel = mViewModel;
    // A null model leaves every view as it was; because the flags are already cleared, a later
    // setViewModel is what triggers the fill.
    if (viewModel != null) {
      // The root view's Context is handed to the model getters that take one, for the status label
      // and the counter labels, colours and background.
      android.content.Context context = getRoot().getContext();
      this.title.setText(viewModel.getTitle());
      this.descriptionBusinessServiceCommonCard.setText(viewModel.getDescription());
      // GONE rather than INVISIBLE, so a hidden view takes no space in the card.
      this.buttonReadMore.setVisibility(viewModel.isReadMoreVisible() ? View.VISIBLE : View.GONE);
      this.counters.setVisibility(viewModel.isConteinrBadgeVisible() ? View.VISIBLE : View.GONE);
      bindCounter(viewModel.getFirstCounterViewModel(), this.firstCount, this.firstTag, context);
      bindCounter(viewModel.getSecondCounterViewModel(), this.secondCount, this.secondTag, context);
      this.status.setText(viewModel.getStatusLabel(context));
      // The value returned by get() on the status colour holder is passed in as the text colour.
      this.status.setTextColor(viewModel.getStatusColor().get());
      // getStatusVisibility is passed straight to setVisibility, so it must return one of View's
      // visibility values.
      this.status.setVisibility(viewModel.getStatusVisibility());
    }
  }

  /**
   * Shared by both counters, and counter must be non-null. The tag shows only when the counter and
   * its tag flag are both true: with isVisible true and isTagVisible false, the count is VISIBLE
   * and the tag GONE; with isVisible false, both are GONE whatever the tag flag says.
   */
  private static void bindCounter(com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel.CounterViewModel counter,
      android.widget.TextView count, android.widget.TextView tag, android.content.Context context) {
    count.setVisibility(counter.isVisible() ? View.VISIBLE : View.GONE);
    tag.setVisibility(counter.isVisible() && counter.isTagVisible() ? View.VISIBLE : View.GONE);
    // A hidden counter has no background or colour to read
    if (counter.isVisible()) {
      // The tag label and colour are still written when only the tag is hidden, so they are ready
      // if it is shown later.
      count.setText(counter.getCountLabel());
      count.setBackground(counter.getBackgroundDrawable(context));
      tag.setText(counter.getTagLabel(context));
      tag.setTextColor(counter.getTagLabelColor(context));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
