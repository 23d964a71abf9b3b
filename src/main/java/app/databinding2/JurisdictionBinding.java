package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class JurisdictionBinding extends ViewDataBinding  {

    // every layout variant is set up the same way
    public JurisdictionBinding(Object _bindingComponent, View _root, int _localFieldCount, int layoutVariant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Held untyped; the item binding casts them to its callback and row data types.
     */
    protected Object mBoundCallback;

    protected Object mBoundData;

}
