/*
 * Gives bindings whose layouts hold no variables a shared body where binding does nothing except
 * track a dirty flag. invalidateAll sets the flag and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.dalvidor.cn.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The body the app's bindings share: their layouts have no variables, so a single dirty bit
 * covers the whole layout.
 */
public abstract class NoVariableBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so a new binding already reports pending work before
     * invalidateAll runs; any nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected NoVariableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        // All three methods read or write the flag under the instance lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, so every setVariable call looks
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
