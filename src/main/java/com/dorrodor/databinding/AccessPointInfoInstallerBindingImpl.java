/*
 * Binds a single AccessPoint model onto a 19-view installer info layout. The public constructor
 * lets mapBindings collect the views into an array. The private constructor casts each slot into a
 * field and calls invalidateAll. setAccessPoint or setVariable store a new model and schedule a
 * rebind. executeBindings then snapshots and clears mDirtyFlags under the object lock, reads each
 * model property once, and pushes text and visibility to the views. The model itself is not
 * registered for change events, so edits inside an AccessPoint appear only after it is set again
 * or invalidateAll runs.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccessPointInfoInstallerBindingImpl extends AccessPointInfoInstallerBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds all 19 views through the binding tags they carry.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These fields hold the views from the slots mapBindings filled. The private constructor fixes
     * which slot index feeds each field, not the field name, so keep the two in step when editing
     * the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mfirmware;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mhardware;
    @NonNull
    private final android.widget.LinearLayout mhardwareLayout;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mtxtAccessIdx;
    @NonNull
    private final android.view.View maccessIdxDivider;
    @NonNull
    private final android.widget.LinearLayout maccessIdLayout;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mtxtAccessId;
    @NonNull
    private final android.view.View maccessIdDivider;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mtypology;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mboardType;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mtxtDescription;
    @NonNull
    private final android.widget.LinearLayout mmanufacturerLayout;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView mmanufacturer;
    @NonNull
    private final android.view.View mmanufacturerDivider;
    @NonNull
    private final android.widget.LinearLayout mfirmwareLayout;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextView maccessories;

    public AccessPointInfoInstallerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of bound views. mapBindings returns an array of that size, indexed by
        // the binding number each view carries, and the private constructor relies on those
        // indices when it casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AccessPointInfoInstallerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) drops the marker tag that mapBindings used to find the view. Every bound
        // view below gets the same step right after its field is assigned.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dorrodor.common.view.components.SCTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mfirmware = (com.dorrodor.common.view.components.SCTextView) bindings[11];
        this.mfirmware.setTag(null);
        this.mhardware = (com.dorrodor.common.view.components.SCTextView) bindings[12];
        this.mhardware.setTag(null);
        this.mhardwareLayout = (android.widget.LinearLayout) bindings[13];
        this.mhardwareLayout.setTag(null);
        this.mtxtAccessIdx = (com.dorrodor.common.view.components.SCTextView) bindings[14];
        this.mtxtAccessIdx.setTag(null);
        this.maccessIdxDivider = (android.view.View) bindings[15];
        this.maccessIdxDivider.setTag(null);
        this.maccessIdLayout = (android.widget.LinearLayout) bindings[16];
        this.maccessIdLayout.setTag(null);
        this.mtxtAccessId = (com.dorrodor.common.view.components.SCTextView) bindings[17];
        this.mtxtAccessId.setTag(null);
        this.maccessIdDivider = (android.view.View) bindings[18];
        this.maccessIdDivider.setTag(null);
        this.mtypology = (com.dorrodor.common.view.components.SCTextView) bindings[2];
        this.mtypology.setTag(null);
        this.mboardType = (com.dorrodor.common.view.components.SCTextView) bindings[3];
        this.mboardType.setTag(null);
        this.mtxtDescription = (com.dorrodor.common.view.components.SCTextView) bindings[4];
        this.mtxtDescription.setTag(null);
        this.mmanufacturerLayout = (android.widget.LinearLayout) bindings[5];
        this.mmanufacturerLayout.setTag(null);
        this.mmanufacturer = (com.dorrodor.common.view.components.SCTextView) bindings[6];
        this.mmanufacturer.setTag(null);
        this.mmanufacturerDivider = (android.view.View) bindings[7];
        this.mmanufacturerDivider.setTag(null);
        this.mfirmwareLayout = (android.widget.LinearLayout) bindings[8];
        this.mfirmwareLayout.setTag(null);
        this.maccessories = (com.dorrodor.common.view.components.SCTextView) bindings[9];
        this.maccessories.setTag(null);
        // setRootTag links this binding to the root view, so the library can find the binding
        // again from that view.
        setRootTag(root);
        // Queues the first pass even if no model is ever set. With mAccessPoint null the texts are
        // cleared, the access index shows "0" and the smart-only rows are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from 0x1 for a new model.
                // executeBindings tests both with mask 0x3, so either bit leads to a full
                // recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is queued but has not run yet. executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. A value of the wrong type throws
        // ClassCastException from the cast, and any other id returns false so the caller knows
        // nothing was set.
        if (2 == variableId) {
            setAccessPoint((com.dorrodor.business.model.accesspoint.AccessPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessPoint(@Nullable com.dorrodor.business.model.accesspoint.AccessPoint AccessPoint) {
        // The field is written outside the lock, and only the dirty bit is set inside it. Because
        // AccessPoint is never passed to updateRegistration, calling this again is the only way
        // new property values reach the views.
        this.mAccessPoint = AccessPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(2) informs listeners on this binding that variable 2 changed.
        // requestRebind then schedules executeBindings rather than running it immediately, so
        // several setter calls fold into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (local field count 0), so there is no observable to dispatch on
        // and the method reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model or a nested value is null: label ids 0,
        // accessIdx 0, isSmart false, and strings null.
        int accessPointManufacturerLabelResIdInt0 = 0;
        com.dorrodor.business.model.accesspoint.AccessPoint accessPoint = mAccessPoint;
        boolean accessPointIsSmartBooleanFalse = false;
        int accessPointCategoryLabelResIdInt0 = 0;
        int accessPointTypologyLabelResIdInt0 = 0;
        java.lang.String accessPointFirmware = null;

        java.lang.String accessPointBoardType = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.Category accessPointCategory = null;
        java.lang.String accessPointDescription = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.Manufacturer accessPointManufacturer = null;
        java.lang.String accessPointAccessoriesLocalizedDescriptionAccessPointRootContext = null;
        java.lang.String accessPointHardware = null;
        int accessPointAccessIdx = 0;
        java.lang.String accessPointAccessId = null;
        com.dorrodor.business.model.accesspoint.AccessPoint.Typology accessPointTypology = null;
        java.lang.String accessPointCategoryLabelResIdJWLocalizerGetAccessPointCategoryLabelResIdAccessPointRootContext = null;
        java.lang.String accessPointTypologyLabelResIdJWLocalizerGetAccessPointTypologyLabelResIdAccessPointRootContext = null;
        java.lang.String mboundView12AndroidStringValueOfAccessPointAccessIdx = null;
        int accessPointIsSmartViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both the model bit and the invalidate-all bit, so either a new model or
        // invalidateAll recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null accessPoint every read is skipped and the defaults remain. For
                // example, accessIdx stays 0, so the index view later shows "0", and isSmart stays
                // false, so the smart-only views become GONE. The accessories text is built by the
                // model from the root view's context.
                if (accessPoint != null) {
                    // read accessPoint.accessId
                    accessPointAccessId = accessPoint.getAccessId();
                    // read accessPoint.firmware
                    accessPointFirmware = accessPoint.getFirmware();
                    // read accessPoint.category
                    accessPointCategory = accessPoint.getCategory();
                    // read accessPoint.boardType
                    accessPointBoardType = accessPoint.getBoardType();
                    // read accessPoint.description
                    accessPointDescription = accessPoint.getDescription();
                    // read accessPoint.manufacturer
                    accessPointManufacturer = accessPoint.getManufacturer();
                    // read accessPoint.hardware
                    accessPointHardware = accessPoint.getHardware();
                    // read accessPoint.accessIdx
                    accessPointAccessIdx = accessPoint.getAccessIdx();
                    // read accessPoint.isSmart()
                    accessPointIsSmartBooleanFalse = accessPoint.isSmart();
                    // read accessPoint.typology
                    accessPointTypology = accessPoint.getTypology();
                    // read accessPoint.getAccessoriesLocalizedDescriptionAccessPointRootContext
                    accessPointAccessoriesLocalizedDescriptionAccessPointRootContext = accessPoint.getAccessoriesLocalizedDescription(getRoot().getContext());
                }


                // Category and manufacturer are read only for their label resource ids. A null one
                // leaves its id at 0.
                if (accessPointCategory != null) {
                    // read accessPoint.category.labelResId
                    accessPointCategoryLabelResIdInt0 = accessPointCategory.getLabelResId();
                }


                if (accessPointManufacturer != null) {
                    // read accessPoint.manufacturer.labelResId
                    accessPointManufacturerLabelResIdInt0 = accessPointManufacturer.getLabelResId();
                }
            // read String.valueOf(accessPoint.accessIdx)
            mboundView12AndroidStringValueOfAccessPointAccessIdx = java.lang.String.valueOf(accessPointAccessIdx);


            if((dirtyFlags & 0x3L) != 0) {
                if(accessPointIsSmartBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read accessPoint.isSmart() ? View.VISIBLE : View.GONE
                accessPointIsSmartViewGONEViewVISIBLE = ((accessPointIsSmartBooleanFalse) ? (View.VISIBLE) : (View.GONE));


                // The typology label id defaults to 0 the same way. The category and typology ids
                // are then both passed with the root context to JWLocalizer.get to produce their
                // display strings.
                if (accessPointTypology != null) {
                    // read accessPoint.typology.labelResId
                    accessPointTypologyLabelResIdInt0 = accessPointTypology.getLabelResId();
                }
            // read JWLocalizer.get(accessPoint.category.labelResId, accessPointRoot.context, )
            accessPointCategoryLabelResIdJWLocalizerGetAccessPointCategoryLabelResIdAccessPointRootContext = com.brivemex.common.utils.JWLocalizer.get(accessPointCategoryLabelResIdInt0, getRoot().getContext());
            // read JWLocalizer.get(accessPoint.typology.labelResId, accessPointRoot.context, )
            accessPointTypologyLabelResIdJWLocalizerGetAccessPointTypologyLabelResIdAccessPointRootContext = com.brivemex.common.utils.JWLocalizer.get(accessPointTypologyLabelResIdInt0, getRoot().getContext());
        }
        // Views are written only when the model or invalidate bit was set. Text goes through
        // TextViewBindingAdapter.setText, which leaves the view alone when the new text equals the
        // current one.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accessPointCategoryLabelResIdJWLocalizerGetAccessPointCategoryLabelResIdAccessPointRootContext);
            // One VISIBLE/GONE value drives eight views: mboundView10, the hardware, access id,
            // manufacturer and firmware layouts, and the access index, access id and manufacturer
            // dividers. isSmart() true shows all of them, and false hides all of them.
            this.mboundView10.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mfirmware, accessPointFirmware);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mhardware, accessPointHardware);
            this.mhardwareLayout.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            // The access index is shown as decimal text, so accessIdx 7 becomes "7". Texts are
            // still set on views that are currently GONE, so they are already correct if
            // visibility flips.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtxtAccessIdx, mboundView12AndroidStringValueOfAccessPointAccessIdx);
            this.maccessIdxDivider.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            this.maccessIdLayout.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtxtAccessId, accessPointAccessId);
            this.maccessIdDivider.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtypology, accessPointTypologyLabelResIdJWLocalizerGetAccessPointTypologyLabelResIdAccessPointRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboardType, accessPointBoardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtxtDescription, accessPointDescription);
            this.mmanufacturerLayout.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            // Manufacturer text comes from a string resource id, not a prepared String. A nonzero
            // id is resolved by setText(int). Id 0, from a null model or manufacturer, clears the
            // text instead of looking up a resource.
            if (accessPointManufacturerLabelResIdInt0 != 0) {
                this.mmanufacturer.setText(accessPointManufacturerLabelResIdInt0);
            } else {
                this.mmanufacturer.setText((java.lang.CharSequence) null);
            }
            this.mmanufacturerDivider.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            this.mfirmwareLayout.setVisibility(accessPointIsSmartViewGONEViewVISIBLE);
            // Unlike the other texts, the accessories string is produced by the model itself from
            // the root view's context rather than read as a stored property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maccessories, accessPointAccessoriesLocalizedDescriptionAccessPointRootContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
