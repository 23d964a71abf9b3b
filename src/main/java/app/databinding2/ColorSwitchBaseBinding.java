/*
 * Gives two different layouts one set of View-typed fields. One constructor takes four text views;
 * the other takes a color switch, an image, a RecyclerView and a text view. Both fill the same
 * four public fields, so callers can read colorSwitchView, secondaryView, listView and titleText
 * whichever layout was bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

public abstract class ColorSwitchBaseBinding extends ViewDataBinding {
    public final View colorSwitchView;
    public final View secondaryView;
    public final View listView;
    public final TextView titleText;
    protected Object extraFieldA;
    protected Object extraFieldB;

    public ColorSwitchBaseBinding(final Object bindingComponent, final View root, final int fieldCount,
                                  final TextView checkTextView, final TextView biCheckTextView, final TextView coreTextView,
                                  final TextView receiveTextView) {
        super(bindingComponent, root, fieldCount);
        // In the text-only layout, the check text becomes titleText, and the bi-check, core and
        // receive texts fill colorSwitchView, secondaryView and listView in that order.
        this.titleText = checkTextView;
        this.colorSwitchView = biCheckTextView;
        this.secondaryView = coreTextView;
        this.listView = receiveTextView;
    }

    public ColorSwitchBaseBinding(final Object bindingComponent, final View root, final int fieldCount,
                                  final VRCColorSwitch colorSwitch, final ImageView moreImage,
                                  final RecyclerView atsListView, final TextView receiveTextView) {
        super(bindingComponent, root, fieldCount);
        // In the switch layout, the receive text becomes titleText instead.
        this.colorSwitchView = colorSwitch;
        this.secondaryView = moreImage;
        this.listView = atsListView;
        this.titleText = receiveTextView;
    }


}
