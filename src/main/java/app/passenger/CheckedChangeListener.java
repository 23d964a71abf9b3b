/*
 * Forwards callbacks to a PassengerEditFragment: a confirm result opens one of two selection
 * screens by type code, and a list-dialog pick is passed on as the selected item.
 */
package app.passenger;

import com.tallevia.etermclouds.common.widget.CommonListDialog;

import app.callback.ConfirmCallback;

public final class CheckedChangeListener implements CommonListDialog.ClickCompleteListener, ConfirmCallback {
    public final int type;
    public final PassengerEditFragment owner;

    public CheckedChangeListener(PassengerEditFragment passengerEditFragment, int i) {
        this.type = i;
        this.owner = passengerEditFragment;
    }

    @Override // app.callback.ConfirmCallback
    public void onConfirm(Object obj) {
        // Only code 1 reaches the first screen, and any other code reaches the second. obj must be
        // a Boolean or null, or the cast throws.
        switch (this.type) {
            case 1:
                this.owner.openSelectionFragmentType1((Boolean) obj);
                return;
            default:
                this.owner.openSelectionFragmentType2((Boolean) obj);
                return;
        }
    }


    @Override // com.tallevia.etermclouds.common.widget.CommonListDialog.ClickCompleteListener
    public void onClick(CommonListDialog.TypeItem typeItem) {
        this.owner.onCertTypeSelected(typeItem);
    }
}
