/*
 * Binds a list of SaleItemVO orders into RecyclerView rows. Which action buttons a row shows
 * depends on three things: the order state, whether OrderHelper.isNineCFlight holds for the order,
 * and the adapter's mode. Modes 0 and 1 get the 'mine' buttons, and modes 0 and 2 get the
 * 'current' buttons. The same mode decides which read flag colors the order number and which flag
 * markRead sets. Each button gets a tagged click listener, and rows with segments get a nested
 * OrderRemindAdapter whose clicks return through onActionClick. Actions reach
 * OrderFragment.handleOrderAction through the listener cast to OrderFragmentCallbacks.
 */
package com.tallevia.etermclouds.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.idcard.CommonUtils;
import app.util.DateUtils;
import app.di.AndroidUtils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ParameterizedClickListener;
import com.tallevia.etermclouds.mine.adapter.BaseAdapter;
import com.tallevia.etermclouds.order.AutoGridLinearLayoutManager;
import com.tallevia.etermclouds.order.OrderFragment;
import com.tallevia.etermclouds.order.OrderFragmentCallbacks;
import com.tallevia.etermclouds.order.model.SaleItemVO;
import androidx.core.content.ContextCompat;
import order.OrderHelper;

import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Backing rows, stored as given and replaced wholesale by setOrders; null counts as zero rows
     * in getItemCount.
     */
    private transient List<SaleItemVO> orders;

    private transient Context context;

    /**
     * 设置可见性
     */
    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Selects the view variant: 0 and 1 show 'mine' buttons, 0 and 2 show 'current' buttons, and
     * 0, 1 or 2 each pick a read-flag rule; any other value hides every state-dependent button and
     * markRead sets no flag.
     */
    private transient int mode;

    /**
     * Only used through a cast to OrderFragmentCallbacks; while null, tag clicks do nothing and
     * row or segment clicks only set read flags.
     */
    private transient OnOrderActionListener listener;

    public OrderListAdapter(List<SaleItemVO> items, Context context, int mode) {
        super(context);
        this.orders = items;
        this.context = context;
        this.mode = mode;
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list reference, so later outside changes to it appear on the next bind, and
     * rebinds every row.
     */
    public void setOrders(List<SaleItemVO> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Ignores the passed list and refreshes all rows from orders; new data goes through setOrders.
     */
    @Override
    public void notifyDataSetChanged(List items) {
        super.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OrderViewHolder, whatever the
        // view type.
        OrderViewHolder holderItem = (OrderViewHolder) holder;
        SaleItemVO item = orders.get(position);
        String orderState = item.getOrdState();
        boolean isNineC = OrderHelper.getInstance().isNineCFlight(item);
        // Mode 0 is in both groups; e.g. state "2" in mode 0 shows reject, recheck and agree but
        // hides journey, which in that state needs mode 1.
        boolean isMine = (mode == 0 || mode == 1);
        boolean isCurrent = (mode == 0 || mode == 2);

        //初始化全部为不可见
        holderItem.journeyText.setVisibility(View.GONE);
        // The reset matters because holders are recycled and would otherwise keep buttons from the
        // previously bound order.
        holderItem.confirmText.setVisibility(View.GONE);
        holderItem.recheckText.setVisibility(View.GONE);
        holderItem.rejectText.setVisibility(View.GONE);
        holderItem.agreeText.setVisibility(View.GONE);
        holderItem.manualText.setVisibility(View.GONE);
        holderItem.cmdRtText.setVisibility(View.GONE);
        holderItem.refundText.setVisibility(View.GONE);
        holderItem.mailText.setVisibility(View.GONE);

        // The RT command button depends only on isNineC; nine-C rows show journey in 'mine' modes
        // and, in state "6" only, refund and mail.
        holderItem.cmdRtText.setVisibility(isNineC ? View.GONE : View.VISIBLE);
        if (isNineC) {
            holderItem.journeyText.setVisibility(isMine ? View.VISIBLE : View.GONE);
            if ("6".equals(orderState)) {
                holderItem.refundText.setVisibility(isMine ? View.VISIBLE : View.GONE);
                holderItem.mailText.setVisibility(isMine ? View.VISIBLE : View.GONE);
            }
        } else {
            // orderState must be non-null here, since switching on a null String throws
            // NullPointerException; unknown states fall to default and leave only the RT button
            // visible.
            switch (orderState) {
                case "1":
                    holderItem.journeyText.setVisibility(isMine ? View.VISIBLE : View.GONE);
                    holderItem.confirmText.setVisibility(isMine ? View.VISIBLE : View.GONE);
                    break;
                case "2":
                    setVisible(holderItem.journeyText, mode == 1);
                    holderItem.rejectText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    holderItem.recheckText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    holderItem.agreeText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    break;
                case "3":
                case "4":
                case "5":
                case "6":
                case "8":
                    holderItem.journeyText.setVisibility(isMine ? View.VISIBLE : View.GONE);
                    break;
                // State "7" mirrors state "2" without the recheck button.
                case "7":
                    setVisible(holderItem.journeyText, mode == 1);
                    holderItem.rejectText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    holderItem.agreeText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    break;
                // State "9" offers manual handling in 'current' modes and never shows journey.
                case "9":
                    holderItem.manualText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }
        }

        // Each listener gets this adapter, the bind-time position and a payload: the order itself
        // for the row, or an action tag string for each button.
        holderItem.orderLayout.setOnClickListener(new ParameterizedClickListener(this, position, item));
        holderItem.nameText.setText(item.getOrderNo());
        // A flag is unread only when it equals "0", so null counts as read. With readFlag "0" and
        // readFlag1 "1", mode 0 uses the normal title color, because it needs both flags unread.
        // Mode 1 uses the primary color, because it checks readFlag only.
        boolean read1 = "0".equals(item.getReadFlag());
        boolean read2 = "0".equals(item.getReadFlag1());
        holderItem.nameText.setTextColor(
                ContextCompat.getColor(context,
                        mode == 0 ? (read1 && read2 ? R.color.colorPrimary : R.color.order_title_color) :
                                mode == 1 ? (read1 ? R.color.colorPrimary : R.color.order_title_color) :
                                        mode == 2 ? (read2 ? R.color.colorPrimary : R.color.order_title_color) :
                                                R.color.order_title_color));

        // Unlike SaleItemAdapter, the state text here also depends on mode.
        holderItem.statusText.setText(OrderHelper.getInstance().getOrderStateTextForDisplay(context, orderState, mode));
        holderItem.segmentText.setText(item.getSegments());
        holderItem.passengerText.setText(item.getPassengers());
        holderItem.journeyText.setOnClickListener(new ParameterizedClickListener(this, position, "JOURNEY"));
        holderItem.confirmText.setOnClickListener(new ParameterizedClickListener(this, position, "CONFIRM_TICKET"));
        holderItem.rejectText.setOnClickListener(new ParameterizedClickListener(this, position, "REJECT_TICKET"));
        holderItem.recheckText.setOnClickListener(new ParameterizedClickListener(this, position, "RECHECK_TICKET"));
        holderItem.agreeText.setOnClickListener(new ParameterizedClickListener(this, position, "AGREE_TICKET"));
        holderItem.manualText.setOnClickListener(new ParameterizedClickListener(this, position, "MANUAL_HANDLE"));
        holderItem.cmdRtText.setOnClickListener(new ParameterizedClickListener(this, position, "CMD_RT"));
        holderItem.refundText.setOnClickListener(new ParameterizedClickListener(this, position, "REFUND_TICKET"));
        holderItem.mailText.setOnClickListener(new ParameterizedClickListener(this, position, "MAIL_ADDRESS"));
        // Restores defaults on recycled rows: segment text shown and no remind adapter, so an
        // order without segments shows no stale icons.
        holderItem.segmentText.setVisibility(View.VISIBLE);
        holderItem.remindList.setAdapter(null);
        if (!AndroidUtils.isNullOrEmpty(item.getSegmentVOList())) {
            holderItem.segmentText.setVisibility(View.GONE);
            // A fresh layout manager and OrderRemindAdapter are made on each bind, so no remind
            // state carries over between orders.
            holderItem.remindList.setLayoutManager(new AutoGridLinearLayoutManager(context, 2));
            // Remind icons show only for an order that is not isNineC, is in state "1", has a
            // takeoff time, and isDateRangeInvalid(now, takeoff) is false. Every other case hides them.
            boolean showRemind = true;
            if (!isNineC) {
                String state = item.getOrdState();
                // 状态为1且有起飞时间时，再按时间判断是否显示提醒
                if (("1" == state || "1".equals(state))) {
                    if (!TextUtils.isEmpty(item.getTakeoffTime())) {
                        // The current time is formatted with DateUtils.DATE_TIME_FORMAT and
                        // compared against takeoffTime. Both strings are parsed with the pattern
                        // "yyyy-MM-dd HH:mm:ss", so takeoffTime has to be in that form.
                        String startDate = DateUtils.DATE_TIME_FORMAT.format(new Date());
                        String endDate = item.getTakeoffTime();
                        if (CommonUtils.isDateRangeInvalid(startDate, endDate, "yyyy-MM-dd HH:mm:ss")) {
                            showRemind = false;
                        }
                    } else {
                        showRemind = false;
                    }
                } else {
                    showRemind = false;
                }
            } else {
                showRemind = false;
            }
            OrderRemindAdapter adapter = new OrderRemindAdapter(context);
            // Copied to an effectively final local because showRemind is reassigned above and a
            // lambda may capture only effectively final variables.
            boolean finalShowRemind = showRemind;
            // The lambda keeps this bind's position and item; the segment index arrives as pos.
            adapter.setItemActionListener((pos, item1) -> onActionClick(this, finalShowRemind, position, item, pos, item1));
            holderItem.remindList.setAdapter(adapter);
            // Segments are set after the adapter is attached; showRemind decides whether each
            // segment's status icon is visible.
            adapter.setSegments(item.getSegmentVOList(), showRemind);
        }
    }

    /**
     * Routes a segment click. With a listener and reminders shown, it forwards "CABIN_REMIDER" for
     * the order together with the segment index. Otherwise it falls back to markRead, which still
     * sets read flags when there is no listener. obj is not read.
     */
    public static void onActionClick(OrderListAdapter adapter,
                                     boolean showRemind,
                                     int orderPos,
                                     SaleItemVO item,
                                     int segmentPos,
                                     Object obj) {
        if (adapter.listener != null && showRemind) {
            OrderFragment.handleOrderAction(((OrderFragmentCallbacks) adapter.listener).fragment,
                    orderPos, "CABIN_REMIDER", segmentPos);
        } else {
            adapter.markRead(orderPos, item);
        }
    }

    /**
     * Forwards a button's action tag for the order at pos with segment index 0; does nothing
     * without a listener, and view is not read.
     */
    public static void onTagClick(OrderListAdapter adapter, int pos, String tag, View view) {
        if (adapter.listener != null) {
            OrderFragment.handleOrderAction(((OrderFragmentCallbacks) adapter.listener).fragment
                    , pos, tag, 0);
        }
    }

    /**
     * A row click is handled entirely by markRead.
     */
    public static void onDetailClick(OrderListAdapter adapter, int pos, SaleItemVO item, View view) {
        adapter.markRead(pos, item);
    }

    /**
     * Notifies the fragment first, with an empty tag, then sets the mode's flags to "1" and
     * rebinds all rows so the title color updates. For example, mode 2 sets only readFlag1, so an
     * order whose readFlag is "0" still shows unread in mode 1.
     */
    private void markRead(int position, SaleItemVO item) {
        if (listener != null) {
            OrderFragment.handleOrderAction(((OrderFragmentCallbacks) listener).fragment,
                    position, "", 0);
        }

        if (mode == 0) {
            item.setReadFlag("1");
            item.setReadFlag1("1");
        } else if (mode == 1) {
            item.setReadFlag("1");
        } else if (mode == 2) {
            item.setReadFlag1("1");
        }
        notifyDataSetChanged();
    }

    /**
     * Declares no methods; whatever is set is cast to OrderFragmentCallbacks to reach its
     * fragment.
     */
    public interface OnOrderActionListener {
    }

    /**
     * Looks up each view once per inflated row so later binds reuse the references; every id must
     * exist in order_list_item.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        transient TextView nameText;
        transient TextView statusText;
        transient TextView segmentText;
        transient TextView passengerText;
        transient TextView journeyText;
        transient TextView confirmText;
        transient TextView rejectText;
        transient TextView recheckText;
        transient TextView agreeText;
        transient TextView manualText;
        transient LinearLayout orderLayout;
        transient RecyclerView remindList;
        transient TextView cmdRtText;
        transient TextView refundText;
        transient TextView mailText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.order_item_name);
            statusText = itemView.findViewById(R.id.order_item_status);
            segmentText = itemView.findViewById(R.id.order_item_or);
            passengerText = itemView.findViewById(R.id.order_item_passenger);
            journeyText = itemView.findViewById(R.id.order_item_journey);
            confirmText = itemView.findViewById(R.id.order_item_confirm);
            rejectText = itemView.findViewById(R.id.order_item_rejust);
            recheckText = itemView.findViewById(R.id.order_item_recheck);
            agreeText = itemView.findViewById(R.id.order_item_agree);
            manualText = itemView.findViewById(R.id.order_item_manual);
            orderLayout = itemView.findViewById(R.id.order_layout);
            remindList = itemView.findViewById(R.id.remind_layout);
            cmdRtText = itemView.findViewById(R.id.order_item_rt);
            refundText = itemView.findViewById(R.id.order_item_refund);
            mailText = itemView.findViewById(R.id.order_item_mail);
        }
    }
}
