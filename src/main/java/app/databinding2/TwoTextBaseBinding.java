/*
 * Abstract binding base that exposes two text views and keeps the first text, second text and
 * selected flag for its subclass, with the three setters left abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView firstView;

    public final TextView secondView;

    protected String firstText;

    protected String secondText;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    protected Boolean selected;

    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstView, TextView secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setSelected(Boolean selected);
}
