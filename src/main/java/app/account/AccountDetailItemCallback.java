/*
 * Bottom sheet that shows the remaining packet count in its title and turns the typed text into an
 * Integer for the listener. Both the count and the listener must be set before the view is built
 * and before confirm is tapped.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseSheetDialog;
import app.callback.ResultCallback;
import app.passenger.FragmentClickListener;

import com.tallevia.etermclouds.R;

/** Bottom sheet asking how many of the remaining packets to give; hands the number to the listener. */
public class AccountDetailItemCallback extends BaseSheetDialog {
    public static final int DEFAULT_FLAG = 0;
    private ResultCallback actionListener;
    private String remainPackets;

    public void setActionListener(ResultCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setRemainPackets(String remainPackets) {
        this.remainPackets = remainPackets;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_flow_packets, container, false);
        ((TextView) root.findViewById(R.id.flow_packets_title)).setText(getString(R.string.flow_current_surplus, remainPackets));
        EditText input = root.findViewById(R.id.flow_packets_et);
        root.findViewById(R.id.flow_packets_cancel).setOnClickListener(new FragmentClickListener(this));
        root.findViewById(R.id.flow_packets_sure).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // One to nine digits always fit in an int, so valueOf cannot overflow. Any other text,
            // whether empty, signed or ten digits long, gives 0. Example: "0123" gives 123, and
            // "1234567890" gives 0.
            actionListener.onResult(text.matches("\\d{1,9}") ? Integer.valueOf(text) : 0);
        });
        return root;
    }
}
