/*
 * Abstract binding base holding one CheckBox plus two untyped data slots, firstData and
 * secondData, which subclasses fill and cast to their own variable types.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    protected Object firstData;
    protected Object secondData;

    public CheckBoxBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, int mbindingflags) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

}
