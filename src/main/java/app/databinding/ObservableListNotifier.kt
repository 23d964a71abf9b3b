/*
 * Forwards every ObservableList change event to the matching RecyclerView adapter notify call, so
 * only the affected rows are rebound and animated. Nothing happens until an instance is added as a
 * callback on the list, and the adapter must already reflect the list's new contents when each
 * event arrives.
 */
package app.databinding

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

class ObservableListNotifier<T>(private val adapter: RecyclerView.Adapter<*>) : ObservableList.OnListChangedCallback<ObservableList<T>>() {
    
    override fun onChanged(sender: ObservableList<T>) {
        // A whole-list change gives no positions, so every row is rebound and item animations are
        // lost.
        adapter.notifyDataSetChanged()
    }
    
    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }
    
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // For example, inserting 3 items at index 2 notifies rows 2 to 4 as new.
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * Only the move of the item at [fromPosition] is reported; [itemCount] is not used.
     */
    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }
    
    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
