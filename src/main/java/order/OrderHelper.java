/*
 * Gathers order-screen helpers behind a lazily created singleton that keeps no other state.
 * Network actions share one pattern: a request model from CommonUtils.newRequest is filled with
 * the order number and other fields, turned into a map by AesEcbUtils.objectToMap, and the
 * matching ApiService call is handed to RxUtil.subscribe with the caller's observer, which
 * receives the result. The UI helpers turn order state codes 1 to 10 and an entry type into labels
 * and button visibility, and build price, rule, failure and refund dialogs or popups, several of
 * which route the user's confirmation back into those network calls.
 */
package order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ParameterizedClickListener;
import com.tallevia.etermclouds.ats.fragment.PopupDismissClickListener;
import com.tallevia.etermclouds.blackscreen.widget.MaxHeightLinearLayoutManager;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.order.adapter.PopuRefundTicketAdapter;
import com.tallevia.etermclouds.order.model.ManualHandlerRequest;
import com.tallevia.etermclouds.order.model.ManualHandlerResponse;
import com.tallevia.etermclouds.order.model.QtePrice;
import com.tallevia.etermclouds.order.model.QtePriceResponse;
import com.tallevia.etermclouds.order.model.RefundTicketRequest;
import com.tallevia.etermclouds.order.model.RetTktFeeInfo;
import com.tallevia.etermclouds.order.model.RetTktStatus;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import com.tallevia.etermclouds.order.model.SegmentVO;
import com.tallevia.etermclouds.order.model.TYOrderConfirmRequestModel;
import com.tallevia.etermclouds.order.model.TYUpdateOrderStateRequest;
import com.tallevia.etermclouds.order.view.PriceDialogFragment;
import com.tallevia.etermclouds.order.view.RuleDialogFragment;

import app.callback.ResultCallback;
import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import dialog.TimePickerDialog;
import app.prefs.AppPrefs;
import app.rx.RxUtil;

import io.reactivex.Observer;

import java.util.List;

public class OrderHelper {

    private static OrderHelper instance = null;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized OrderHelper getInstance() {
        if (instance == null) {
            instance = new OrderHelper();
        }
        return instance;
    }

    /**
     * Installs the header and footer factories as SmartRefreshLayout's static defaults, which
     * affects every layout created afterwards; the passed layout itself is returned untouched.
     */
    public static SmartRefreshLayout setupRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderFactory());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterFactory());
        return smartRefreshLayout;
    }

    /**
     * Null or empty content leaves just the resource text, so a missing segment value shows only
     * its label.
     */
    private void setTextWithPrefix(Activity activity, TextView view, String content, int resId) {
        final String schedule = activity.getString(resId);
        String text = !TextUtils.isEmpty(content) ? content : "";
        view.setText(schedule + text);
    }

    public void addFlightView(final MainActivity activity, final LinearLayout llFlight, SegmentVO segment) {
        // Inflated with a null parent and appended to llFlight before its fields are filled; each
        // call adds one more row, so several segments appear in call order.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_order_detail_flight, null);
        llFlight.addView(v);
        TextView tvCabinCode = v.findViewById(R.id.order_flight_avigation_tv);
        TextView tvFlightNo = v.findViewById(R.id.order_flight_no_tv);
        TextView tvTakeoffStn = v.findViewById(R.id.order_flight_origin_tv);
        TextView tvArriveStn = v.findViewById(R.id.order_flight_destination_tv);
        TextView tvTakeoffTime = v.findViewById(R.id.order_flight_time_of_take_tv);
        TextView tvArriveTime = v.findViewById(R.id.order_flight_time_of_arrival_tv);

        setTextWithPrefix(activity, tvCabinCode,
                segment.getCabinCode(), R.string.order_detail_cabinCode);
        setTextWithPrefix(activity, tvFlightNo, segment.getFlightNo(), R.string.order_detail_flight_no);
        setTextWithPrefix(activity, tvTakeoffStn, segment.getTakeoffStn(), R.string.order_detail_takeoff_stn);
        setTextWithPrefix(activity, tvArriveStn, segment.getArriveStn(), R.string.order_detail_arrive_stn);
        setTextWithPrefix(activity, tvTakeoffTime, segment.getTakeoffTime(), R.string.order_detail_takeoff_time);
        setTextWithPrefix(activity, tvArriveTime, segment.getArriveTime(), R.string.order_detail_arrive_time);
    }

    public void finishRefreshOrLoad(SmartRefreshLayout smartRefreshLayout) {
        // A refresh in progress is finished in preference to a load-more; if neither is running,
        // or the layout is null, nothing happens.
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            } else if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    public String getOrderStateText(@NonNull String orderState) {
        String resultVal;
        // Unlike getOrderStateTextForDisplay, this mapping ignores the entry type: codes 2 and 7
        // both read as waiting, 3 and 9 both as checking, and any code outside 1 to 10 gives an
        // empty string.
        switch (orderState) {
            case "1":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_not_check);
                break;
            case "2":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_wait_opt);
                break;
            case "3":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_checking);
                break;
            case "4":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_opting);
                break;
            case "5":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_check_failed);
                break;
            case "6":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_checked);
                break;
            case "7":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_wait_opt);
                break;
            case "8":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_cancel);
                break;
            case "9":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_checking);
                break;
            case "10":
                resultVal = WFXApplication.getInstance().getString(R.string.order_state_refundeds);
                break;
            default:
                resultVal = "";
                break;
        }
        return resultVal;
    }

    public void queryFare(SaleItemVO mSeletedSaleItemVO, Observer subscriber) {
        // Only the order number from the selected item goes into the fare request.
        TYOrderConfirmRequestModel mTYOrderConfirmRequestModel =
                buildConfirmModel(mSeletedSaleItemVO);
        RxUtil.subscribe(ApiService.api().getFare(AesEcbUtils.objectToMap(mTYOrderConfirmRequestModel))
                , subscriber);
    }

    public boolean isNineCFlight(SaleItemVO mSeletedSaleItemVO) {
        if (mSeletedSaleItemVO == null) {
            return false;
        }
        if (AndroidUtils.isNullOrEmpty(mSeletedSaleItemVO.getSegmentVOList())) {
            return false;
        }
        List<SegmentVO> segList = mSeletedSaleItemVO.getSegmentVOList();
        for (SegmentVO segment : segList) {
            // Matches when any segment's flight number starts with the two characters 9C; empty
            // numbers and numbers shorter than two characters are skipped.
            if (!StringUtils.isEmpty(segment.getFlightNo()) && segment.getFlightNo().length() >= 2 && "9C".equals(segment.getFlightNo().substring(0, 2))) {
                return true;
            }
        }
        return false;
    }

    public String getOrderStateTextForDisplay(Context context,@NonNull String realOrderState, int type) {
        String labelState = "";
        boolean isAgent = true;
        // Types 0 and 2 count as non-agent; any other value, including 1, takes the agent branches
        // below.
        if (type == 0 || type == 2) {
            isAgent = false;
        }
        int state = -1;
        // The code string is first mapped to an index one lower, then the index picks the label;
        // unknown codes stay at -1, which matches no case and leaves the label empty.
        switch (realOrderState) {
            case "1":// 未核验
                state = 0;
                break;
            case "2":// 待出票
                state = 1;
                break;
            case "3":
                state = 2;
                break;
            case "4":
                state = 3;
                break;
            case "5":
                state = 4;
                break;
            case "6":
                state = 5;
                break;
            case "7":
                state = 6;
                break;
            case "8": // 已取消
                state = 7;
                break;
            case "9":
                state = 8;
                break;
            case "10":// 已退票
                state = 9;
                break;
            default:
                state = -1;
                break;
        }
        switch (state) {
            case 0:
                labelState = context.getString(R.string.order_state_not_check);
                break;
            // For agent types the codes 2, 4, 7 and 9 all read as checking. Example: code 4 with
            // type 1 shows the checking text, while with type 0 it shows the in-progress operation
            // text.
            case 1: {
                if (isAgent) {
                    labelState = context.getString(R.string.order_state_checking);
                } else {
                    labelState = context.getString(R.string.order_state_wait_opt);
                }
                break;
            }
            case 2:
                labelState = context.getString(R.string.order_state_checking);
                break;
            case 3: {
                if (isAgent) {
                    labelState = context.getString(R.string.order_state_checking);
                } else {
                    labelState = context.getString(R.string.order_state_opting);
                }
                break;
            }
            case 4:
                labelState = context.getString(R.string.order_state_check_failed);
                break;
            case 5:
                labelState = context.getString(R.string.order_state_checked);
                break;
            case 6:
                if (isAgent) {
                    labelState = context.getString(R.string.order_state_checking);
                } else {
                    labelState = context.getString(R.string.order_state_wait_opt);
                }
                break;
            case 7:// 8:已取消
                labelState = context.getString(R.string.order_state_cancel);
                break;
            case 8:
                if (isAgent) {
                    labelState = context.getString(R.string.order_state_checking);
                } else {
                    labelState = context.getString(R.string.order_state_wait_opt);
                }
                break;
            case 9:// 已退票
                labelState = context.getString(R.string.order_state_refundeds);
                break;
        }
        return labelState;
    }


    //构建TY订单确认请求
    private TYOrderConfirmRequestModel buildConfirmModel(SaleItemVO mSeletedSaleItemVO) {
        // Every confirm-style request built here carries only the order number; callers add prices
        // afterwards where needed.
        TYOrderConfirmRequestModel mTYOrderConfirmRequestModel = CommonUtils.newRequest(TYOrderConfirmRequestModel.class);
        mTYOrderConfirmRequestModel.setOrderNo(mSeletedSaleItemVO.getOrderNo());
        return mTYOrderConfirmRequestModel;
    }

    //显示选择成人儿童不同票价的弹窗
    public void showPriceSelectDialog(final MainActivity activity, SaleItemVO mSeletedSaleItemVO, final QtePriceResponse qteData, Observer observer) {
        PriceDialogFragment mPriceDialogFragment = new PriceDialogFragment();
        // Runs once per confirm in the dialog and builds a fresh request each time. An index of -1
        // or one past its list leaves that passenger type's fare and tax unset, so confirming only
        // an adult choice sends no child prices. Example: adtIndex 1 over a two-item adult list
        // uses the second entry's scny and tax.
        mPriceDialogFragment.setCallback((adtIndex, cnnIndex) -> {
            TYOrderConfirmRequestModel mTYOrderConfirmRequestModel =
                    buildConfirmModel(mSeletedSaleItemVO);
            List<QtePrice> adtPriceList = qteData.getAdtPrice();
            if (adtIndex != -1 && !AndroidUtils.isNullOrEmpty(adtPriceList)
                    && adtIndex < adtPriceList.size()) {
                QtePrice qtePrice = adtPriceList.get(adtIndex);
                mTYOrderConfirmRequestModel.setAdtScny(qtePrice.getScny());
                mTYOrderConfirmRequestModel.setAdtTax(qtePrice.getTax());
            }
            List<QtePrice> cnnPriceList = qteData.getCnnPrice();
            if (cnnIndex != -1 && !AndroidUtils.isNullOrEmpty(cnnPriceList) &&
                    cnnIndex < cnnPriceList.size()) {
                QtePrice qtePrice = cnnPriceList.get(cnnIndex);
                mTYOrderConfirmRequestModel.setChdScny(qtePrice.getScny());
                mTYOrderConfirmRequestModel.setChdTax(qtePrice.getTax());
            }
            RxUtil.subscribe(ApiService.api().issueTicket(AesEcbUtils.objectToMap(mTYOrderConfirmRequestModel))
                    , observer);
        });
        mPriceDialogFragment.show(activity.getSupportFragmentManager(), PriceDialogFragment.class.getName());
        // Prices are handed to the dialog only after show has been called on it.
        mPriceDialogFragment.setPrices(activity, qteData.getAdtPrice(), qteData.getCnnPrice());
    }

    //显示规则列表
    public void showRulesDialog(final MainActivity activity, final ManualHandlerResponse response, String orderNo, Observer observer) {
        RuleDialogFragment mRuleDialogFragment = new RuleDialogFragment();
        // Selections in the rule dialog are handled by OrderCallback, which receives this helper,
        // the order number, the response and the observer.
        mRuleDialogFragment.setCallback(new OrderCallback(this, orderNo, response, observer));
        mRuleDialogFragment.show(activity.getSupportFragmentManager(), PriceDialogFragment.class.getName());
        mRuleDialogFragment.setRules(activity, response.getRules());
    }

    //根据入口类型来设置控件可见性
    public void updateOrderButtons(Activity activity, int type, @NonNull String realOrderState, TextView statusTv,
                                   TextView chageTv, TextView submmitTv) {
        // Types 0 and 1 show the buttons that depend on isManual; only type 1 counts as inside the
        // manual entry, where reject and recheck are hidden and the submit button reads as
        // journey.
        boolean isManual = false;
        if (type == 0 || type == 1) {
            isManual = true;
        }
        boolean manualInside = false;

        if (type == 1) {
            manualInside = true;
        }

        int state = -1;
        // Code 10 and unknown codes leave state at -1, so no view is changed. Views a case does
        // not set keep their earlier text and visibility, so reused views need resetting first,
        // which updateVisibility does by hiding all three.
        switch (realOrderState) {
            case "1":// 未核验
                state = 0;
                break;
            case "2":// 待出票
                state = 1;
                break;
            case "3":
                state = 2;
                break;
            case "4":
                state = 3;
                break;
            case "5":
                state = 4;
                break;
            case "6":
                state = 5;
                break;
            case "7":
                state = 6;
                break;
            case "8": // 已取消
                state = 7;
                break;
            case "9":
                state = 8;
                break;
        }
        switch (state) {
            case 0:
                statusTv.setText(activity.getString(R.string.order_list_journey));
                statusTv.setVisibility(getVisibility(isManual));
                submmitTv.setText(activity.getString(R.string.order_list_confirm));
                submmitTv.setVisibility(getVisibility(isManual));
                break;
            case 1://待出票 驳回 重新核验 通过(入口不同)
                // Only this waiting state touches chageTv. Outside the manual entry it offers
                // reject, recheck and approve; inside it offers just the journey button.
                statusTv.setText(activity.getString(R.string.order_list_rejust));
                statusTv.setVisibility(manualInside ? View.GONE : View.VISIBLE);
                chageTv.setText(activity.getString(R.string.order_list_recheck));
                chageTv.setVisibility(manualInside ? View.GONE : View.VISIBLE);
                submmitTv.setText(activity.getString(manualInside ? R.string.order_list_journey : R.string.order_list_success));
                submmitTv.setVisibility(View.VISIBLE);
                break;
            case 2:
            // These states only offer the journey button, shown for types 0 and 1 and hidden
            // otherwise.
            case 3:
            case 4:
            case 7:
            case 5:
                submmitTv.setText(activity.getString(R.string.order_list_journey));
                submmitTv.setVisibility(getVisibility(isManual));
                break;
            case 6:
                statusTv.setText(activity.getString(R.string.order_list_rejust));
                statusTv.setVisibility(manualInside ? View.GONE : View.VISIBLE);
                submmitTv.setText(activity.getString(manualInside ? R.string.order_list_journey : R.string.order_list_success));
                submmitTv.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Code 9 shows the manual text outside the manual entry and the journey text
                // inside it.
                submmitTv.setText(activity.getString(manualInside ? R.string.order_list_journey : R.string.order_list_manual));
                submmitTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    //显示获取编码失败提示框
    public void showGetNoFailedDialog(final MainActivity activity, SaleItemVO mSeletedSaleItemVO, Observer observer) {
        final CommonNormalDialogFragment mCommonNormalDialogFragment = new CommonNormalDialogFragment();
        mCommonNormalDialogFragment.setTitle(activity.getString(R.string.home_hint_bingding_title));
        mCommonNormalDialogFragment.setMessage(activity
                .getString(R.string.order_get_no_failed));
        mCommonNormalDialogFragment.setIsBottomButtonShow(false);
        mCommonNormalDialogFragment.setIsLeftRightButtonShow(true);
        mCommonNormalDialogFragment.setLeftButtonText(activity.getString(R.string.order_no));
        mCommonNormalDialogFragment.setRightButtonText(activity.getString(R.string.order_yes));
        // Only the left button dismisses here; the right one requests issuing again with the same
        // item and observer and does not dismiss the dialog itself.
        mCommonNormalDialogFragment.setIOnDialogButtonClick(view -> {
            if (view.getId() == R.id.common_normal_dialog_fragment_left_button) {
                mCommonNormalDialogFragment.dismiss();
            } else {
                issueAgain(mSeletedSaleItemVO, observer);
            }
        });
        mCommonNormalDialogFragment.show(
                activity.getSupportFragmentManager(), CommonNormalDialogFragment.class.getName());


    }

    //显示申请退票弹框
    public PopupWindow createRefundPopup(List<RetTktFeeInfo> retTktFeeInfos, List<RetTktStatus> retTktStatuses,
                                         Context context, int type, View parentView, final ResultCallback<String> callback) {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.popu_refund_ticket, null);
        PopuRefundTicketAdapter mPopuRefundTicketAdapter = new PopuRefundTicketAdapter(context);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.popu_operatar_recy);
        // The list sits in a wrap-content popup with a transparent background, shown centred over
        // parentView and returned so the caller can dismiss it.
        LinearLayoutManager linearLayoutManager = new MaxHeightLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mPopuRefundTicketAdapter);

        final PopupWindow mPopup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setContentView(contentView);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setClippingEnabled(true);

        TextView mPriceTv = contentView.findViewById(R.id.price_info);
        TextView mTitleTv = contentView.findViewById(R.id.dialog_title);
        TextView mRightTv = contentView.findViewById(R.id.price_dialig_cancle);
        // The status list is given to the adapter for both types, whereas fee infos are given only
        // in the fee branch.
        mPopuRefundTicketAdapter.setStatusList(retTktStatuses, 0);
        // Type 1 shows refund results as plain text and hides the list and the cancel button.
        if (1 == type) {
            mTitleTv.setText(context.getString(R.string.order_refound_success_info));
            mRightTv.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            StringBuffer buffer = new StringBuffer();
            if (!AndroidUtils.isNullOrEmpty(retTktStatuses)) {
                // Each non-null status adds one line: its name followed by the success text or by
                // its failure reason.
                for (RetTktStatus retTktStatus : retTktStatuses) {
                    if (null != retTktStatus) {
                        buffer.append(retTktStatus.getName());
                        if (retTktStatus.isSuccess()) {
                            buffer.append(context.getString(R.string.order_refound_success));
                            buffer.append("\n");
                        } else {
                            buffer.append(retTktStatus.getReason());
                            buffer.append("\n");
                        }
                    }
                }
            }
            String des = buffer.toString();
            // Drops the newline added after the last line so the text ends without a blank line.
            if (!TextUtils.isEmpty(des) && des.length() > 1) {
                mPriceTv.setText(des.substring(0, des.length() - 1));
            } else {
                mPriceTv.setText("");
            }
        } else {
            mPopuRefundTicketAdapter.setFeeInfos(retTktFeeInfos, 0);
            double all = 0;
            // 金额解析失败时不显示合计
            boolean parsed = true;
            // Sums each non-empty retNetMoney as a double; null entries and empty amounts are
            // skipped. Example: 100.5 and 20 give 120.5, and an empty or null list gives 0.0.
            if (!AndroidUtils.isNullOrEmpty(retTktFeeInfos)) {
                for (RetTktFeeInfo retTktFeeInfo : retTktFeeInfos) {
                    if (null != retTktFeeInfo && !TextUtils.isEmpty(retTktFeeInfo.getRetNetMoney())) {
                        try {
                            all += Double.parseDouble(retTktFeeInfo.getRetNetMoney());
                        } catch (Exception e) {
                            e.getMessage();
                            parsed = false;
                            break;
                        }
                    }
                }
            }
            // The total is joined as Java's default double text, so a whole sum shows a trailing
            // .0, such as 120.0.
            String addPrice = parsed ? all + "" : "";
            mPriceTv.setText(context.getString(R.string.ticket_refund_price_all) + addPrice);
        }
        contentView.findViewById(R.id.price_dialig_cancle).setOnClickListener(new PopupDismissClickListener(mPopup, 3));
        // Confirm passes the popup, the type and the callback to ParameterizedClickListener.
        contentView.findViewById(R.id.price_dialig_confrim).setOnClickListener(new ParameterizedClickListener(mPopup, type, callback));
        mPopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        return mPopup;
    }

    public void refundTicket(String orderNo, final Observer subscriber) {
        // Refund, detail, admin detail and refund-detail queries all send a RefundTicketRequest
        // carrying only the order number and differ only in the ApiService endpoint.
        RefundTicketRequest mRefundTicketRequest = CommonUtils.newRequest(RefundTicketRequest.class);
        mRefundTicketRequest.setOrderNo(orderNo);
        RxUtil.subscribe(ApiService.api().TicketRefund(AesEcbUtils.objectToMap(mRefundTicketRequest))
                , subscriber);
    }

    public void getOrderDetail(String orderNo, Observer observer) {
        RefundTicketRequest request = CommonUtils.newRequest(RefundTicketRequest.class);
        request.setOrderNo(orderNo);
        RxUtil.subscribe(ApiService.api().queryOrderDetail(AesEcbUtils.objectToMap(request)), observer);
    }

    public void queryOrderForAdmin(String orderNo, Observer observer) {
        RefundTicketRequest request = CommonUtils.newRequest(RefundTicketRequest.class);
        request.setOrderNo(orderNo);
        RxUtil.subscribe(ApiService.api().queryOrderDetailForAdmin(AesEcbUtils.objectToMap(request)), observer);
    }

    public void queryRefundDetails(String orderNo, final Observer subscriber) {
        RefundTicketRequest mRefundTicketRequest = CommonUtils.newRequest(RefundTicketRequest.class);
        mRefundTicketRequest.setOrderNo(orderNo);
        RxUtil.subscribe(ApiService.api().ticketRefundDetails(AesEcbUtils.objectToMap(mRefundTicketRequest))
                , subscriber);
    }

    //申请再次出票
    public void issueAgain(SaleItemVO mSeletedSaleItemVO, final Observer subscriber) {
        // Reuses the confirm model built from the item's order number, the same request the fare
        // query sends.
        TYOrderConfirmRequestModel mTYOrderConfirmRequestModel =
                buildConfirmModel(mSeletedSaleItemVO);
        RxUtil.subscribe(ApiService.api().issueAgain(AesEcbUtils.objectToMap(mTYOrderConfirmRequestModel))
                , subscriber);
    }

    /**
     * 审核状态修改
     */
    public void updateOrderState(SaleItemVO mSeletedSaleItemVO, final String state, Observer observer) {
        TYUpdateOrderStateRequest mTYUpdateOrderStateRequest = CommonUtils.newRequest(TYUpdateOrderStateRequest.class);
        // Although the setter is named for order numbers, a single order number from the item is
        // sent along with the new state.
        mTYUpdateOrderStateRequest.setOrderNos(mSeletedSaleItemVO.getOrderNo());
        mTYUpdateOrderStateRequest.setState(state);
        RxUtil.subscribe(ApiService.api().updateOrderState(AesEcbUtils.objectToMap(mTYUpdateOrderStateRequest))
                , observer);
    }

    public void manualReview(String orderNo, Observer observer) {
        ManualHandlerRequest request = CommonUtils.newRequest(ManualHandlerRequest.class);
        request.setOrderNo(orderNo);
        // The action is fixed to PUSH_ORDER for every manual review request.
        request.setAction("PUSH_ORDER");
        RxUtil.subscribe(ApiService.api().manualReview(AesEcbUtils.objectToMap(request))
                , observer);
    }

    //判断用户身份
    public boolean isSpecialUser() {
        // Only user types 05 and 15 count; a missing user or model returns false.
        boolean flag = false;
        UserVO userVO = AppPrefs.getInstance().getUserInfo();
        if (null != userVO && null != userVO.getModel()) {
            String userType = userVO.getModel().getUserType();
            if ("05".equals(userType) || "15".equals(userType)) {
                flag = true;
            }
        }
        return flag;
    }


    //Popupwindow
    public PopupWindow createPopupWindow(View contentView, Context context) {
        // Full-width, focusable and outside-touchable; a background drawable is set so that
        // touches outside the window can dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context
                .getDrawable(R.color.common_white));
        popupWindow.setBackgroundDrawable(context
                .getDrawable(R.color.common_white));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }


    public TimePickerDialog showTimePicker(final MainActivity activity) {
        //时间选择器
        TimePickerDialog mTimePickerDialog = new TimePickerDialog();
        // The picker is added through a committed fragment transaction, then its button and title
        // texts are set and the dialog is returned to the caller.
        mTimePickerDialog.setPickerType(7);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(mTimePickerDialog, TimePickerDialog.class.getSimpleName());
        transaction.commit();
        mTimePickerDialog.setCancelText(activity.getString(R.string.common_cancel));
        mTimePickerDialog.setConfirmText(activity.getString(R.string.common_sure));
        mTimePickerDialog.setTitleText(activity.getString(R.string.common_select_time));
        return mTimePickerDialog;
    }

    public void updateVisibility(TextView btn1, TextView btn2, TextView btn3) {
        // Hides all three views, the reset that updateOrderButtons relies on since it only sets
        // the views a state needs.
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
    }

    private int getVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so hidden buttons take no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
