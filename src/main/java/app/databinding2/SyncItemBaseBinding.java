/*
 * Abstract data-binding base for one sync-queue row. It keeps the count text and a queue-type
 * view, and it holds the item and its handler as plain Objects that subclasses cast.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SyncItemBaseBinding extends ViewDataBinding {

    public final TextView countText;

    /**
     * Typed Object because one constructor stores a TextView here and the other a LinearLayout;
     * users cast it to the kind their constructor supplied.
     */
    public final Object queueTypeText;

    protected Object syncItem;

    protected Object itemHandler;

    public SyncItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView countText, TextView queueTypeText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.queueTypeText = queueTypeText;
    }

    public SyncItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout queueTypeText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.queueTypeText = queueTypeText;
        this.countText = countText;
    }

}
