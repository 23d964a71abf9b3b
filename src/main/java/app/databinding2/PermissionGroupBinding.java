/*
 * Binds one permission group row, with a title, a color switch, an arrow image and a nested list,
 * to a FunctionVO and a PermissionViewModel. setVariable stores either object, sets its dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose inputs changed. Taps on the row and on the switch both reach onItemClick through
 * IndexClickListener, which forwards them to the view model with the current FunctionVO.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import app.permission.PermissionViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapter.AuthItemBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.mrt.vrc.colorswitch.VRCColorSwitch;

import java.util.List;

public class PermissionGroupBinding extends ColorSwitchBaseBinding implements IndexClickListener.ClickHandler {

    /**
     * Bit 1 marks a new view model, bit 2 a new FunctionVO and bit 4 a full rebind. The -1 start
     * is overwritten with 4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    private PermissionViewModel viewModel;
    private FunctionVO function;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public PermissionGroupBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, null));
    }

    private PermissionGroupBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        super(bindingComponent, root_, 0, (VRCColorSwitch) bindings_[3], (ImageView) bindings_[2], (RecyclerView) bindings_[4], (TextView) bindings_[1]);
        // mapBindings found the five views by their layout tags, so each tag is cleared once the
        // view is held. The root then keeps this binding under R.id.dataBinding so it can be
        // looked up from the view.
        this.colorSwitchView.setTag((Object) null);
        this.secondaryView.setTag((Object) null);
        this.mboundView0 = ((ConstraintLayout) bindings_[0]);
        this.mboundView0.setTag((Object) null);
        this.listView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root_.setTag(R.id.dataBinding, this);
        // id 1: click on the whole row, id 2: click on the switch
        this.mCallback2 = new IndexClickListener(this, 1);
        this.mCallback1 = new IndexClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object var) {
        if (9 == variableId) {
            viewModel = (PermissionViewModel) var;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
            return true;
        }
        if (14 != variableId) {
            return false;
        }
        function = (FunctionVO) var;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
        return true;

    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasViewModel;
        PermissionViewModel viewModel = null;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                FunctionVO functionVO1 = (this.function);
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleExpansion(functionVO1);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                functionVO1 = (this.function);
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleGroupSelect(functionVO1);
                }
                break;
            default:
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PermissionViewModel viewModel = this.viewModel;
        FunctionVO function = this.function;
        List functionDetails = null;
        Drawable arrowDrawable = null;
        boolean functionGroupSelect = false;
        String functionFunname = null;
        boolean functionExpansion = false;
        // Mask 7 is any change; mask 6 is a new FunctionVO or a full rebind. Example:
        // setVariable(9, vm) alone gives flags 1, so the switch, arrow, visibility and title are
        // skipped and only the child list is rebound with the new view model.
        if ((dirtyFlags & 7) != 0) {

            if ((dirtyFlags & 6) != 0) {
                boolean arrowExpanded = false;
                // With a null FunctionVO every value keeps its default: the switch is unchecked,
                // the collapsed arrow is shown, the list visibility gets false and the title gets
                // null.
                if (function != null) {
                    arrowExpanded = function.isExpansion();
                    functionGroupSelect = function.isGroupSelect();
                    functionFunname = function.getFunname();
                    functionExpansion = function.isExpansion();
                }
                if (arrowExpanded) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }

                // arrow points up while the group is expanded
                Context context = this.secondaryView.getContext();
                arrowDrawable = AppCompatResources.getDrawable(context, arrowExpanded ? R.drawable.ic_uup : R.drawable.ic_ddown);
            }

            if (function != null) {
                functionDetails = function.getDetails();
            }
        }
        if ((dirtyFlags & 6) != 0) {

            CompoundButtonBindingAdapter.setChecked((VRCColorSwitch) this.colorSwitchView, functionGroupSelect);

            ((ImageView) this.secondaryView).setImageDrawable(arrowDrawable);
            AuthItemBindingAdapter.setVisible((RecyclerView) this.listView, functionExpansion);

            TextViewBindingAdapter.setText(this.titleText, functionFunname);

        }
        // The listeners are final, so they are attached only on a full rebind (bit 4) and not on
        // each variable change.
        if ((dirtyFlags & 4) != 0) {
            this.colorSwitchView.setOnClickListener(this.mCallback1);
            this.mboundView0.setOnClickListener(this.mCallback2);

        }
        if ((dirtyFlags & 7) != 0) {
            AndroidUtils.bindItems((RecyclerView) this.listView, functionDetails, R.layout.item_permission_child, viewModel);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int arg2) {
        // Returns false because this binding never calls updateRegistration, so no observable can
        // report a change here.
        return false;
    }

}
