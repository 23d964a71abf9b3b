/*
 * One-way binding that shows a city name string in a text view of a search row. setCityName stores
 * the name, sets bit 0x1 and schedules a rebind, and invalidateAll sets 0x4. executeBindings
 * clears the bits and calls setText when either bit is set. No observables are registered, so the
 * view changes only through another setCityName call or an invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.model.ATSCityModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AtsSearchBinding extends CityItemBaseBinding {

    /**
     * Puts the view with id ats_search_layout at slot 2 of the three slots; the constructor passes
     * that slot to the base class.
     */
    private static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        ID_MAP.put(R.id.ats_search_layout, 2);
    }

    // views
    private final TextView cityNameView;

    /**
     * The constructor's invalidateAll replaces this start value with 4.
     */
    private long dirtyFlags = -1L;

    public AtsSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ID_MAP));
    }

    private AtsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
        );
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.cityNameView = (TextView) bindings[1];
        this.cityNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 carries the name and id 4 the city model; any other id returns false.
        switch (variableId) {
            case 10:
                setCityName((String) variable);
                return true;
            case 4:
                setCity((ATSCityModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setCity(ATSCityModel city) {

    }

    @Override
    public void setCityName(String cityName) {
        // cityName belongs to the base class. executeBindings reads it after taking the bits, so
        // it uses the latest name stored before the pass runs.
        this.cityName = cityName;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cityName = this.cityName;

        // 0x5 = a new name (0x1) or a full invalidation (0x4); with a null name setText clears the
        // view.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.cityNameView, cityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

}
