package app.databinding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T, BINDING : ViewDataBinding>(private val binding: BINDING) :  RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    /**
     * Each holder is its own LifecycleOwner. It stays INITIALIZED until start(), and observers
     * follow only these manual state moves.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    fun bind(entity: T?) {
        binding.setVariable(14, entity)
    }
    
    fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
    
    /**
     * Writes a different binding variable than bind(), so both can be set on the same holder.
     */
    fun setItem(item: Any?) {
        binding.setVariable(9, item)
    }
    
    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
