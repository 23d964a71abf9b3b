/*
 * Holds the flight query form's route request and travel dates. On search it builds a fresh
 * FlightRequst from them and gives it to the FlightQueryListener. The setters only store values,
 * so search reads whatever they hold at that moment.
 */
package presenter;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst;

import app.flight.listener.FlightQueryListener;

/** Flight query form: keeps the route and the yyyy-MM-dd dates, and hands the search on. */
public class TicketQueryPresenter {
    private final FlightQueryListener view;
    private FlightRequst request = new FlightRequst();
    private String goDate;
    private String backDate;

    public TicketQueryPresenter(FlightQueryListener view) {
        this.view = view;
    }

    public void setRequest(FlightRequst request) {
        this.request = request;
    }

    public String getGoDate() {
        return goDate;
    }

    public void setGoDate(String goDate) {
        this.goDate = goDate;
    }

    public String getBackDate() {
        return backDate;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    /** tripType "1" one way, "2" return. */
    public void search(int checkedId) {
        FlightRequst r = new FlightRequst();
        r.setTakeoffStn(request.getTakeoffStn());
        r.setArriveStn(request.getArriveStn());
        r.setTakeoffDate(goDate);
        // Only the single-trip radio button counts as one way. Any other checked id is sent as a
        // return trip with backDate.
        boolean single = checkedId == R.id.ticket_single_rb;
        // A one-way search sends an empty back date rather than null.
        r.setBcakDate(single ? "" : backDate);
        r.setTripType(single ? "1" : "2");
        view.submitRequest(r);
    }
}
