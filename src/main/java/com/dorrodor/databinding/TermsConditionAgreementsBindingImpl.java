/*
 * Pushes the state of a TermsConditionAgreementViewModel into five agreement check boxes and the
 * accept button. setViewModel registers the model in observer slot 0, so a new model and any
 * change the model reports both set the single dirty bit and request a rebind. executeBindings
 * then reads every title, value and listener from the model and reapplies all of them, because one
 * bit covers the whole model. With no model set, it leaves the views as they are.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class TermsConditionAgreementsBindingImpl extends TermsConditionAgreementsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids found by mapBindings fill slots 1 to 3 of the bindings array; slot 0 is the root and
    // slots 4 to 8 hold the check boxes, which makes the 9 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accept_btn, 1);
    sViewsWithIds.put(R.id.frame_legal_container, 2);
    sViewsWithIds.put(R.id.text_view_title_agreement, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // the agreement boxes: terms, privacy policy, necessary data (required), useful data, marketing
  @NonNull
  private final android.widget.CheckBox[] checkBoxes = new android.widget.CheckBox[5];

  public TermsConditionAgreementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TermsConditionAgreementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observer slot, used by updateRegistration(0, ...) in
    // setViewModel.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    for (int i = 0; i < 5; i++) {
      // The slot order must match the order of the titles, values and listeners arrays in
      // executeBindings, since index i pairs box i with entry i.
      checkBoxes[i] = (android.widget.CheckBox) bindings[4 + i];
      checkBoxes[i].setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    if (831 == variableId) {
      setViewModel((com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel ViewModel) {
    // Moves the observer from the previous model to this one, so notifications from a replaced
    // model no longer reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // any change of the view model (it raises notifyChange) re-reads it all
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel viewModel = mViewModel;
    // The dirty bits were already cleared above, so nothing is applied until a later setViewModel
    // call supplies a model.
    if (viewModel == null) return;
    android.content.Context context = getRoot().getContext();
    CharSequence[] titles = { viewModel.getTermsAndConditionTitle(context), viewModel.getPrivacyPolicyTitle(context),
        viewModel.getNecessaryDataTitle(context), viewModel.getUsefulDataTitle(context), viewModel.getMarketingDataTitle(context) };
    boolean[] values = { viewModel.getTermsConditionsValue(), viewModel.getPrivacyPolicyValue(),
        viewModel.getNecessaryDataPPValue(), viewModel.getUsefulDataPPValue(), viewModel.getCommercialDataPPValue() };
    android.widget.CompoundButton.OnCheckedChangeListener[] listeners = { viewModel.getTermsConditionsListener(),
        viewModel.getPrivacyPolicyListener(), viewModel.getNecessaryDataPPListener(), viewModel.getUsefulDataPPListener(),
        viewModel.getCommercialDataListener() };
    for (int i = 0; i < 5; i++) {
      checkBoxes[i].setText(titles[i]);
      // Changes the box only when its value differs; that change reaches the listener attached in
      // the previous pass, because the new listener is set on the next line.
      if (checkBoxes[i].isChecked() != values[i]) checkBoxes[i].setChecked(values[i]);
      checkBoxes[i].setOnCheckedChangeListener(listeners[i]);
      // Only indexes 0 to 2 follow the required-field flags; boxes 3 and 4 keep whatever enabled
      // and visible state they already have.
      if (i < 3) checkBoxes[i].setEnabled(viewModel.isRequiredFiledEnabled());
      if (i < 3) checkBoxes[i].setVisibility(viewModel.isRequiredFiledVisible() ? View.VISIBLE : View.GONE);
    }
    this.acceptBtn.setEnabled(viewModel.isContinueButtonEnable());
    this.acceptBtn.setVisibility(viewModel.isAcceptButtonVisible() ? View.VISIBLE : View.GONE);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
  flag mapping end*/
  //end
}
