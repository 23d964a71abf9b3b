/*
 * Abstract binding for a layout with a title, left and right icons and a container. It holds four
 * string variables and two Boolean variables that subclasses apply through the abstract setters,
 * and keeps the title and both icons as public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBaseBinding extends ViewDataBinding {


    public final TextView titleView;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    protected String firstText;

    protected String secondText;

    protected Boolean firstFlag;

    protected Boolean secondFlag;

    protected String thirdText;

    protected String fourthText;

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setSecondFlag(Boolean secondFlag);

    public abstract void setThirdText(String thirdText);

    public abstract void setFourthText(String fourthText);

    protected TextFieldsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleView, ImageView leftIcon, ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
