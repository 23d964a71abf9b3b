/*
 * Tells CalendarDateFragment.onDateSelected which TicketQueryFragment to update and which date to
 * set: type 0 means the return date, and any other value the departure date.
 */
package com.tallevia.etermclouds.whitescreen.fragment;

public final class DateSelectListener implements CalendarDateFragment.Callback {
    public final int type;
    public final TicketQueryFragment fragment;

    public DateSelectListener(TicketQueryFragment ticketQueryFragment, int type) {
        this.type = type;
        this.fragment = ticketQueryFragment;
    }
}
