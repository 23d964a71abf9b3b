/*
 * An adapter whose layout id is simply the integer given at construction.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import app.binding.adapter.BindingAdapter

class FixedItemType(private val viewType: Int) : BindingAdapter<Any, ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return viewType
    }
}
