/*
 * Bottom sheet with a single text field. Confirm passes the trimmed text to the listener, and
 * cancel goes through a FragmentClickListener built with this sheet.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.base.BaseSheetDialog;
import app.callback.ResultCallback;
import app.passenger.FragmentClickListener;

import com.tallevia.etermclouds.R;

/** Bottom sheet asking for an account's daily packet limit; hands the text to the listener. */
public class AccountDetailCallback extends BaseSheetDialog {
    public static final int DEFAULT_CODE = 0;
    private ResultCallback actionListener;

    public void setActionListener(ResultCallback actionListener) {
        this.actionListener = actionListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_flow_packets, container, false);
        EditText input = root.findViewById(R.id.flow_packets_et);
        root.findViewById(R.id.flow_packets_cancel).setOnClickListener(new FragmentClickListener(this));
        // The listener must be set before confirm is tapped, because it is called directly. The
        // text is passed as a String even when it is empty.
        root.findViewById(R.id.flow_packets_sure).setOnClickListener(v -> actionListener.onResult(input.getText().toString().trim()));
        return root;
    }
}
