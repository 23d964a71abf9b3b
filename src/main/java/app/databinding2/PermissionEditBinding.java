/*
 * Binds a permission editing screen to a PermissionViewModel. The model's function and
 * jurisdiction lists fill two RecyclerViews, its keyword field is bound both ways to the input,
 * and a click on the title text calls submit. Slots own bits 1 (functions), 2 (jurisdictions) and
 * 4 (keyword); 8 marks a new model and 16 a full rebind. Callbacks only set bits, and
 * executeBindings clears them and updates the matching views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.flow.model.FunctionVO;
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO;

import app.di.AndroidUtils;
import app.listener.IndexClickListener;
import app.permission.PermissionViewModel;

public class PermissionEditBinding extends PermissionEditBaseBinding implements IndexClickListener.ClickHandler {

    // Writes the edited keyword back into the view model
    private InverseBindingListener ignoreCaseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null model or keyword field drops the edit; otherwise the text is stored and the
            // change comes back through slot 2 as bit 4.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            PermissionViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> keyword = model.getKeyword();
                if (keyword != null) {
                    keyword.set(text);
                }
            }
        }
    };

    /**
     * Created in the constructor with this binding as handler and 1 as id; attached to titleText
     * on a full rebind.
     */
    private final View.OnClickListener clickHandler;

    private long dirtyFlags = -1;

    public PermissionEditBinding(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 5, null, null));
    }

    private PermissionEditBinding(DataBindingComponent $component, View view, Object[] var) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super($component, view, 3, (TextView) var[4], (EditText) var[1], (RecyclerView) var[2], (RecyclerView) var[3]);

        this.titleText.setTag(null);

        this.inputText.setTag(null);
        ((ConstraintLayout) var[0]).setTag(null);
        this.titleList.setTag(null);

        this.categoryList.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // The handler exists before invalidateAll queues the first pass that attaches it.
        clickHandler = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PermissionViewModel viewModel = this.viewModel;
        ObservableArrayList<FunctionVO> functions = null;
        ObservableArrayList<JurisdictionsVO> jurisdictions = null;
        String keyword = null;
        // 31 is every bit. Each block reloads one value when its mask hits, and the same mask
        // gates the view update below, so the null defaults are never applied. Example: a keyword
        // change alone gives 4, so only the 28 blocks run.
        if ((dirtyFlag & 31L) != 0L) {
            if ((dirtyFlag & 25L) != 0L) {
                if (viewModel != null) {
                    functions = viewModel.getFlatFunctions();
                }

                // Registering slot 0 makes changes to the list contents report through
                // onFieldChange; a null list removes the registration.
                this.updateRegistration(0, functions);
            }

            if ((dirtyFlag & 26L) != 0L) {
                if (viewModel != null) {
                    jurisdictions = viewModel.getJurisdictions();
                }

                this.updateRegistration(1, jurisdictions);
            }

            if ((dirtyFlag & 28L) != 0L) {
                ObservableField<String> inputField = null;
                if (viewModel != null) {
                    inputField = viewModel.getKeyword();
                }

                this.updateRegistration(2, inputField);
                if (inputField != null) {
                    keyword = inputField.get();
                }
            }
        }

        // Bit 16 comes only from invalidateAll, so the click handler and the text watcher are
        // attached once per full rebind.
        if ((dirtyFlag & 16L) != 0L) {
            this.titleText.setOnClickListener(clickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.ignoreCaseListener);
        }

        if ((dirtyFlag & 28L) != 0L) {
            // The adapter's setText leaves unchanged text alone, so the round trip from the
            // watcher does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, keyword);
        }

        if ((dirtyFlag & 26L) != 0L) {
            // bindItems receives the list, the item layout and the view model; when there is no
            // model, the list passed is null.
            AndroidUtils.bindItems(this.titleList, jurisdictions, R.layout.item_permission_edit_title, viewModel);
        }

        if ((dirtyFlag & 25L) != 0L) {
            AndroidUtils.bindItems(this.categoryList, functions, R.layout.item_permission_edit_group, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask in executeBindings, so one full pass reloads everything.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.listSelector((ObservableArrayList) object, fieldId);
            case 1:
                return this.heigh((ObservableArrayList) object, fieldId);
            case 2:
                return this.search((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean listSelector(ObservableArrayList<FunctionVO> viewModel, int fieldId) {
        // Only fieldId 0 marks work, and for a list that covers any change to its contents; a true
        // result makes the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean heigh(ObservableArrayList<JurisdictionsVO> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean search(ObservableField<String> viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 22 is the view model; any other id returns false.
        if (22 == variableId) {
            setViewModel((PermissionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PermissionViewModel viewModel) {
        // Bit 8 is in every value mask, so a new model reloads all three values and moves the
        // registrations to its observables.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        PermissionViewModel viewModel = this.viewModel;
        boolean aBoolean = false;
        if (viewModel != null) {
            aBoolean = true;
        }
        if (aBoolean) {
            viewModel.submit();
        }
    }
}
