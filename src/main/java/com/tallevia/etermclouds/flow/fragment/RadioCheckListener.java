/*
 * Forwards radio group check changes, with the group and checked id, to a static handler of the
 * fragment it was built for: AccountAuthFragment.onAuthChecked or
 * TicketQueryFragment.onTripTypeChecked.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.widget.RadioGroup;

import com.tallevia.etermclouds.whitescreen.fragment.TicketQueryFragment;

/**
 * One listener serves two screens. Each constructor fixes type to match its target, so the cast
 * in onCheckedChanged always fits.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final int type;
    public final Object target;

    public RadioCheckListener(final AccountAuthFragment target)
    {
        this.type=0;
        this.target=target;
    }

    public RadioCheckListener(TicketQueryFragment target) {
        // Type 2 has no case label and is handled by the default branch, as is any value other
        // than 0.
        this.type=2;
        this.target=target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch(this.type)
        {
            case 0:
                AccountAuthFragment.onAuthChecked((AccountAuthFragment)this.target,group,checkedId);
                break;
            default:
                TicketQueryFragment.onTripTypeChecked((TicketQueryFragment)this.target,group,checkedId);
                break;
        }
    }
}
