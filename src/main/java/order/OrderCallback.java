package order;

import com.tallevia.etermclouds.order.view.RuleDialogFragment;

import io.reactivex.Observer;

/** What RuleDialogFragment needs to send manualIssue: the order number, the review reply and the observer. */
public class OrderCallback implements RuleDialogFragment.Callback {
    public final OrderHelper orderHelper;
    public final Object extra;
    public final Object response;
    public final Observer listener;

    public OrderCallback(OrderHelper orderHelper, Object extra, Object response, Observer listener) {
        this.orderHelper = orderHelper;
        this.extra = extra;
        this.response = response;
        this.listener = listener;
    }
}
