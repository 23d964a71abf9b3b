/*
 * Binds a QItem and a QMsgViewModel to one list row using a bit set of dirty flags. setVariable
 * and the observable select and timeLeft fields set bits, and executeBindings consumes them once,
 * refreshing only the views whose inputs changed. Bit 0x1 marks select, 0x2 timeLeft, 0x4 item,
 * 0x8 model and 0x10 a full invalidate; higher bits exist only inside one executeBindings pass.
 * Taps on four views go through IndexClickListener with a source id to onItemClick, which forwards
 * the current item to the matching model action.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.qmsg.model.QItem;

import androidx.appcompat.content.res.AppCompatResources;

import app.listener.IndexClickListener;

import qmsg.QMsgViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.di.StringUtils;

public class QItemBinding extends QItemBaseBinding implements IndexClickListener.ClickHandler {
    private long dirtyFlags = -1L;
    private final View.OnClickListener leftIconClickListener;
    private final View.OnClickListener subtitleClickListener;
    private final View.OnClickListener rightIconClickListener;
    private final View.OnClickListener statusIconClickListener;

    public QItemBinding(DataBindingComponent bindingComponent, View itemView) {
        // mapBindings collects the row's seven views into an array; the constructor below casts
        // them by index, with index 0 being the root ConstraintLayout.
        this(bindingComponent, itemView, ViewDataBinding.mapBindings(bindingComponent, itemView, 7, null, null));
    }

    private QItemBinding(DataBindingComponent bindingComponent, View itemView, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slot 0 (select)
        // and slot 1 (timeLeft) in executeBindings.
        super(bindingComponent, itemView, 2, (ImageView) bindings[6],
                (ImageView) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding, after clearing the tags on
        // the mapped views.
        itemView.setTag(R.id.dataBinding, this);
        // Each listener carries the source id that onItemClick switches on: 1 is the status icon,
        // 2 the subtitle, 3 the right icon and 4 the left icon.
        this.leftIconClickListener = new IndexClickListener(this, 4);
        this.subtitleClickListener = new IndexClickListener(this, 2);
        this.rightIconClickListener = new IndexClickListener(this, 3);
        this.statusIconClickListener = new IndexClickListener(this, 1);

        // Sets bit 0x10, so the first pass refreshes every view and attaches the click listeners.
        invalidateAll();
    }

    // 14 is the item variable, 9 the model variable
    @Override
    public boolean setVariable(int variableId, Object value) {

        // Setting the item sets bit 0x4 and setting the model sets bit 0x8. Each then notifies
        // property observers and schedules a rebind. Unknown ids return false, meaning the binding
        // does not hold that variable.
        if (14 == variableId) {
            this.item = (QItem) value;

            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(14);

            requestRebind();
        } else if (9 == variableId) {

            this.model = (QMsgViewModel) value;

            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(9);

            requestRebind();
        } else {
            return false;
        }
        return true;
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // The model and item are read at click time. Without a model the tap does nothing, while a
        // null item is passed to the model unchanged.
        switch (sourceId) {
            case 1: {
                QMsgViewModel model = this.model;
                QItem item = this.item;
                if (model != null) {
                    model.toggleItemSelect(item);
                }
                break;
            }
            case 2: {
                QMsgViewModel model = this.model;
                QItem item = this.item;
                if (model != null) {
                    model.refreshPnr(item);
                }
                break;
            }
            case 3: {
                QMsgViewModel model = this.model;
                QItem item = this.item;
                if (model != null) {
                    model.completeItem(item);
                }
                break;
            }
            case 4: {
                QMsgViewModel model = this.model;
                QItem item = this.item;
                if (model != null) {
                    model.selectItem(item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QItem item = this.item;
        QMsgViewModel model = this.model;

        Drawable selectDrawable;
        String timeLeftText;
        String content;
        // 0x1f covers bits 0 to 4: either observable field, either variable, or a full invalidate.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x15 is select changed, item replaced or full invalidate; changing only the model
            // never touches the status icon.
            long selectFlags = dirtyFlags & 0x15L;
            if (selectFlags != 0L) {
                ObservableField<Boolean> select;
                if (item != null) {
                    select = item.getSelect();
                } else {
                    select = null;
                }
                // Registers the select field in slot 0 so that its later changes reach
                // onFieldChange; passing null drops the previous item's registration.
                updateRegistration(0, select);
                // safeUnbox turns a null Boolean into false, so a missing item or an unset field
                // shows the empty selection icon.
                boolean selected = ViewDataBinding.safeUnbox(select != null ? select.get() : null);
                if (selectFlags != 0L) {
                    dirtyFlags |= selected ? 0x40L : 0x20L;
                }
                Context context;
                int drawableId;
                if (selected) {
                    context = statusIcon.getContext();
                    drawableId = R.drawable.icon_qmsg_select;
                } else {
                    context = statusIcon.getContext();
                    drawableId = R.drawable.icon_qmsg_select_empty;
                }
                selectDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                selectDrawable = null;
            }

            // 0x16 is timeLeft changed, item replaced or full invalidate; timeLeft is registered
            // in slot 1, the same way select is.
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField<String> timeLeft;
                if (item != null) {
                    timeLeft = item.getTimeLeft();
                } else {
                    timeLeft = null;
                }
                updateRegistration(1, timeLeft);
                if (timeLeft != null) {
                    timeLeftText = timeLeft.get();
                } else {
                    timeLeftText = null;
                }
            } else {
                timeLeftText = null;
            }

            // content is a plain getter, not an observable, so only a new item or a full
            // invalidate refreshes the subtitle.
            if ((dirtyFlags & 0x14L) != 0L && item != null) {
                content = item.getContent();
            } else {
                content = null;
            }
        } else {
            selectDrawable = null;
            timeLeftText = null;
            content = null;
        }

        // 0x1c is item, model or full invalidate. The create time and urgency level are computed
        // only while a model is bound; without one, level stays 0 and the detail text is cleared.
        long timeFlags = dirtyFlags & 0x1cL;
        String createTimeText;
        int level;
        boolean urgent;
        if (timeFlags != 0L) {
            if (model != null) {
                Intrinsics.checkNotNullParameter(item, "item");
                String createTime = item.getCreateTime();
                // The full timestamp is reformatted to month-day hour:minute, and a null create
                // time becomes an empty string.
                createTimeText = createTime == null ? "" : StringUtils.formatTime(createTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                Intrinsics.checkNotNullParameter(item, "item");
                Long longTime = item.getLongTime();
                long time;
                // A null longTime counts as 0, which falls to level 1. A value of 900000 ms, which
                // is 15 minutes, gives level 2.
                if (longTime == null) {
                    time = 0L;
                } else {
                    time = longTime;
                }
                // under 10 minutes: 3, 10 to 30 minutes: 2, otherwise 1
                if (time > 0L && time < 600000L) {
                    level = 3;
                } else if (time >= 600000L && time < 1800000L) {
                    level = 2;
                } else {
                    level = 1;
                }
            } else {
                level = 0;
                createTimeText = null;
            }
            // Only level 3 is urgent. Bit 0x400 marks urgent and 0x200 non-urgent, and the 0x200
            // bit decides whether the normal or warning color is resolved next.
            urgent = level == 3;
            if (timeFlags != 0L) {
                if (urgent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            level = 0;
            createTimeText = null;
            urgent = false;
        }

        // This branch runs only for non-urgent rows: level 2 picks color_4b8ef5, and any other
        // level picks common_black_font_color.
        long normalColorFlags = dirtyFlags & 0x200L;
        int titleColor;
        if (normalColorFlags != 0L) {
            boolean warning = level == 2;
            if (normalColorFlags != 0L) {
                dirtyFlags |= warning ? 0x100L : 0x80L;
            }
            titleColor = ViewDataBinding.getColorFromResource(this.titleText, warning ? R.color.color_4b8ef5 : R.color.common_black_font_color);
        } else {
            titleColor = 0;
        }

        // This uses the same mask as timeFlags, and urgent rows override the color with
        // blackscreen_red. The result is red for level 3, color_4b8ef5 for level 2, and the black
        // font color for levels 1 and 0.
        long colorFlags = dirtyFlags & 0x1cL;
        if (colorFlags != 0L) {
            if (urgent) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.blackscreen_red);
            }
        } else {
            titleColor = 0;
        }

        // Listeners are attached only on a full invalidate, because the listener fields are final
        // and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftIcon.setOnClickListener(this.leftIconClickListener);
            this.rightIcon.setOnClickListener(this.rightIconClickListener);
            this.statusIcon.setOnClickListener(this.statusIconClickListener);
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            statusIcon.setImageDrawable(selectDrawable);
        }
        if ((0x16L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.titleText, timeLeftText);
        }
        // The title color and the detail text share the 0x1c condition because both come from the
        // same time and level computation.
        if (colorFlags != 0) {

            this.titleText.setTextColor(titleColor);

            TextViewBindingAdapter.setText(this.detailText, createTimeText);
        }
        if ((0x14L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing collapses any pending bits into 0x10, which every view
            // mask above includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the updateRegistration slots, 0 for select and 1 for timeLeft.
        // Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemSelect((ObservableField<Boolean>) observable, fieldId);
            case 1:
                return onChangeItemGetTimeLeft((ObservableField<String>) observable, fieldId);
        }
        return false;
    }


    // field id 0 means every property changed
    private boolean onChangeItemSelect(ObservableField<Boolean> select, int fieldId) {
        boolean changed = false;
        // Only whole-object notifications count here; a change reported with a specific property
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * A timeLeft change sets bit 0x2, which only the title text mask 0x16 picks up among the view
     * updates.
     */
    private boolean onChangeItemGetTimeLeft(ObservableField<String> timeLeft, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            changed = true;
        }
        return changed;
    }
}
