/*
 * Lists matched rules as rows showing each rule's instruction with a check icon. onRuleClick
 * receives the same adapter, position and item that getView passes to ParameterizedClickListener.
 * It makes the tapped rule the only selected one and redraws the list. Unlike PriceAdapter,
 * tapping an already selected rule keeps it selected, so once chosen some rule always stays
 * selected.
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
import com.tallevia.etermclouds.order.model.MatchedRule;

import java.util.List;

public class RuleAdapter extends BaseAdapter {
    private transient Context context;
    private transient List<MatchedRule> rules;
    /**
     * Stays -1 until the first onRuleClick. After that it always holds a position, because no code
     * path resets it.
     */
    private transient int selectedPosition = -1;

    public RuleAdapter(Context context, List<MatchedRule> rules) {
        this.context = context;
        this.rules = rules;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem, however, still reads the list directly.
        return rules == null ? 0 : rules.size();
    }

    @Override
    public Object getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rule_list_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final MatchedRule rule = rules.get(position);
        viewHolder.mRule.setText(rule.getInstruction());
        viewHolder.mCheckBox.setImageResource(rule.isSelect() ? R.mipmap.bitmap_select : R.mipmap.bitmap_non_seelct);
        // A new listener on every bind keeps a recycled row tied to the rule it currently shows.
        view.setOnClickListener(new ParameterizedClickListener(this, position, rule));
        return view;
    }

    public static void onRuleClick(RuleAdapter adapter, int position, MatchedRule rule, View view) {
        // Every flag is cleared first so that only the tapped rule stays selected. Tapping the
        // same rule again simply selects it again.
        if (!AndroidUtils.isNullOrEmpty(adapter.rules)) {
            int size = adapter.rules.size();
            for (int i = 0; i < size; i++) {
                adapter.rules.get(i).setSelect(false);
            }
        }
        adapter.selectedPosition = position;
        rule.setSelect(true);
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.rule_text)
        TextView mRule;

        @BindView(R.id.rule_select)
        ImageView mCheckBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
