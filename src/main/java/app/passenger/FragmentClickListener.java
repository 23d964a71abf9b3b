/*
 * A single View.OnClickListener reused by many screens in place of one class per screen. There is
 * a constructor overload for each owner class, and onClick switches on the stored code, casts
 * owner back and calls that screen's handler, passing the clicked view to most of them. Nothing is
 * held beyond the owner reference and the code, so instances can be created inline when wiring
 * views.
 */
package app.passenger;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.tallevia.etermclouds.login.ImageCodeDialog;
import com.tallevia.etermclouds.login.RegisterFragment;
import com.tallevia.etermclouds.main.JourneyListFragment;
import com.tallevia.etermclouds.main.SunlightBindingFragment;
import com.tallevia.etermclouds.mine.fragment.AccountChangeFragment;
import com.tallevia.etermclouds.order.MailAddressFragment;
import com.tallevia.etermclouds.order.OrderAdminFragment;
import com.tallevia.etermclouds.order.OrderFragment;

import app.account.AccountDetailCallback;
import app.account.AccountDetailItemCallback;
import app.permission.ui.PermissionManageFragment;
import app.qmsg.ui.TransferDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by many screens. Each constructor picks the type code from the owner's
 * class, and onClick casts owner back to that class, so the two must stay paired. Codes 0 and 4 to
 * 16 (not 14) are assigned, and type is final.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Chosen by the constructor overload and never passed in by callers, so a new screen needs
     * both a new overload and a new case.
     */
    public final int type;
    /**
     * Typed Object so that one field can hold any of the owner classes; the cast in onClick
     * restores the type.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((TicketListFragment) this.owner).onBackClick(view);
                return;
            // Codes 4 and 5 come from the AccountDetailCallback and AccountDetailItemCallback
            // overloads, yet the owner is cast to DialogFragment. Those owners must be
            // DialogFragment instances or this throws ClassCastException. dismissAllowingStateLoss
            // closes the dialog even if the host's state has already been saved.
            case 4:
                ((DialogFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 5:
                ((DialogFragment) this.owner).dismissAllowingStateLoss();
                return;
            case 6:
                // Codes 6 to 13 call static handlers on the owner's class and pass the owner
                // explicitly, rather than calling instance methods.
                RegisterFragment.sendSmsCode((RegisterFragment) this.owner, view);
                return;
            case 7:
                // ImageCodeDialog's handler sits on its Companion object, so it is reached through
                // Companion rather than through the class.
                ImageCodeDialog.Companion.onImageClick((ImageCodeDialog) this.owner, view);
                return;
            case 8:
                SunlightBindingFragment.onScanQrCodeSubmit((SunlightBindingFragment) this.owner, view);
                return;
            case 9:
                JourneyListFragment.querySearchFilters((JourneyListFragment) this.owner, view);
                return;
            case 10:
                AccountChangeFragment.openBindTypeChooser((AccountChangeFragment) this.owner, view);
                return;
            case 11:
                MailAddressFragment.onSubmit((MailAddressFragment) this.owner, view);
                return;
            case 12:
                OrderAdminFragment.confirmFilter((OrderAdminFragment) this.owner, view);
                return;
            case 13:
                OrderFragment.applySearchFilter((OrderFragment) this.owner, view);
                return;
            case 15:
                ((TransferDialog) this.owner).submitTransfer(view);
                return;
            // Only type 16 reaches here, because no constructor sets a higher code. It opens the
            // permission screen's editor for a new entry and ignores the view.
            default:
                PermissionManageFragment permissionManageFragment = (PermissionManageFragment) this.owner;
                // Throws if owner is null, before openEditPage is reached.
                Intrinsics.checkNotNullParameter(permissionManageFragment, "this$0");
                permissionManageFragment.openEditPage(null);
                return;
        }
    }

    /**
     * The overloads are not listed in code order. Each one pairs exactly one owner class with one
     * code.
     */
    public FragmentClickListener(RegisterFragment registerFragment) {
        this.type = 6;
        this.owner = registerFragment;
    }

    public FragmentClickListener(ImageCodeDialog imageCodeDialog) {
        this.type = 7;
        this.owner = imageCodeDialog;
    }

    public FragmentClickListener(JourneyListFragment journeyListFragment) {
        this.type = 9;
        this.owner = journeyListFragment;
    }

    public FragmentClickListener(SunlightBindingFragment sunlightBindingFragment) {
        this.type = 8;
        this.owner = sunlightBindingFragment;
    }

    public FragmentClickListener(AccountChangeFragment accountChangeFragment) {
        this.type = 10;
        this.owner = accountChangeFragment;
    }

    public FragmentClickListener(OrderAdminFragment orderAdminFragment) {
        this.type = 12;
        this.owner = orderAdminFragment;
    }

    public FragmentClickListener(OrderFragment orderFragment) {
        this.type = 13;
        this.owner = orderFragment;
    }

    public FragmentClickListener(MailAddressFragment mailAddressFragment) {
        this.type = 11;
        this.owner = mailAddressFragment;
    }

    public FragmentClickListener(TicketListFragment ticketListFragment) {
        this.type = 0;
        this.owner = ticketListFragment;
    }

    public FragmentClickListener(TransferDialog transferDialog) {
        this.type = 15;
        this.owner = transferDialog;
    }

    public FragmentClickListener(PermissionManageFragment permissionManageFragment) {
        this.type = 16;
        this.owner = permissionManageFragment;
    }

    public FragmentClickListener(AccountDetailCallback accountDetailCallback) {
        this.type = 4;
        this.owner = accountDetailCallback;
    }

    public FragmentClickListener(AccountDetailItemCallback accountDetailItemCallback) {
        this.type = 5;
        this.owner = accountDetailItemCallback;
    }
}
