/*
 * Click listener tied to one AlertDialog, which it closes when the bound view is clicked. A null
 * dialog would throw NullPointerException at click time rather than at construction.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissListener(final AlertDialog dialog,final int type)
    {
        this.type=type;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v)
    {
        // every type just closes the dialog
        switch (this.type)
        {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
