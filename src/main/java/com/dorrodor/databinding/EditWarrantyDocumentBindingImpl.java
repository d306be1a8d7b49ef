/*
 * Binds a FiscalDocument item, an editable switch and an int type to a layout that holds a date
 * field, a number field and a label, and it writes edits from those fields back into the item.
 * Setters and property changes observed on the item OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views whose masks hit a set bit. The two value-change listeners are built once in the
 * constructor and attached only on a full invalidation. Their shared callback routes by source id
 * to the item's setDate or setNumber.
 */
package com.dorrodor.databinding;

import android.view.View;

import com.brivemex.common.utils.JWLocalizer;

public class EditWarrantyDocumentBindingImpl extends EditWarrantyDocumentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

    /**
     * No included layouts are used; the view map places photo_container, which has no binding
     * expression, in slot 4 of the bindings array so the constructor can cast it to the
     * FrameLayout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.photo_container, 4);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback118;
    /**
     * The listener with source id 2 goes on the date field and the one with id 1 on the number
     * field; both report back through _internalCallbackOnValueChanged.
     */
    private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback117;

    /**
     * mapBindings walks the root into a five-slot array: slot 4 comes from the id map above and
     * slots 0 to 3 from the views' binding tags.
     */
    public EditWarrantyDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditWarrantyDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setItem fills at index 0
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (com.dorrodor.common.view.components.HeaderAndDateTimeView) bindings[3]
            , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[2]
            , (com.dorrodor.common.view.components.SCTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the binding tags once the views have been found, because the tags only serve to
        // locate them during mapBindings.
        this.documentDate.setTag(null);
        this.documentNumber.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.dorrodor.generated.callback.HeaderListener(this, 2);
        // The ids 2 and 1 passed here must match the case labels in
        // _internalCallbackOnValueChanged, or edits land on the wrong item property.
        mCallback117 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
        // Field initializers have already run at this point, so this call replaces the all-ones
        // initial flags with just 0x100; every mask contains 0x100, so the first pass reads every
        // value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x100 is enough for a full refresh, because each branch in executeBindings
        // tests a mask that includes 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set, that is, after a setter or a
        // change on the item and before executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps numeric variable ids to setters and returns false for an id this layout does not
        // know. The casts unbox, so a null Boolean or Integer throws NullPointerException and a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (447 == variableId) {
            setItem((com.dorrodor.business.model.accesspoint.FiscalDocument) variable);
        }
        else if (254 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (812 == variableId) {
            setUploadLabel((java.lang.Integer) variable);
        }
        else if (802 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.dorrodor.business.model.accesspoint.FiscalDocument Item) {
        // Moves observation to the new item in local slot 0, so that later property changes on it
        // arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is part of every item mask (0x111, 0x121, 0x141, 0x181), so a new item
            // refreshes the number, number-required, date and date-required views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x2 reaches only the setEnabled block, whose mask is 0x102.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setUploadLabel(int UploadLabel) {
        this.mUploadLabel = UploadLabel;
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x8 triggers the label text lookup, whose mask is 0x108.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(802);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item is registered, as local field 0, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorrodor.business.model.accesspoint.FiscalDocument) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole item as changed and sets 0x1, which refreshes every
     * item-derived view; the four known property ids each set a single bit. A return of true tells
     * the caller a rebind is needed, and an unknown id returns false and changes nothing.
     */
    private boolean onChangeItem(com.dorrodor.business.model.accesspoint.FiscalDocument Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 573) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of having its change erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once so every view in this pass sees the same values.
        com.dorrodor.business.model.accesspoint.FiscalDocument item = mItem;
        boolean editable = mEditable;
        java.lang.String valueItemNumber = null;
        int type = mType;
        java.lang.String valueItemDate = null;
        java.lang.String valueItemDateHeaderJavaLangString = null;
        boolean valueItemNumberRequired = false;
        java.lang.String labelViewTypeJavaLangObject = null;
        boolean valueItemDateRequired = false;

        // 0x121 is 0x100 | 0x20 | 0x1. If the item reports field 574, only 0x20 is set, and 0x20 &
        // 0x121 is non-zero, so number-required is read again; the 0x111, 0x141 and 0x181 masks
        // all miss, so the other values are neither read nor written.
        if ((dirtyFlags & 0x121L) != 0) {

                // When the item is null the defaults stay in place: false for the required flags
                // and null for the text, and those defaults are what the views receive.
                if (item != null) {
                    // read item.numberRequired
                    valueItemNumberRequired = item.isNumberRequired();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {

                if (item != null) {
                    // read item.date
                    valueItemDate = item.getDate();
                }


                // The date string goes to the date field's setValue unchanged.
                valueItemDateHeaderJavaLangString = valueItemDate;
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (item != null) {
                    // read item.dateRequired
                    valueItemDateRequired = item.isDateRequired();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (item != null) {
                    // read item.number
                    valueItemNumber = item.getNumber();
                }
        }
        // The label text comes from JWLocalizer.get for the int type with the root view's context,
        // and it is fetched only when the type bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x108L) != 0) {

                // read JWLocalizer.get(type, getRoot().getContext())
                labelViewTypeJavaLangObject = JWLocalizer.get(type, getRoot().getContext());
        }
        // batch finished
        if ((dirtyFlags & 0x102L) != 0) {

            // The editable value enables or disables both input fields at once.
            this.documentDate.setEnabled(editable);
            this.documentNumber.setEnabled(editable);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dorrodor.common.view.components.HeaderAndDateTimeView.setValueChangeListener(this.documentDate, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback118);
            com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.documentNumber, (com.dorrodor.common.view.components.HeaderView.HeaderListener)mCallback117);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.dorrodor.common.view.components.HeaderAndDateTimeView.setValue(this.documentDate, valueItemDateHeaderJavaLangString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The date-required value goes to the boolean overload of
            // HeaderView.setValueChangeListener on the date field; the number field gets its own
            // required value the same way below.
            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.documentDate, valueItemDateRequired);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(this.documentNumber, valueItemNumber);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.dorrodor.common.view.components.HeaderView.setValueChangeListener(this.documentNumber, valueItemNumberRequired);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewTypeJavaLangObject);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String value) {
        // localize variables for thread safety
        // item
        com.dorrodor.business.model.accesspoint.FiscalDocument item = mItem;



        // Uses the item read once above. Source 2 writes the date and source 1 writes the number,
        // and an edit made while no item is set is dropped.
        switch(sourceId) {
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.setDate(value);
                }
                break;
            }
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull1 = false;



                itemJavaLangObjectNull1 = (item) != (null);
                if (itemJavaLangObjectNull1) {
                    item.setNumber(value);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): editable
        flag 2 (0x4L): uploadLabel
        flag 3 (0x8L): type
        flag 4 (0x10L): item.number
        flag 5 (0x20L): item.numberRequired
        flag 6 (0x40L): item.date
        flag 7 (0x80L): item.dateRequired
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
