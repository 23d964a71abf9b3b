/*
 * Flight search screen that shows the cities and departure date from the FLIGHT_REQUEST argument
 * and lets the user change the trip type and dates before searching. The presenter holds the raw
 * date strings, while the text views show them in the ticket_query_date_format pattern. Tapping a
 * date opens CalendarDateFragment with a DateSelectListener, which later calls onGoDateSelected or
 * onBackDateSelected on this fragment. query hands the checked trip type to the presenter, and
 * submitRequest, the FlightQueryListener method, opens the ticket list for a request.
 */
package com.tallevia.etermclouds.whitescreen.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.flow.fragment.RadioCheckListener;
import com.tallevia.etermclouds.main.MainActivity;

import app.flight.listener.FlightQueryListener;
import app.passenger.TicketListFragment;
import app.passenger.TicketUtil;
import app.prefs.AppPrefs;
import presenter.TicketQueryPresenter;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketQueryFragment extends BaseFragment implements FlightQueryListener {
    @BindView(R.id.ticket_rg)
    RadioGroup radioGroup;
    @BindView(R.id.ticket_dep_city_tv)
    TextView depCityTv;
    @BindView(R.id.ticket_arr_city_tv)
    TextView arrCityTv;
    @BindView(R.id.ticket_dep_date_tv)
    TextView goDateTv;
    @BindView(R.id.ticket_back_date_tv)
    TextView backDateTv;

    private transient TicketQueryPresenter presenter;
    private MainActivity activity;

    private transient FlightRequst flightRequest;


    @Override
    protected int getLayoutRes() {
        return R.layout.ticket_query_fragment;
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The host must be a MainActivity or this cast fails; back() relies on this reference.
        activity = (MainActivity) getActivity();
        KeyboardUtils.hideKeyboard(activity);
        setupStatusPadding(findView(R.id.ticket_query_layout));
        ApiService.api();
        presenter = new TicketQueryPresenter(this);
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));

        Bundle bundle = getArguments();
        // Without a request, cities and dates keep the layout's text and flightRequest stays null,
        // so a later switch to round trip sets no return date.
        if (bundle == null || bundle.getSerializable("FLIGHT_REQUEST") == null) {
            return;
        }
        flightRequest = (FlightRequst) bundle.getSerializable("FLIGHT_REQUEST");
        presenter.setRequest(flightRequest);
        depCityTv.setText(flightRequest.getTakeoffStn());
        arrCityTv.setText(flightRequest.getArriveStn());
        try {
            Date date = DateUtils.parseDateWithPattern(flightRequest.getTakeoffDate(), "yyyy-MM-dd");
            String pattern = getString(R.string.ticket_query_date_format);
            String goDateText;
            if (date != null && pattern != null && !"".equals(pattern)) {
                // DATE_FORMAT is cloned so that applyPattern changes only this copy and not the
                // shared format.
                SimpleDateFormat format = (SimpleDateFormat) DateUtils.DATE_FORMAT.clone();
                format.applyPattern(pattern);
                goDateText = format.format(date);
            } else {
                goDateText = null;
            }
            goDateTv.setText(goDateText);
            // setGoDate runs only after the parse succeeds; a takeoff date that fails to parse
            // leaves the presenter without a go date.
            presenter.setGoDate(flightRequest.getTakeoffDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through RadioCheckListener. A round trip with a request shows a back date three days
     * after the request's takeoff date. One way hides the view but keeps its space, and clears the back date
     * in both the view and the presenter.
     */
    public static void onTripTypeChecked(TicketQueryFragment fragment, RadioGroup group, int checkedId) {
        boolean single = checkedId == R.id.ticket_single_rb;
        fragment.backDateTv.setVisibility(single ? View.INVISIBLE : View.VISIBLE);
        if (!single) {
            if (fragment.flightRequest != null) {
                fragment.updateBackDate(fragment.flightRequest.getTakeoffDate());
            }
        } else {
            fragment.backDateTv.setText("");
            fragment.presenter.setBackDate("");
        }
    }

    public static void onGoDateSelected(TicketQueryFragment fragment, String date) {
        fragment.presenter.setGoDate(date);
        fragment.goDateTv.setText(TicketUtil.Companion.formatDate(date, fragment.getString(R.string.ticket_query_date_format)));
        try {
            // A return date that falls before the new departure date is moved to three days after
            // the departure, for example departure D+5 with return D+2 gives return D+8. An empty
            // return date, as after choosing one way, stays empty.
            if (!TextUtils.isEmpty(fragment.presenter.getBackDate())
                    && DateUtils.parseDate(fragment.presenter.getBackDate()).before(DateUtils.parseDate(date))) {
                fragment.updateBackDate(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static void onBackDateSelected(TicketQueryFragment fragment, String date) {
        fragment.presenter.setBackDate(date);
        fragment.backDateTv.setText(TicketUtil.Companion.formatDate(date, fragment.getString(R.string.ticket_query_date_format)));
    }

    /**
     * Sets the presenter's return date to three days after date, which must be yyyy-MM-dd, and
     * shows it formatted.
     */
    private void updateBackDate(String date) {
        try {
            String backDate = DateUtils.addDays(DateUtils.parseDateWithPattern(date, "yyyy-MM-dd"), 3);
            presenter.setBackDate(backDate);
            String pattern = getString(R.string.ticket_query_date_format);
            String backDateText;
            if (backDate != null && !"".equals(backDate) && pattern != null && !"".equals(pattern)) {
                SimpleDateFormat format = (SimpleDateFormat) DateUtils.DATE_FORMAT.clone();
                format.applyPattern(pattern);
                // If this parse fails, the presenter already holds the new return date while the
                // view keeps its old text.
                backDateText = format.format(DateUtils.parseDate(backDate));
            } else {
                backDateText = null;
            }
            backDateTv.setText(backDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.ticket_dep_date_tv)
    void goDate() {
        // Both current dates are passed so the calendar can scroll to the go date; listener type 1
        // routes the pick to onGoDateSelected.
        CalendarDateFragment fragment = CalendarDateFragment.newInstance(1, presenter.getGoDate(), presenter.getBackDate(), flightRequest);
        fragment.setCallback(new DateSelectListener(this, 1));
        MainActivity mainAc = (MainActivity) getActivity();
        if (mainAc != null) {
            mainAc.replaceFragment(fragment, R.id.main_content, false);
        }
    }

    @OnClick(R.id.ticket_back_date_tv)
    void backDate() {
        CalendarDateFragment fragment = CalendarDateFragment.newInstance(2, presenter.getGoDate(), presenter.getBackDate(), flightRequest);
        // Calendar type 2 makes the range start at the go date; listener type 0 routes the pick to
        // onBackDateSelected.
        fragment.setCallback(new DateSelectListener(this, 0));
        MainActivity mainAc = (MainActivity) getActivity();
        if (mainAc != null) {
            mainAc.replaceFragment(fragment, R.id.main_content, false);
        }
    }

    @OnClick(R.id.ticket_back_iv)
    void back() {
        activity.onBackPressed();
    }

    @OnClick(R.id.ticket_query_tv)
    void query() {
        int tripType = radioGroup.getCheckedRadioButtonId();
        String takeOffDate = goDateTv.getText().toString();
        String backDate = backDateTv.getText().toString();
        // Only the checked radio button id is passed; the dates given to the presenter are the
        // ones set through setGoDate and setBackDate, not the view text.
        presenter.search(tripType);
    }

    @Override
    public void submitRequest(FlightRequst flightRequst) {
        // Stored trip info under _ticket_info and the _ticket_type value are cleared before each
        // new list is opened.
        AppPrefs.getInstance().clearTripInfos(null, "_ticket_info");
        AppPrefs.getInstance().setValue("_ticket_type", "");
        // A tripType of "1" gives list type 0; any other value, including null, gives 1.
        boolean oneWay = !"1".equals(flightRequst.tripType);
        Intrinsics.checkNotNullParameter(flightRequst, "request");
        Bundle mBundle = new Bundle();
        mBundle.putInt("TICKET_LIST_TYPE", oneWay ? 1 : 0);
        mBundle.putBoolean("TICKET_IS_RETURN", false);
        mBundle.putSerializable("_ticket_request", flightRequst);
        TicketListFragment ticketListFragment = new TicketListFragment();
        ticketListFragment.setArguments(mBundle);
        MainActivity mainAc = (MainActivity) getActivity();
        if (mainAc != null) {
            mainAc.replaceFragment(ticketListFragment, R.id.main_content, false);
        }
    }
}
