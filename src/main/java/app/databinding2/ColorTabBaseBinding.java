/*
 * Holds three tab layouts and their text views, named left, center and right, along with the
 * SyncViewModel that subclasses set through setColorViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qmsg.SyncViewModel;

public abstract class ColorTabBaseBinding extends ViewDataBinding {
    public final LinearLayout leftLayout;
    public final TextView leftTextView;
    public final LinearLayout centerLayout;
    public final TextView centerTextView;
    public final LinearLayout rightLayout;
    public final TextView rightTextView;
    protected SyncViewModel viewModel;

    protected ColorTabBaseBinding(final Object bindingComponent, final View root, final int fieldCount,
                                  final FrameLayout frameLayout,
                                  final LinearLayout checkLayout, final LinearLayout biCheckLayout, final LinearLayout coreLayout,
                                  final TextView checkTextView, final TextView biCheckTextView, final TextView coreTextView) {
        super(bindingComponent, root, fieldCount);
        // The check, bi-check and core layouts and texts become the left, center and right tabs in
        // that order.
        this.leftLayout = checkLayout;
        this.centerLayout = biCheckLayout;
        this.rightLayout = coreLayout;
        this.leftTextView = checkTextView;
        this.centerTextView = biCheckTextView;
        this.rightTextView = coreTextView;
    }


    public abstract void setColorViewModel(SyncViewModel viewModel);

}
