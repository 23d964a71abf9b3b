/*
 * Shows language names in a RecyclerView, with a per-row icon shown or hidden from a parallel list
 * of integer flags. setFlags swaps the flags and redraws all rows. Row clicks go through an
 * AdapterClickListener built from this adapter and the row's position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher;
import com.tallevia.etermclouds.blackscreen.adapter.AdapterClickListener;

import java.util.List;

public class LanguageSwitchAdapter extends RecyclerView.Adapter {

    private transient ItemClickListener listener;
    private List<String> items;
    /**
     * Parallel to items: entry i controls the icon of row i, so it needs at least as many entries
     * as items.
     */
    private List<Integer>flags;
    private transient Context context;

    public LanguageSwitchAdapter(List<String> items, List<Integer> flags, Context context) {
        this.items = items;
        this.flags = flags;
        this.context = context;
    }

    // 列表项被点击时，把位置转发给监听器
    public static void dispatchItemClick(LanguageSwitchAdapter adapter, int position, View view) {
        ((BlackCallbackDispatcher) adapter.listener).onItemClick(position);
    }

    /**
     * 更新语言前面的提示符
     * @param flags 每一项的标志位，为 1 时显示图标
     */
    public void setFlags(List<Integer> flags) {
        this.flags = flags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes from items only, and a null items list shows nothing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.label.setText(items.get(position));
        // A new click listener is set on each bind so a recycled row reports its current position,
        // not the one it was created for.
        viewHolder.container.setOnClickListener(new AdapterClickListener(this, position));

        // 根据 flags 列表动态设置每一个item的图标显示状态
        int visibility = flags.get(position) == 1 ? View.VISIBLE : View.GONE;

        // Only the value 1 shows the icon; 0 or any other number hides it.
        viewHolder.icon.setVisibility(visibility);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageViewHolder holder = new LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.popu_switch_language_item, null));
        return holder;
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;
        LinearLayout container;
        ImageView icon;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化控件
            label = itemView.findViewById(R.id.spinner_item_textview);
            container = itemView.findViewById(R.id.popu_swtich_language_linearlayout);
            icon = itemView.findViewById(R.id.spinner_item_img);
        }

        // 当Item被点击时，通知监听器
        @Override
        public void onClick(View v) {
            // Clicks are ignored while no listener has been set.
            if (listener != null) {
                ((BlackCallbackDispatcher) listener).onItemClick((Integer) v.getTag());
            }
        }
    }

    /**
     * Declares no methods; it only types the value passed to setListener.
     */
    public interface ItemClickListener {
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
