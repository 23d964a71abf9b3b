package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.common.base.BindingListAdapter;

import java.util.List;

/** Binding adapters the app's bindings call for views and lists. */
public class AuthItemBindingAdapter {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setChecked(ImageView view, boolean checked) {
        view.setSelected(checked);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Hands the list to the row adapter the screen set on the RecyclerView. */
    public static void setItems(RecyclerView view, List items) {
        if (view.getAdapter() instanceof BindingListAdapter) {
            ((BindingListAdapter) view.getAdapter()).setItems(items);
        }
    }
}
