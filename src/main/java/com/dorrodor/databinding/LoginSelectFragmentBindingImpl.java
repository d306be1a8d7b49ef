package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class LoginSelectFragmentBindingImpl extends LoginSelectFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the logo is found by id, into slot 9. This class never sets or tints it, unlike the
        // tagged image in slot 1.
        sViewsWithIds.put(R.id.image_view_logo, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.dorrodor.common.view.components.ReColorImageView tintedImageView;

    public LoginSelectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 to 8 come from tagged views, and 9 comes from the id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[8]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
            , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
            );
        this.appleLoginButton.setTag(null);
        this.copyrightLabel.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.googleLoginButton.setTag(null);
        this.linkedinLoginButton.setTag(null);
        // The root layout and the tinted image are kept only in this class; the tinted image is
        // the one executeBindings colours.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tintedImageView = (com.dorrodor.common.view.components.ReColorImageView) bindings[1];
        this.tintedImageView.setTag(null);
        this.standardLoginButton.setTag(null);
        this.twitterLoginButton.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial value of mDirtyFlags is
        // replaced here by bit 0x80 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full invalidation refreshes
                // every bound view.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel ViewModel) {
        // The model is observed as local field 0, so its property events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the tint mask 0x80. A new model therefore refreshes
            // the listeners, visibilities and label, but not the tint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property field id maps to its own bit, from 0x2 up to 0x40, and field id 0 marks the
     * whole model as changed. An unrecognized id returns false and sets no bit.
     */
    private boolean onChangeViewModel(com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Example: an event for field id 349 sets 0x2. In executeBindings, 0x2 & 0x83 is nonzero
        // while every other mask gives zero, so only the availability read under 0x83 and the
        // visibility of the button updated under 0x83 are refreshed.
        if (fieldId == 349) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 801) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 460) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so property events that arrive during the pass set bits
        // for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrodor.loginsignup.viewmodel.LoginSelectViewModel viewModel = mViewModel;
        java.lang.String viewModelCopyRightLabel = null;
        boolean viewModelIsLinkedinAvailable = false;
        boolean viewModelIsGoogleAvailable = false;
        int viewModelIsAppleAvailableViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelSocialListener = null;
        boolean viewModelIsFacebookAvailable = false;
        int viewModelIsGoogleAvailableViewVISIBLEViewGONE = 0;
        int viewModelIsFacebookAvailableViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelLoginSwitchListener = null;
        boolean viewModelIsAppleAvailable = false;
        int viewModelIsLinkedinAvailableViewVISIBLEViewGONE = 0;
        int viewModelIsTwitterAvailableViewVISIBLEViewGONE = 0;
        boolean viewModelIsTwitterAvailable = false;

        // 0xff covers the view-model bit, the six property bits and the invalidate bit. The reads
        // below are grouped by the same masks that the view updates use later.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {
                    // With a null view model each availability flag stays false, so the matching
                    // button is hidden with GONE.
                    if (viewModel != null) {
                        // read viewModel.isGoogleAvailable()
                        viewModelIsGoogleAvailable = viewModel.isGoogleAvailable();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelIsGoogleAvailable) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isGoogleAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsGoogleAvailableViewVISIBLEViewGONE = ((viewModelIsGoogleAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAppleAvailable()
                        viewModelIsAppleAvailable = viewModel.isAppleAvailable();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelIsAppleAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isAppleAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsAppleAvailableViewVISIBLEViewGONE = ((viewModelIsAppleAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFacebookAvailable()
                        viewModelIsFacebookAvailable = viewModel.isFacebookAvailable();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(viewModelIsFacebookAvailable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isFacebookAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsFacebookAvailableViewVISIBLEViewGONE = ((viewModelIsFacebookAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Both listeners depend only on the model reference itself, so no property event
            // reassigns them. With a null model they are set to null, which removes click handling
            // from the buttons.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.socialListener
                        viewModelSocialListener = viewModel.socialListener;
                        // read viewModel.loginSwitchListener
                        viewModelLoginSwitchListener = viewModel.loginSwitchListener;
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLinkedinAvailable()
                        viewModelIsLinkedinAvailable = viewModel.isLinkedinAvailable();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelIsLinkedinAvailable) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isLinkedinAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsLinkedinAvailableViewVISIBLEViewGONE = ((viewModelIsLinkedinAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTwitterAvailable()
                        viewModelIsTwitterAvailable = viewModel.isTwitterAvailable();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelIsTwitterAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isTwitterAvailable() ? View.VISIBLE : View.GONE
                    viewModelIsTwitterAvailableViewVISIBLEViewGONE = ((viewModelIsTwitterAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.copyRightLabel
                        viewModelCopyRightLabel = viewModel.getCopyRightLabel();
                    }
            }
        }
        // The standard login button gets loginSwitchListener, and the other five buttons share
        // socialListener.
        if ((dirtyFlags & 0x81L) != 0) {

            this.appleLoginButton.setOnClickListener(viewModelSocialListener);
            this.facebookLoginButton.setOnClickListener(viewModelSocialListener);
            this.googleLoginButton.setOnClickListener(viewModelSocialListener);
            this.linkedinLoginButton.setOnClickListener(viewModelSocialListener);
            this.standardLoginButton.setOnClickListener(viewModelLoginSwitchListener);
            this.twitterLoginButton.setOnClickListener(viewModelSocialListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.appleLoginButton.setVisibility(viewModelIsAppleAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null label from the model, or a null model, sets null text on the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightLabel, viewModelCopyRightLabel);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.facebookLoginButton.setVisibility(viewModelIsFacebookAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.googleLoginButton.setVisibility(viewModelIsGoogleAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.linkedinLoginButton.setVisibility(viewModelIsLinkedinAvailableViewVISIBLEViewGONE);
        }
        // This runs only on bit 0x80, so the tint is applied once per invalidateAll and never on a
        // view-model or property change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dorrodor.common.view.components.ReColorImageView.setSrcAtopTintColor(this.tintedImageView, com.dorrodor.utils.SCColor.scWhite.get());
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.twitterLoginButton.setVisibility(viewModelIsTwitterAvailableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.googleAvailable
        flag 2 (0x4L): viewModel.facebookAvailable
        flag 3 (0x8L): viewModel.twitterAvailable
        flag 4 (0x10L): viewModel.linkedinAvailable
        flag 5 (0x20L): viewModel.appleAvailable
        flag 6 (0x40L): viewModel.copyRightLabel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isAppleAvailable ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isAppleAvailable ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isFacebookAvailable ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isFacebookAvailable ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isTwitterAvailable ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isTwitterAvailable ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isGoogleAvailable ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isGoogleAvailable ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isLinkedinAvailable ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isLinkedinAvailable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
