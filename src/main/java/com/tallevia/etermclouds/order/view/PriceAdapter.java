/*
 * Lists quoted prices as rows showing price and tax, each with a check icon. The selection lives
 * both in each QtePrice's select flag and in selectedPosition. onItemClick receives the same
 * adapter, position and item that getView passes to ParameterizedClickListener. It updates both
 * records of the selection, shows or hides hintView, and redraws the list, leaving at most one
 * price selected.
 */
package com.tallevia.etermclouds.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.AndroidUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.ats.fragment.ParameterizedClickListener;
import com.tallevia.etermclouds.order.model.QtePrice;

import java.util.List;
import java.util.Objects;

public class PriceAdapter extends BaseAdapter {
    private Context context;
    private List<QtePrice> prices;
    /**
     * Must be set through setHintView before the first click. onItemClick shows it when nothing is
     * selected and hides it otherwise.
     */
    private TextView hintView;
    /**
     * -1 means no selection. It changes only in onItemClick, so select flags that prices already
     * carry when passed in are not reflected here.
     */
    private int selectedPosition = -1;

    public PriceAdapter(Context context, List<QtePrice> prices) {
        this.context = context;
        this.prices = prices;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setHintView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public int getCount() {
        // The list must be non-null.
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.price_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final QtePrice price = prices.get(position);
        String priceStr = context.getString(R.string.order_price);
        String priceValue = price.getScny();
        // The row text is the price label plus scny, then two spaces, then the tax label plus tax.
        String priceText = priceStr + priceValue;
        String taxStr = context.getString(R.string.order_tax);
        String tax = price.getTax();
        priceText += "  " + taxStr + tax;
        viewHolder.mPrice.setText(priceText);
        // The icon mirrors the item's select flag, so notifyDataSetChanged after a click repaints
        // every row's icon.
        viewHolder.mCheckBox.setImageResource(price.isSelect() ? R.mipmap.bitmap_select : R.mipmap.bitmap_non_seelct);
        // A new listener is created on every bind and carries the current position and item, so a
        // recycled row never acts on an earlier item.
        view.setOnClickListener(new ParameterizedClickListener(this, position, price));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.price_text)
        TextView mPrice;

        @BindView(R.id.price_select)
        ImageView mCheckBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static void onItemClick(PriceAdapter adapter, int position, QtePrice price, View view) {
        Objects.requireNonNull(adapter);
        // Tapping the already selected price deselects it, leaving no price selected.
        if (price.isSelect()) {
            price.setSelect(!price.isSelect());
            adapter.selectedPosition = -1;
            adapter.hintView.setVisibility(View.VISIBLE);
        } else {
            // Otherwise every flag is cleared before this one is set, so exactly one price ends up
            // selected.
            if (!AndroidUtils.isNullOrEmpty(adapter.prices)) {
                int size = adapter.prices.size();
                for (int i = 0; i < size; i++) {
                    adapter.prices.get(i).setSelect(false);
                }
            }
            adapter.selectedPosition = position;
            adapter.hintView.setVisibility(View.GONE);
            price.setSelect(true);
        }
        adapter.notifyDataSetChanged();
    }
}
