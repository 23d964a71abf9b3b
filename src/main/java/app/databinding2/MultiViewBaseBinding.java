/*
 * Abstract base binding for a layout with two labels, an input, two lists and a container; the
 * constructor hands the component, root and observable count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiViewBaseBinding extends ViewDataBinding  {

    protected MultiViewBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLabel, EditText input, TextView secondLabel, RecyclerView firstList, RecyclerView secondList, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
    }
}
