/*
 * Binds two TextViews from the firstText, secondText and selected variables held by
 * TwoTextBaseBinding. firstView shows firstText. secondView shows secondText and is visible only
 * when selected is true, and text typed into it flows back into secondText through setSecondText.
 * The bits are 1 for selected, 2 for secondText, 4 for firstText and 8 for a full pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tallevia.etermclouds.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInfoBinding extends TwoTextBaseBinding {

    // writes text typed into the second view back into secondText
    private InverseBindingListener changeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each edit calls setSecondText, which sets bit 2 and requests a rebind that writes
            // the same text back to secondView.
            String value = TextViewBindingAdapter.getTextString(secondView);
            ItemInfoBinding binding = ItemInfoBinding.this;
            if (binding != null) {
                binding.setSecondText(value);
            }
        }
    };
    private long dirtyFlags = -1L;

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] fieldBindings) {
        super(bindingComponent, root, 0, (TextView)fieldBindings[2], (TextView)fieldBindings[1]);
        ((LinearLayout) fieldBindings[0]).setTag((Object)null);
        this.firstView.setTag((Object)null);
        this.secondView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object arg) {
        // Ids 13, 19 and 4 map to selected, secondText and firstText; an argument of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (13 == fieldId) {
            setSelected((Boolean) arg);
        } else if (19 == fieldId) {
            setSecondText((String) arg);
        } else if (4 == fieldId) {
            setFirstText((String) arg);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String firstText;
        Boolean selected;
        String secondText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        selected = this.selected;
        secondText = this.secondText;
        firstText = this.firstText;
        int visibility = 0;
        // Mask 9 is selected (1) or a full pass (8). safeUnbox turns null into false, so a null or
        // FALSE selected gives 8 (GONE) and TRUE gives 0 (VISIBLE).
        if ((dirtyFlags & 9) != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= selectedValue ? 32 : 16;
            }

            if (!selectedValue) {
                visibility = 8;
            }
        }
        // 0xC is firstText (4) or a full pass (8).
        if ((dirtyFlags & 0xC) != 0) {
            TextViewBindingAdapter.setText(this.firstView, firstText);
        }
        if ((dirtyFlags & 9) != 0) {
            this.secondView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xA) != 0) {
            TextViewBindingAdapter.setText(this.secondView, secondText);
        }
        if ((dirtyFlags & 8) != 0) {
            // The watcher is attached only on a full pass, not every time the text is set.
            TextViewBindingAdapter.setTextWatcher(this.secondView, null, null, null, changeCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside the masks 9, 0xA and 0xC, so the next pass sets both texts and the
            // visibility and attaches the watcher.
            this.dirtyFlags = 8;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int changeType) {
        // No observables are registered; changes arrive only through the three setters.
        return false;
    }

}
