/*
 * Abstract binding for the OK dialog layout. inflate() builds the binding for
 * layout_ok_base_dialog and casts it to this type, and subclasses decide how the two nullable
 * Boolean flags show or hide the cancel and confirm buttons.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

public  abstract class OkBaseDialogBinding extends ViewDataBinding  {


    /**
     * A null component means the default binding component is used.
     */
    public static OkBaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (OkBaseDialogBinding) ViewDataBinding.inflateInternal(inflater, com.tallevia.etermclouds.R.layout.layout_ok_base_dialog, parent, attachToParent, null);
    }

    public final TextView tvContent;
    public final TextView tvTitle;
    protected Boolean cancelVisible;
    protected Boolean confirmVisible;
    public final TextView btRight;

    public final TextView btLeft;

    public abstract void setCancelVisible(Boolean cancelVisible);

    public abstract void setConfirmVisible(Boolean confirmVisible);

    protected OkBaseDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView btLeft, TextView btRight, LinearLayout buttonLayout, TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
