/*
 * Routes a click to one of three QMsgActionDialog handlers, chosen by the index fixed at
 * construction: 0 completes, 1 transfers, and any other value saves.
 */
package app.qmsg.ui;

import android.view.View;

public final class IndexedClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final QMsgActionDialog target;

    public IndexedClickListener(QMsgActionDialog target, int index) {
        this.index = index;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (index) {
            case 0:
                target.onCompleteClick(view);
                return;
            case 1:
                target.onTransferClick(view);
                return;
            // Every index other than 0 or 1, negatives included, ends up here and triggers save.
            default:
                target.onSaveClick(view);
                return;
        }
    }
}
