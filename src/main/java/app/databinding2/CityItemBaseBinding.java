/*
 * Abstract base for a city item binding that exposes its container layout and a city name, leaving
 * the name and city model setters to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.ats.model.ATSCityModel;

public abstract class CityItemBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    protected String cityName;

    protected CityItemBaseBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout parent) {
        super(bindingComponent, view, localFieldCount);
        // container holds the LinearLayout passed as parent.
        this.container = parent;
    }

    public abstract void setCityName(String cityName);

    public abstract void setCity(ATSCityModel city);
}
