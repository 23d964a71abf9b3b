/*
 * Shows a city model's code in a text view inside a two-view layout. setCity, or setVariable with
 * id 4, stores the model and sets dirty bit 0x1. invalidateAll sets bit 0x2. Both schedule a
 * rebind, and executeBindings later clears the flags under the lock and writes the code to the
 * label. The layout registers no observable fields, so only these calls lead to an update.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSCityModel;

public class AtsCityBinding extends CityBinding {

    @NonNull
    private final TextView cityLabel;
    /**
     * Starts with every bit set so the binding never reads as clean before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AtsCityBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        2,
                        null,
                        null));
    }

    private AtsCityBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @Nullable Object[] bindings) {
        super(
                bindingComponent, root,
                0, // number of bindings
                (LinearLayout) bindings[0]);
        // Clears the tags used while mapping views, then tags the root with this binding so it can
        // be found from its view.
        this.container.setTag(null);
        this.cityLabel = (TextView) bindings[1];
        this.cityLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the city variable
        if (4 == variableId) {
            setCity((ATSCityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCity(@Nullable ATSCityModel city) {
        this.city = city;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ATSCityModel city = this.city;
        String cityCode = null;

        // Mask 3 covers both the city bit (0x1) and the full-rebind bit (0x2), so either one
        // updates the label. A null city leaves cityCode null, and the label gets null text.
        if ((dirtyFlags & 3) != 0) {
            if (city != null) {
                // read city.code
                cityCode = city.getCode();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.cityLabel, cityCode);
        }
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
            // Assigns rather than ORs, because 0x2 alone passes the mask-3 test and so also covers
            // a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // The constructor passes a field count of 0 and registers nothing, so there is no field
        // change to handle.
        return false;
    }
}
