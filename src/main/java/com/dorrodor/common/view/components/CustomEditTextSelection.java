package com.dorrodor.common.view.components;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.EditText;

/**
 * An edit text that remembers where its cursor was, so that a field that reformats its text
 * (a phone number, a VAT number) can put the cursor back.
 */
public class CustomEditTextSelection extends EditText {

    private int currentPositionCursor;

    public CustomEditTextSelection(Context context) {
        super(context);
    }

    public CustomEditTextSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        currentPositionCursor = selEnd;
    }

    public int getCurrentPositionCursor() {
        return currentPositionCursor;
    }

    public void setCurrentPositionCursor(int currentPositionCursor) {
        this.currentPositionCursor = currentPositionCursor;
    }

    /** The width in ems that setEms gave (it sets the minimum and the maximum alike). */
    public int getEms() {
        return getMaxEms();
    }
}
