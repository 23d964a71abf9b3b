/*
 * Binds a screen whose recycler view shows the country list held by a bound model. setModel stores
 * the model and marks bit 0x2. executeBindings reads the model's observable list, registers it as
 * observed field 0 and passes it to AuthItemBindingAdapter.setItems. Any change to that list
 * arrives in onFieldChange and marks bit 0x1, which leads to another pass that pushes the same
 * list again.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.model.ChoiceNationaltyModel;

import adapter.AuthItemBindingAdapter;
import model.CountryItem;

public class NationalityListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected ChoiceNationaltyModel model;

    /**
     * Pending bits: 0x1 list contents changed, 0x2 model set, 0x4 everything. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public NationalityListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private NationalityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Slot 1 is the recycler view and slot 0 the root LinearLayout, both found by binding
        // tags.
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable; any other id is refused with false.
        if (22 == variableId) {
            setModel((ChoiceNationaltyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ChoiceNationaltyModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChoiceNationaltyModel model = this.model;
        androidx.databinding.ObservableList<CountryItem> nationaltyList = null;

        // A null model gives a null list. Registering null drops the observer on the previous
        // list, so its later changes no longer trigger passes.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                nationaltyList = model.getMNationaltyList();
            }
            updateRegistration(0, nationaltyList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AuthItemBindingAdapter.setItems(this.recyclerView, nationaltyList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because local field 0 is only ever registered with the country
                // list in executeBindings.
                return mObservable((androidx.databinding.ObservableList<CountryItem>) object, fieldId);
        }
        return false;
    }
    private boolean mObservable(androidx.databinding.ObservableList<CountryItem> Observable, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
