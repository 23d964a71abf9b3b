/*
 * RecyclerView adapter that inflates each row through data binding and wraps it in a
 * BindingViewHolder, which also acts as the binding's lifecycle owner. The layout comes from
 * viewTypeResolver when one is set, otherwise from getLayoutId. setItems swaps the list and
 * refreshes every row. When the new list is an ObservableList, setItems also registers one reused
 * ObservableListNotifier so later list changes reach the adapter. Each bind passes the row item
 * and the shared variableValue to the holder. A row click travels from ItemViewClickListener to
 * the companion onItemViewClick, which finds the item at the holder's layout position and hands it
 * to itemClickListener.
 */
package app.binding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingViewHolder
import app.databinding.ObservableListNotifier

/**
 * 数据绑定模式的列表适配器。
 *
 * 在设置新列表时，会判断传入的列表是否是可观察列表，如果是会自动添加变更通知器，帮助子类实现数据更改部分的刷新。
 *
 */
abstract class BindingAdapter<T, BINDING : ViewDataBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no list: getItemCount then returns 0 and getItem returns null for every position.
     */
    private var items: List<out T>? = null
    /**
     * Handed to every holder on each bind. setVariableValue does not notify, so rows that are
     * already bound keep the old value until they are rebound.
     */
    private var variableValue: Any? = null
    /** 列表数据更新的变化监听器。 */
    private var itemsChangedListener: ObservableListNotifier<T>? = null
    /** 列表项的点击事件监听器。 */
    private var itemClickListener: OnItemClickListener<T>? = null
    /** View 的类型判断器。 */
    var viewTypeResolver: ViewTypeResolver? = null

    interface OnItemClickListener<T> {
        fun onItemClick(item: T?, position: Int)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Without a resolver, super returns the same type for every position, so all rows share the
     * layout from getLayoutId.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeResolver?.resolveViewType(position, getItem(position))
                ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder. A subclass
        // that returns another holder type from onCreateViewHolder would throw ClassCastException
        // here and in the attach and detach callbacks.
        val viewHolder = holder as BindingViewHolder<T, *>
        viewHolder.bind(getItem(position))
        viewHolder.setItem(variableValue)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<T, *>
        super.onViewAttachedToWindow(viewHolder)
        // start on attach is paired with destroy on detach below, which only stops the row (CREATED) so it can start again.
        viewHolder.start()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<T, *>
        super.onViewDetachedFromWindow(viewHolder)
        viewHolder.destroy()
    }

    /**
     * Keeps the holder rather than a position, so the position is read at click time and stays
     * correct after the holder is recycled or rows move.
     */
    private class ItemViewClickListener<T, BINDING : ViewDataBinding>(
            private val mBindingViewHolder: BindingViewHolder<T, *>,
            private val mBindingAdapter: BindingAdapter<T, BINDING>
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            BindingAdapter.onItemViewClick(mBindingViewHolder, mBindingAdapter, v)
        }

    }

    abstract fun getLayoutId(): Int

    fun setVariableValue(variableValue: Any?) {
        this.variableValue = variableValue
    }

    fun setItems(items: List<out T>?) {
        (this.items as? ObservableList<T>)?.removeOnListChangedCallback(itemsChangedListener)
        this.items = items

        notifyDataSetChanged()//置换数据后刷新

        // Notifiers are attached only when the new list is an ObservableList. The same notifier instance is
        // created once and reused for every later list.
        if (this.items is ObservableList<*>) {
            if (itemsChangedListener == null) {
                itemsChangedListener = ObservableListNotifier(this)
            }
            (this.items as ObservableList<T>).also {
                // Removing before adding keeps the callback from being registered twice when the
                // same list is set again.
                it.removeOnListChangedCallback(itemsChangedListener)
                it.addOnListChangedCallback(itemsChangedListener)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
        this.itemClickListener = onItemClickListener
    }

    fun getItem(position: Int): T? {
        // getOrNull turns an out-of-range index, such as -1, into null instead of an exception.
        return items?.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType returned by resolveViewType must map to a layout here, because the
        // resolver replaces getLayoutId entirely once it is set.
        val layoutId = viewTypeResolver?.getLayoutIdForViewType(viewType) ?: getLayoutId()
        val binding: ViewDataBinding =
                DataBindingUtil
                        .inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

        BindingViewHolder<T, ViewDataBinding>(binding).let {
            // Making the holder the lifecycle owner lets LiveData expressions in the row follow
            // the holder's start and destroy calls on attach and detach.
            binding.lifecycleOwner = it

            // Attached once per created holder and reused across every rebind of that holder.
            binding.root.setOnClickListener(
                    ItemViewClickListener<T, BINDING>(it, this))

            return it
        }
    }

    interface ViewTypeResolver {

        fun getLayoutIdForViewType(viewType: Int): Int

        fun resolveViewType(position: Int, item: Any?): Int
    }

    companion object {

        fun <T, BINDING : ViewDataBinding>
                onItemViewClick(holder: BindingViewHolder<T, *>, adapter: BindingAdapter<T, BINDING>, view: View) {
            // The layout position can be RecyclerView.NO_POSITION (-1) while a row is not laid
            // out, for example during removal. The listener then receives a null item and -1.
            val position = holder.getLayoutPosition()

            adapter.itemClickListener?.onItemClick(adapter.getItem(position), position)
        }
    }
}
