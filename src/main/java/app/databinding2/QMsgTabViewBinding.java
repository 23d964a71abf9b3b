/*
 * Binds two tab text views to a QMsgTabView. Each tab's background shows a selected or normal
 * drawable depending on the model's observable selectedTab, and a click on a tab calls selectTab
 * with 1 for left or 2 for right. selectedTab is registered under local field id 0, so setting it
 * marks bit 0x1 and schedules executeBindings, which recomputes both backgrounds. Click listeners
 * are attached only on a full invalidation and read the model field at click time.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.view.QMsgTabView;

import app.listener.IndexClickListener;

@SuppressWarnings("unchecked")
public class QMsgTabViewBinding extends QMsgTabViewBaseBinding implements IndexClickListener.ClickHandler {


    /**
     * Indices 1 and 2 pair with the cases in onItemClick; the left tab gets index 1.
     */
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener rightClickListener;
    /**
     * Bit 0x1 marks a selectedTab change, 0x2 a new model and 0x4 a full invalidation. The
     * backgrounds respond to any of them through mask 0x7, while click listeners need 0x4.
     */
    private long dirtyFlags = -1;

    public QMsgTabViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 the root LinearLayout, 1 the left tab, 2 the right tab.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private QMsgTabViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single registration, selectedTab, under id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((LinearLayout)bindings[0]).setTag(null);
        this.leftTab.setTag(null);
        this.rightTab.setTag(null);
        root.setTag(R.id.dataBinding, this);
        leftClickListener = new IndexClickListener(this, 1);
        rightClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable taken; other ids return false, and a wrong type throws
        // ClassCastException.
        if (22 == variableId) {
            setTabModel((QMsgTabView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabModel(@Nullable QMsgTabView tabModel) {
        this.tabView = tabModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the next pass re-registers the new model's
            // selectedTab and redraws both tabs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, @NonNull View v) {
        // localize variables for thread safety
        QMsgTabView tabView = this.tabView;
        // A null model makes both clicks do nothing.
        switch (index) {
        case 1:
            // tabView != null
            boolean tabViewJavaLangObjectNull = false;

            tabViewJavaLangObjectNull = (tabView) != (null);
            if (tabViewJavaLangObjectNull) {

                tabView.selectTab(1);
            }
            break;
        case 2:
            // tabView != null
            boolean tabViewJavaLangObjectNull_1 = false;

            tabViewJavaLangObjectNull_1 = (tabView) != (null);
            if (tabViewJavaLangObjectNull_1) {

                tabView.selectTab(2);
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QMsgTabView tabView = this.tabView;
        ObservableField<Integer> tabViewSelectedTab = null;
        int tabViewSelectedTabGet = 0;
        Drawable leftTabBackground = null;
        boolean tabViewSelectedTabIs1 = false;
        Drawable rightTabBackground = null;
        boolean tabViewSelectedTabIs2 = false;
        Integer tabViewSelectedTabGetBoxed = null;

        // Worked case: selectedTab.set(2) sets bit 0x1; the pass unboxes 2, so the right tab gets
        // qmsg_transfer_right_select and the left tab qmsg_transfer_left_normal. A value of 1
        // gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {



                if (tabView != null) {
                    // read tabView.selectedTab
                    tabViewSelectedTab = tabView.getSelectedTab();
                }
                // updateRegistration moves the id 0 listener onto the current selectedTab, or
                // drops it if the model or field is null.
                updateRegistration(0, tabViewSelectedTab);


                // safeUnbox maps a null value to 0, which matches neither tab, so both backgrounds
                // fall back to the normal drawables.
                if (tabViewSelectedTab != null) {
                    // read tabView.selectedTab.get()
                    tabViewSelectedTabGetBoxed = tabViewSelectedTab.get();
                }


                // read ViewDataBinding.safeUnbox(tabView.selectedTab.get())
                tabViewSelectedTabGet = ViewDataBinding.safeUnbox(tabViewSelectedTabGetBoxed);


                // read ViewDataBinding.safeUnbox(tabView.selectedTab.get()) == 2
                tabViewSelectedTabIs2 = (tabViewSelectedTabGet) == (2);
                // read ViewDataBinding.safeUnbox(tabView.selectedTab.get()) == 1
                tabViewSelectedTabIs1 = (tabViewSelectedTabGet) == (1);
        if((dirtyFlags & 0x7L) != 0) {
            if(tabViewSelectedTabIs2) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(tabViewSelectedTabIs1) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }


                // read tabViewSelectedTabIs2 ? @drawable/qmsg_transfer_right_select : @drawable/qmsg_transfer_right_normal
                rightTabBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightTab.getContext(), tabViewSelectedTabIs2 ? R.drawable.qmsg_transfer_right_select : R.drawable.qmsg_transfer_right_normal);
                // read tabViewSelectedTabIs1 ? @drawable/qmsg_transfer_left_select : @drawable/qmsg_transfer_left_normal
                leftTabBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftTab.getContext(), tabViewSelectedTabIs1 ? R.drawable.qmsg_transfer_left_select : R.drawable.qmsg_transfer_left_normal);
        }
        // Both backgrounds are set together, so one tab switches off as the other switches on.
        // AppCompatResources loads the drawables so that vector resources also work on older
        // platform versions.
        if ((dirtyFlags & 0x7L) != 0) {
            this.leftTab.setBackground(leftTabBackground);
            this.rightTab.setBackground(rightTabBackground);
        }
        // Only a full invalidation reattaches the listeners; a new model does not need it because
        // onItemClick reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftTab.setOnClickListener(this.leftClickListener);
            this.rightTab.setOnClickListener(this.rightClickListener);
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
            // 0x4 lies inside 0x7, so a full pass both redraws the tabs and attaches the
            // listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered; anything else returns false and requests no rebind.
        switch (localFieldId) {
        case 0 :
                return mselectedTab((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean mselectedTab(ObservableField<Integer> selectedTab, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // ObservableField.set notifies with field id 0, so every selectedTab change lands here
            // and returns true to schedule a rebind.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
