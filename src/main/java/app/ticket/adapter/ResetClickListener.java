/*
 * Lets one OnClickListener class serve four fragments: each constructor records a type code from 0
 * to 3 with its fragment and two more objects (two views, or a text field and a dialog), and
 * onClick hands them back to that fragment class's static method. For example, built with an
 * OrderAdminFragment it stores type 1, and a click calls OrderAdminFragment.resetFilter with the
 * fragment, both date views and the clicked view.
 */
package app.ticket.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevia.etermclouds.flow.fragment.AccountAddFragment;
import com.tallevia.etermclouds.main.JourneyListFragment;
import com.tallevia.etermclouds.order.OrderAdminFragment;
import com.tallevia.etermclouds.order.OrderFragment;

/** Reset button of a search filter popup. Each constructor picks the type from the owner's class. */
public final class ResetClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor, and it fixes how owner, first and second are cast in onClick;
     * the three Object fields hold whatever that constructor was given.
     */
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ResetClickListener(OrderFragment fragment, TextView startDate, TextView endDate) {
        this.type = 0;
        this.owner = fragment;
        this.first = startDate;
        this.second = endDate;
    }

    public ResetClickListener(OrderAdminFragment fragment, TextView startDate, TextView endDate) {
        this.type = 1;
        this.owner = fragment;
        this.first = startDate;
        this.second = endDate;
    }

    public ResetClickListener(AccountAddFragment fragment, EditText mail, AlertDialog dialog) {
        this.type = 2;
        this.owner = fragment;
        this.first = mail;
        this.second = dialog;
    }

    public ResetClickListener(JourneyListFragment fragment, ImageView notHappen, ImageView happen) {
        this.type = 3;
        this.owner = fragment;
        this.first = notHappen;
        this.second = happen;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                OrderFragment.resetFilters((OrderFragment) owner, (TextView) first, (TextView) second, view);
                return;
            case 1:
                OrderAdminFragment.resetFilter((OrderAdminFragment) owner, (TextView) first, (TextView) second, view);
                return;
            case 2:
                AccountAddFragment.sendMailShare((AccountAddFragment) owner, (EditText) first, (AlertDialog) second, view);
                return;
            case 3:
                JourneyListFragment.resetSearchFilters((JourneyListFragment) owner, (ImageView) first, (ImageView) second, view);
                return;
            // No constructor sets a type outside 0 to 3, so this branch is never reached.
            default:
        }
    }
}
