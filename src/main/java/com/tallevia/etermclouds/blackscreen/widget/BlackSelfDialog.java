/*
 * Dialog fragment with one text field and two buttons: save passes the typed text to an optional
 * callback, clears the field and dismisses, while close only dismisses. ButterKnife wires the
 * views and clicks in onCreateView and releases them in onDestroyView, so the field can only be
 * used between those two calls.
 */
package com.tallevia.etermclouds.blackscreen.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tallevia.etermclouds.R;

public class BlackSelfDialog extends DialogFragment {


    @BindView(R.id.self_dialog_edit)
    transient EditText mCmdET;

    private BlackSelfDialog.ICmdSaveInterface mICmdSaveInterface;

    private Unbinder mUnbinder;

    public BlackSelfDialog() {
    }

    @OnClick(R.id.self_dialog_close)
    void closeClick() {
        // The state-loss variant dismisses without throwing even if the host has already saved its
        // state.
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.self_dialog_save)
    void saveClick() {
        // The text is passed on exactly as typed, including when it is empty; clearing it
        // afterwards leaves the field blank if this fragment is shown again.
        String cmd = mCmdET.getText().toString();
        if (this.mICmdSaveInterface != null) {
            this.mICmdSaveInterface.saveCmd(cmd);
        }
        mCmdET.setText("");
        this.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(this.getActivity(), R.style.date_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.black_self_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void setICmdSaveInterface(BlackSelfDialog.ICmdSaveInterface ICmdSaveInterface) {
        this.mICmdSaveInterface = ICmdSaveInterface;
    }

    public interface ICmdSaveInterface {
        void saveCmd(String cmd);
    }
}
