/*
 * Lazily created singleton for the itinerary steps of an order. requestJourney asks the server for
 * the PNR's trip. showJourney shows that trip in a two-button dialog and reports "0" or "1".
 * mapStatusCode turns the choice into "CN" or "EN", and checkJourney sends the create request with
 * that language. Callers chain the steps in that order, passing each result on to the next.
 */
package order;

import android.text.TextUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.TYJourneyRequest;
import com.tallevia.etermclouds.order.model.TYJourneyResponse;

import java.util.HashMap;

import app.callback.ConfirmCallback;
import app.di.CommonUtils;
import app.idcard.AesEcbUtils;
import app.rx.RxUtil;
import io.reactivex.Observer;

/** Makes the itinerary (trip) of an order: looks up the PNR's trip, asks the itinerary language, creates it. */
public class OrderService {

    private static OrderService instance;

    /**
     * synchronized stops two threads from each creating an instance on first use.
     */
    public static synchronized OrderService getInstance() {
        if (instance == null) {
            instance = new OrderService();
        }
        return instance;
    }

    public void requestJourney(SaleItemVO saleItem, Observer observer) {
        TYJourneyRequest request = CommonUtils.newRequest(TYJourneyRequest.class);
        request.setOrderNo(saleItem.getOrderNo());
        request.setPnr(saleItem.getPnr());
        RxUtil.subscribe(ApiService.api().queryTripByPNR(AesEcbUtils.objectToMap(request)), observer);
    }

    /** Shows the PNR's trip; the left button chooses the Chinese itinerary ("0"), the right one the English ("1"). */
    public void showJourney(MainActivity activity, TYJourneyResponse response, ConfirmCallback callback) {
        CommonNormalDialogFragment dialog = new CommonNormalDialogFragment();
        dialog.setTitle(activity.getString(R.string.order_list_journey));
        // A null response gives an empty message. An empty description shows the trip info alone;
        // otherwise the description and trip info appear on two lines.
        dialog.setMessage(response == null ? "" : TextUtils.isEmpty(response.getDescrpt())
                ? response.getTripInfo() : response.getDescrpt() + "\n" + response.getTripInfo());
        dialog.setIsBottomButtonShow(false);
        dialog.setIsLeftRightButtonShow(true);
        dialog.setLeftButtonText(activity.getString(R.string.order_journey_cn));
        dialog.setRightButtonText(activity.getString(R.string.order_journey_en));
        // The dialog is dismissed before the callback runs. Any button other than the right one,
        // the left included, yields "0".
        dialog.setIOnDialogButtonClick(view -> {
            dialog.dismiss();
            callback.onConfirm(view.getId() == R.id.common_normal_dialog_fragment_right_button ? "1" : "0");
        });
        dialog.show(activity.getSupportFragmentManager(), CommonNormalDialogFragment.class.getName());
    }

    /** The dialog's choice as the itinerary language of the create request. */
    public String mapStatusCode(String choice) {
        // Anything other than "1", null included, maps to "CN": "1" gives "EN" and "0" gives "CN".
        return "1".equals(choice) ? "EN" : "CN";
    }

    public void checkJourney(String orderNo, String languageType, Observer observer) {
        TYJourneyRequest request = CommonUtils.newRequest(TYJourneyRequest.class);
        request.setOrderNo(orderNo);
        HashMap<String, Object> params = AesEcbUtils.objectToMap(request);
        // languageType goes into the map after conversion, beside the fields taken from the
        // request object.
        params.put("languageType", languageType);
        RxUtil.subscribe(ApiService.api().createTrip(params), observer);
    }
}
