/*
 * Button handler for CommonNormalDialogFragment dialogs shown by several screens. Each constructor
 * fixes a type code from 0 to 4 and stores the owning screen, the dialog and one extra value whose
 * class depends on the code. onDialogButtonClick casts owner and argument back according to that
 * code. Codes 0 and 4 handle the click inline by opening a URL with a view intent, while codes 1
 * to 3 pass the dialog and the clicked view to a method on the owner.
 */
package app.passenger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO;
import com.tallevia.etermclouds.common.model.BaseOperationResponse;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.login.GestureCommonFragment;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.order.OrderDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener
        implements CommonNormalDialogFragment.IOnDialogButtonClickListener {
    /**
     * Set only by the constructors: 0 is TicketDetailFragment with a URL, 1 is
     * TicketDetailFragment with a PassengerVO, 2 is GestureCommonFragment with a boolean array, 3
     * is LoginFragment with a BaseOperationResponse, and 4 is OrderDetailFragment with a URL.
     */
    public final
    int type;
    public final
    Object owner;
    /**
     * The class of this extra value is fixed by type. A mismatch would show up as a
     * ClassCastException in onDialogButtonClick.
     */
    public final
    Object argument;
    public final CommonNormalDialogFragment dialog;

    public DialogActionListener(
            TicketDetailFragment ticketDetailFragment,
            PassengerVO passengerVO,
            CommonNormalDialogFragment commonNormalDialogFragment) {
        this.type = 1;
        this.owner = ticketDetailFragment;
        this.argument = passengerVO;
        this.dialog = commonNormalDialogFragment;
    }

    public DialogActionListener(
            TicketDetailFragment ticketDetailFragment,
            String str,
            CommonNormalDialogFragment commonNormalDialogFragment) {
        this.type = 0;
        this.owner = ticketDetailFragment;
        this.argument = str;
        this.dialog = commonNormalDialogFragment;
    }

    public DialogActionListener(
            GestureCommonFragment gestureCommonFragment,
            CommonNormalDialogFragment commonNormalDialogFragment,
            boolean[] zArr) {
        this.type = 2;
        this.owner = gestureCommonFragment;
        this.dialog = commonNormalDialogFragment;
        this.argument = zArr;
    }

    public DialogActionListener(
            LoginFragment loginFragment,
            CommonNormalDialogFragment commonNormalDialogFragment,
            BaseOperationResponse baseOperationResponse) {
        this.type = 3;
        this.owner = loginFragment;
        this.dialog = commonNormalDialogFragment;
        this.argument = baseOperationResponse;
    }

    public DialogActionListener(
            OrderDetailFragment orderDetailFragment,
            String str,
            CommonNormalDialogFragment commonNormalDialogFragment) {
        this.type = 4;
        this.owner = orderDetailFragment;
        this.argument = str;
        this.dialog = commonNormalDialogFragment;
    }

    @Override
    // com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment.IOnDialogButtonClickListener
    public final void onDialogButtonClick(View view) {
        switch (this.type) {
            case 0:
                TicketDetailFragment ticketDetailFragment = (TicketDetailFragment) this.owner;
                String url = (String) this.argument;
                CommonNormalDialogFragment dialogFragment = this.dialog;
                // Each of these checks throws when its value is null, before any button is
                // examined.
                Intrinsics.checkNotNullParameter(ticketDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(dialogFragment, "$dialogFragment");
                // The right button opens the URL with an ACTION_VIEW intent and then closes the
                // dialog. Any other button only closes it.
                if (view.getId() == R.id.common_normal_dialog_fragment_right_button) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    ticketDetailFragment.startActivity(intent);
                    dialogFragment.dismiss();
                    return;
                }
                dialogFragment.dismiss();
                return;
            // Passes the passenger, the dialog and the clicked view to the fragment. Nothing is
            // dismissed here, so closing the dialog is up to the called method.
            case 1:
                ((TicketDetailFragment) this.owner).onDeletePassengerClick(
                        (PassengerVO) this.argument,
                        this.dialog,
                        view);
                return;
            case 2:
                GestureCommonFragment.handleDialogClick(
                        (GestureCommonFragment) this.owner, this.dialog, (boolean[]) this.argument, view);
                return;
            case 3:
                LoginFragment.handleBindDialogClick(
                        (LoginFragment) this.owner,
                        this.dialog,
                        (BaseOperationResponse) this.argument,
                        view);
                return;
            // Only code 4 reaches here, because no constructor sets a higher value.
            default:
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this.owner;
                String url2 = (String) this.argument;
                CommonNormalDialogFragment dialogFragment2 = this.dialog;
                int id = view.getId();
                // Unlike code 0, this branch checks both buttons. Left closes the dialog, and
                // right opens the URL and then closes it. A view with any other id does nothing
                // and leaves the dialog open.
                if (id != R.id.common_normal_dialog_fragment_left_button) {
                    if (id == R.id.common_normal_dialog_fragment_right_button) {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.VIEW");
                        intent2.setData(Uri.parse(url2));
                        orderDetailFragment.startActivity(intent2);
                        dialogFragment2.dismiss();
                        return;
                    }
                    return;
                }
                dialogFragment2.dismiss();
                return;
        }
    }
}
