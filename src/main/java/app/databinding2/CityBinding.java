/*
 * Abstract binding for a city layout that keeps the container view it is given and leaves setCity
 * to subclasses, which store the value in city. The first three constructor arguments go to
 * ViewDataBinding as the component, the root and the field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.model.ATSCityModel;

public abstract class CityBinding extends ViewDataBinding {

    protected ATSCityModel city;

    public final LinearLayout container;

    protected CityBinding(Object localFieldCount, View root1, int contentView,
            LinearLayout container) {
        super(localFieldCount, root1, contentView);
        this.container = container;
    }

    public abstract void setCity(ATSCityModel city);

}
