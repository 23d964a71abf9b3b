/*
 * Binding for one jurisdiction list row: a single TextView shows a JurisdictionsVO's CNName, with
 * a background colour that reflects its select flag. Variable 9 stores a PermissionViewModel
 * callback and variable 14 stores the item, each setting its own dirty bit before a rebind.
 * executeBindings redraws only for item changes or full invalidation. A click on the text reaches
 * onItemClick, which reads both stored fields at click time and passes the item to the callback's
 * selectJurisdiction.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.IndexClickListener;
import app.permission.PermissionViewModel;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO;

public class JurisdictionItemBinding extends JurisdictionBinding implements IndexClickListener.ClickHandler {

    private final TextView mNameText;
    private final View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 callback, 0x2 item, 0x4 invalidate-all. 0x8 and 0x10 are only set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public JurisdictionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root ConstraintLayout, whose tag is cleared but not kept, and
        // slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private JurisdictionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as handler and source id 1. onItemClick ignores
        // the source id and the view.
        mClickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JurisdictionsVO jurisdictionsVO = (JurisdictionsVO) mBoundData;
        // jurisdictionsVO.CNName
        String jurisdictionsVOCNName = null;
        // isSelect ? white : color_F2F2F2
        int isSelectTextViewAndroidColorWhiteTextViewAndroidColorColorF2F2F2 = 0;
        // isSelect
        boolean isSelect = false;


        // The 0x6 mask matches item changes and full invalidation but not a callback change,
        // because the callback is read only when a click happens.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves isSelect false and the name null, so the row shows no text on
                // the color_F2F2F2 background.
                if (jurisdictionsVO != null) {
                    // read jurisdictionsVO.select
                    isSelect = jurisdictionsVO.isSelect();
                    // read jurisdictionsVO.CNName
                    jurisdictionsVOCNName = jurisdictionsVO.getCNName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: select true gives a white background and select false gives
                // color_F2F2F2. getColorFromResource resolves the id against the name view's
                // context.
                isSelectTextViewAndroidColorWhiteTextViewAndroidColorColorF2F2F2 = getColorFromResource(this.mNameText, isSelect ? R.color.white : R.color.color_F2F2F2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mNameText.setBackground(new ColorDrawable(isSelectTextViewAndroidColorWhiteTextViewAndroidColorColorF2F2F2));
            TextViewBindingAdapter.setText(this.mNameText, jurisdictionsVOCNName);
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers, so it is set once rather than on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mNameText.setOnClickListener(mClickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 9 sets bit 0x1. That bit matches no mask in executeBindings, so the rebind it
            // requests redraws nothing.
            if (9 == variableId) {
                this.mBoundCallback = (PermissionViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(9);
                requestRebind();
            }
            else if (14 == variableId) {
                this.mBoundData = (JurisdictionsVO) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(14);
                requestRebind();
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at click time, so a callback or item set after binding is still the
        // one used. Without a callback the click does nothing, and a null item is passed through
        // as is.
        PermissionViewModel callback = (PermissionViewModel) mBoundCallback;
        JurisdictionsVO jurisdictionsVO = (JurisdictionsVO) mBoundData;
        if (callback != null) {
            callback.selectJurisdiction(jurisdictionsVO);
        }
    }
}
