/*
 * Routes clicks on PassengerEditFragment's form views to one of six instance handlers on the
 * fragment, chosen by the type code fixed at construction, and passes the clicked view through.
 */
package app.passenger;

import android.view.View;

public final class RouteClickListener implements View.OnClickListener {
    public final int type;
    public final PassengerEditFragment owner;

    public RouteClickListener(PassengerEditFragment passengerEditFragment, int i) {
        this.type = i;
        this.owner = passengerEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 4 map to the field handlers. Code 5 and any unknown value reach the save
        // handler, so a wrong code saves instead of failing.
        switch (this.type) {
            case 0:
                this.owner.onDateFieldClick(view);
                return;
            case 1:
                this.owner.onPassportPhotoClick(view);
                return;
            case 2:
                this.owner.onIdPhotoClick(view);
                return;
            case 3:
                this.owner.onNationalityFieldClick(view);
                return;
            case 4:
                this.owner.onCertTypeClick(view);
                return;
            default:
                this.owner.onSaveClick(view);
                return;
        }
    }
}
