package calendar;

/** A day picked on the calendar, as yyyy-MM-dd. */
public interface CalendarSelectListener {
    void onDateSelected(String date);
}
