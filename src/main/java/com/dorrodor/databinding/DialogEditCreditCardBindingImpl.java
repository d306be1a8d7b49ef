/*
 * Binds an edit-credit-card view model to a dialog with two fields: a switch that shows and
 * changes the "make default" choice, and a text field that shows and changes the nickname. Setting
 * the view model, or a change that the model reports, marks bits in mDirtyFlags and requests a
 * rebind. executeBindings later uses those bits and pushes only the affected values into the
 * views. User input goes the other way, through the two callback objects into the handler methods,
 * which call back into the current view model.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogEditCreditCardBindingImpl extends DialogEditCreditCardBinding implements com.dorrodor.generated.callback.HeaderAndSwitchListener.Listener, com.dorrodor.generated.callback.HeaderListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // callbacks
    @Nullable
    private final com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener mMakeDefaultSwitchCallback;
    @Nullable
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mNicknameFieldCallback;

    public DialogEditCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array, which the private
        // constructor unpacks: index 0 is the root layout, 1 the switch view and 2 the nickname
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogEditCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observed-object slot, slot 0, which setViewModel and
        // onFieldChange use for the view model.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[1]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
            );
        this.makeDefaultSwitch.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameField.setTag(null);
        setRootTag(root);
        // listeners
        mMakeDefaultSwitchCallback = new com.dorrodor.generated.callback.HeaderAndSwitchListener(this, 1);
        mNicknameFieldCallback = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough for a full refresh, because executeBindings tests
                // 0x7 and 0x5 and 0x4 matches both: both values are read and both listeners are
                // attached.
                mDirtyFlags = 0x4L;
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
        // Only id 831 is handled here. Any other id leaves the view model unchanged and returns
        // false, so the caller can tell the variable was not applied.
        if (831 == variableId) {
            setViewModel((com.dorrodor.settings.viewmodel.EditCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.settings.viewmodel.EditCreditCardViewModel ViewModel) {
        // Moves observation slot 0 onto the new model, so its later property changes reach
        // onFieldChange with local field id 0.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.settings.viewmodel.EditCreditCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.settings.viewmodel.EditCreditCardViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty (0x1). Property 183 sets only 0x2, and any
        // other field returns false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelMakeDefaultGet = null;
        java.lang.String viewModelCurrentNickNameValueGet = null;
        com.dorrodor.settings.viewmodel.EditCreditCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // makeDefault is read only for bits 0x1 or 0x4. For example, after a property-183
                // change alone (0x2), only the nickname is rebound and the switch keeps its value.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.makeDefault
                        viewModelMakeDefaultGet = viewModel.getMakeDefault();
                    }
                }
                // With a null view model both locals stay null, so the nickname is set to null and
                // the switch, through safeUnbox, to false.
                if (viewModel != null) {
                    // read viewModel.currentNickNameValue
                    viewModelCurrentNickNameValueGet = viewModel.getCurrentNickNameValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh (0x4), since the callback objects
            // never change after construction.
            com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(this.makeDefaultSwitch, (com.dorrodor.common.view.components.HeaderAndSwitchView.HeaderAndSwitchListener)mMakeDefaultSwitchCallback);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.nicknameField, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mNicknameFieldCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(this.makeDefaultSwitch, androidx.databinding.ViewDataBinding.safeUnbox(viewModelMakeDefaultGet));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.nicknameField, viewModelCurrentNickNameValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnChecked(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        com.dorrodor.settings.viewmodel.EditCreditCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // While no view model is set, the switch event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.switchMakeDefault(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        com.dorrodor.settings.viewmodel.EditCreditCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setNickname(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 183
        flag 2 (0x4L): null
    flag mapping end*/
}
