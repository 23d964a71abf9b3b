package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.chunqiu.model.ChoiceNationaltyModel;

/**
 * Base for the nationality list layout. The subclass's setModel stores the model, and recyclerView
 * is fixed at construction.
 */
public abstract class NationalityListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;


    protected NationalityListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }


    public abstract void setModel(com.tallevia.etermclouds.chunqiu.model.ChoiceNationaltyModel model);
    protected ChoiceNationaltyModel model;

}
