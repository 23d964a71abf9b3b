/*
 * Shows an order's fare panel with one row for adults and one for children, each with the
 * passenger count, the names of that type's passengers and an editable fare, plus a total.
 * setSaleItem fills the rows from a SaleItemVO and keeps it, because later steps read the adult
 * and child counts from it. The text watchers added in onFinishInflate recompute the total on
 * every fare edit. editBtn switches between view and edit mode using the button's own label. On
 * save it checks the fares and passes a JourneyPriceRequest to
 * OrderDetailFragment.requestOrderOffer through the listener's fragment.
 */
package com.tallevia.etermclouds.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.di.AndroidUtils;
import app.di.CommonUtils;
import app.di.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.order.DetailCallback;
import com.tallevia.etermclouds.order.OrderDetailFragment;
import com.tallevia.etermclouds.order.model.JourneyPriceRequest;
import com.tallevia.etermclouds.order.model.PassengerVO;
import com.tallevia.etermclouds.order.model.SaleItemVO;

import app.idcard.RegexUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class JourneyPriceView extends LinearLayout {
    @BindView(R.id.journey_price_adt_layout)
    transient LinearLayout mAdtLayout;
    @BindView(R.id.journey_price_cld_layout)
    transient LinearLayout mCldLayout;
    @BindView(R.id.journey_price_adt_num)
    transient TextView mAdtPassengerNum;
    @BindView(R.id.journey_price_cld_num)
    transient TextView mCldPassengerNum;
    @BindView(R.id.journey_price_adt_name)
    transient TextView mAdtPassengerName;
    @BindView(R.id.journey_price_cld_name)
    transient TextView mCldPassengerName;
    @BindView(R.id.journey_price_adt_xnum)
    transient TextView mAdtPassengerXnum;
    @BindView(R.id.journey_price_cld_xnum)
    transient TextView mCldPassengerXnum;
    @BindView(R.id.journey_price_adt_price)
    transient EditText mAdtPrice;
    @BindView(R.id.journey_price_cld_price)
    EditText mCldPrice;
    @BindView(R.id.journey_price_total)
    transient TextView mTotalPrice;
    @BindView(R.id.journey_price_adt_line)
    transient View mAdtLine;
    @BindView(R.id.journey_price_cld_line)
    transient View mCldLine;
    @BindView(R.id.journey_price_edit)
    transient TextView mEditTextView;

    /**
     * Kept from the constructor to resolve string resources and show toasts.
     */
    private transient Context context;
    /**
     * editBtn only tests this for null and casts it to DetailCallback, because PriceChangeListener
     * itself declares nothing.
     */
    private PriceChangeListener listener;
    /**
     * Stored by setSaleItem. updateTotalPrice and editBtn read its counts, so they rely on
     * setSaleItem having run first.
     */
    private SaleItemVO saleItem;


    public JourneyPriceView(Context context) {
        this(context, null);
    }

    public JourneyPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated into this view before binding so that ButterKnife.bind can find
        // every bound id among its children.
        LayoutInflater.from(context).inflate(R.layout.journey_price_view, this, true);
        ButterKnife.bind(this);
    }


    /**
     * 通过类型获取旅客名字列表
     *
     * @param type String
     * @return String
     */
    private String getPassengerNames(SaleItemVO saleItem, String type) {
        // Joins, with commas, the names of passengers whose type equals the given code. For
        // passengers typed "0", "1", "0" and named A, B, C, type "0" gives "A,C". A null or empty
        // list, or no match, gives an empty string.
        List<PassengerVO> passengerVOList = saleItem.getPassengerVOList();
        if (AndroidUtils.isNullOrEmpty(passengerVOList)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (PassengerVO vo : passengerVOList) {
            if (type.equals(vo.getType())) {
                stringBuilder.append(vo.getPsgName()).append(",");
            }
        }
        // Drops the trailing comma that the loop leaves after the last name.
        if (!StringUtils.isEmpty(stringBuilder.toString())) {
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        } else {
            return "";
        }
    }


    //获取总票价
    private void updateTotalPrice() {
        // Multiplies each fare by its passenger count and sums the results. For example, adult
        // fare 1200 × 2 plus child fare 600 × 1 gives 3000, shown as "3000.00". A fare or count
        // that is not all digits, such as an empty field or "12.5", adds nothing.
        String adtTicket = mAdtPrice.getText().toString();
        String cldTicket = mCldPrice.getText().toString();
        float total = 0;
        // The digit-only check keeps blanks and signs away from Long.valueOf. A digit string too
        // long for a long still makes it throw NumberFormatException.
        if (RegexUtils.matchesRegex(adtTicket, "^[0-9]+$") &&
                RegexUtils.matchesRegex(saleItem.getAdultNum(), "^[0-9]+$")) {
            total += (Long.valueOf(adtTicket) * Long.valueOf(saleItem.getAdultNum()));
        }

        if (RegexUtils.matchesRegex(cldTicket, "^[0-9]+$") &&
                RegexUtils.matchesRegex(saleItem.getChildrenNum(), "^[0-9]+$")) {
            total += (Long.valueOf(cldTicket) * Long.valueOf(saleItem.getChildrenNum()));
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Each product is a whole number, so the formatted total always ends in ".00".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        mTotalPrice.setText(String.format(context.getString(R.string.journey_price_total), decimalFormat.format(total)));
    }


    public void setListener(PriceChangeListener listener) {
        this.listener = listener;
    }

    /**
     * In edit mode the fields are enabled, their underline views shown and the edit-text
     * background applied. In view mode they are disabled, the lines hidden and the background
     * removed.
     */
    public void setEditable(boolean isEditable) {
        mAdtPrice.setEnabled(isEditable);
        mCldPrice.setEnabled(isEditable);
        mAdtLine.setVisibility(isEditable ? VISIBLE : GONE);
        mCldLine.setVisibility(isEditable ? VISIBLE : GONE);

        //根据editable 是否设置背景
        Drawable drawable = getResources().getDrawable(R.drawable.common_edittext_bg);
        mAdtPrice.setBackground(isEditable ? drawable : null);
        mCldPrice.setBackground(isEditable ? drawable : null);
    }


    public void setSaleItem(SaleItemVO saleItem) {
        this.saleItem = saleItem;

        // The whole panel is made visible first. A row then shows only when its count is non-empty
        // and not exactly "0", so a count of "00" still shows its row.
        setVisibility(VISIBLE);
        String adultNum = saleItem.getAdultNum();
        if (!StringUtils.isEmpty(adultNum) && !"0".equals(adultNum)) {

            mAdtLayout.setVisibility(VISIBLE);
            mAdtPassengerNum.setText(String.format(context.getString(R.string.journey_price_adt), adultNum));
            mAdtPassengerXnum.setText(String.format(context.getString(R.string.journey_price_format), adultNum));

            // 旅客类型 "0" 为成人
            String names = getPassengerNames(saleItem, "0");
            mAdtPassengerName.setText(names);

            // setText fires the fare watcher, which recomputes the total using the item already
            // stored above.
            mAdtPrice.setText(saleItem.getAdultQuotation());
        } else {
            // A hidden row keeps its old fare text. It adds nothing to the total because its count
            // is empty (fails the digit check) or "0" (multiplies to zero).
            mAdtLayout.setVisibility(GONE);
        }

        String childrenNum = saleItem.getChildrenNum();
        if (!StringUtils.isEmpty(childrenNum) && !"0".equals(childrenNum)) {

            mCldLayout.setVisibility(VISIBLE);
            mCldPassengerNum.setText(String.format(context.getString(R.string.journey_price_child), childrenNum));
            mCldPassengerXnum.setText(String.format(context.getString(R.string.journey_price_format), childrenNum));

            // 旅客类型 "1" 为儿童
            String names = getPassengerNames(saleItem, "1");
            mCldPassengerName.setText(names);

            mCldPrice.setText(saleItem.getChildrenQuotation());
        } else {
            mCldLayout.setVisibility(GONE);
        }

        // Recomputes the total even when neither row is shown and so no setText has fired a
        // watcher.
        updateTotalPrice();
    }


    @OnClick(R.id.journey_price_edit)
    void editBtn() {
        // The label doubles as the mode flag. The change string means view mode, and any other
        // label means edit mode.
        String text = mEditTextView.getText().toString();
        JourneyPriceRequest request = null;

        if (context.getString(R.string.journey_price_change).equals(text)) {
            // Entering edit mode only changes the label and the field state; no request is built.
            mEditTextView.setText(R.string.journey_price_save);
            setEditable(true);
        } else {

            mEditTextView.setText(R.string.journey_price_change);
            setEditable(false);

            String adtTicket = mAdtPrice.getText().toString();
            String cldTicket = mCldPrice.getText().toString();
            String childrenNum = saleItem.getChildrenNum();
            String adultNum = saleItem.getAdultNum();

            boolean isUpdate = true;

            // A visible row whose fare is not all digits blocks saving. Both toasts can show at once.
            if (!StringUtils.isEmpty(adultNum) && !"0".equals(adultNum) &&
                    !RegexUtils.matchesRegex(adtTicket, "^[0-9]+$")) {
                isUpdate = false;
                Toast.makeText(context, context.getString(R.string.journey_price_adt_tips), Toast.LENGTH_SHORT).show();
            }

            if (!StringUtils.isEmpty(childrenNum) && !"0".equals(childrenNum) &&
                    !RegexUtils.matchesRegex(cldTicket, "^[0-9]+$")) {
                isUpdate = false;
                Toast.makeText(context, context.getString(R.string.journey_price_cld_tips), Toast.LENGTH_SHORT).show();
            }

            if (isUpdate) {
                request = CommonUtils.newRequest(JourneyPriceRequest.class);
                // Long.valueOf followed by toString strips leading zeros, so "0800" is sent as
                // "800". A hidden row whose field is blank leaves its quotation unset.
                if (RegexUtils.matchesRegex(adtTicket, "^[0-9]+$")) {
                    request.setAdultQuotation(Long.valueOf(adtTicket).toString());
                }

                if (RegexUtils.matchesRegex(cldTicket, "^[0-9]+$")) {
                    request.setChildrenQuotation(Long.valueOf(cldTicket).toString());
                }
            } else {
                // When a check fails, the fields are refilled from saleItem's quotations. This
                // discards the edits, and the panel stays in view mode.
                setSaleItem(saleItem);
            }

            if (request != null && listener != null) {
                // The listener must be a DetailCallback, whose fragment receives the request. With
                // no listener set, a valid save sends nothing.
                OrderDetailFragment.requestOrderOffer(((DetailCallback) listener).fragment, request);
            }
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both watchers recompute the total on every keystroke, so the total follows the edits
        // live.
        mAdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCldPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    /**
     * Declares no methods. editBtn reaches the fragment by casting the registered listener to
     * DetailCallback.
     */
    public interface PriceChangeListener {
    }
}
