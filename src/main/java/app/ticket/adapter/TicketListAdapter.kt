/*
 * Shows flights as rows that expand into one cabin row per fare, and reports the chosen flight and
 * fare to a listener. bindItem fills the row from the first and last segments and first fare, and
 * clears any expanded cabin rows. Tapping the info area toggles the cabin rows, which are built
 * from the fares of the flight stored in the binding. Each cabin row's tap reads that flight back
 * from the binding.
 */
package app.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlightInfoBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.FaresVO
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO
import com.tallevia.etermclouds.common.base.BindingListAdapter

class TicketListAdapter(private val click: OnFareClickListener, private val context: Context) : BindingListAdapter<ViewDataBinding, Any>() {
    private val items: MutableList<FaresVO> = ArrayList()
    override fun bindItem(binding: ViewDataBinding?, item: Any?) {
        val b = binding as FlightInfoBinding?
        val data = item as FlightsVO?
        b?.setSegment(data?.let { it.segments?.get(it.segments!!.size - 1) })
        b?.setTakeoffSegment(data?.segments?.get(0))
        b?.setFares(data?.fares?.get(0))
        b?.setFlights(data)
        // Reused holders may still hold cabin rows from a previous flight, so they are removed on
        // every bind.
        b?.ticketLayout?.removeAllViews()
        val takeDate = data?.segments?.get(0)?.takeoffDate
        val arriveDate = data?.let { it.segments?.get(it.segments!!.size - 1) }?.arriveDate
        // Different takeoff and arrival dates set the "+1" price label; equal dates set it to
        // null.
        if (takeDate != arriveDate) {
            b?.setPrice("+1")
        } else {
            b?.setPrice(null)
        }
    }

    override fun createBindingViewHolder(
            parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        val bindingViewHolder = super.createBindingViewHolder(parent, viewType)
        (bindingViewHolder.binding as FlightInfoBinding).infoLayout.setOnClickListener {
            onCabinToggle(bindingViewHolder, this, it)
        }
        return bindingViewHolder
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder<ViewDataBinding> {
        return createBindingViewHolder(parent, viewType)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_ticket_list
    }

    interface OnFareClickListener {
        fun onFareSelected(flight: FlightsVO, fare: FaresVO)
    }

    companion object {
        @JvmStatic
        fun onCabinToggle(itemBinding: BindingListAdapter.BindingViewHolder<*>, adapter: TicketListAdapter, v: View?) {
            val flight = (itemBinding.binding as FlightInfoBinding).getFlights()
            val fares = flight?.fares as List<FaresVO>
            // Any existing cabin rows mean the list is open, so the tap collapses it; otherwise
            // one row is inflated per fare.
            if ((itemBinding.binding as FlightInfoBinding).ticketLayout.childCount > 0) {
                (itemBinding.binding as FlightInfoBinding).ticketLayout.removeAllViews()
            } else {
                for (fare in fares) {
                    //加载布局
                    val view: View = LayoutInflater.from(adapter.context).inflate(R.layout.item_ticket_cabin, null)
                    //处理cabin数据
                    (view.findViewById<View>(R.id.cabin) as TextView).text =
                            String.format("%s(%s)", fare?.cabinName, fare?.cabinCode)
                    //处理fare数据
                    (view.findViewById<View>(R.id.fare) as TextView).text = "\u00A5" + fare?.adtFare
                    //add到页面
                    (itemBinding.binding as FlightInfoBinding).ticketLayout.addView(view)
                    // Each cabin row carries its own fare into the click, so the listener gets the
                    // exact fare tapped.
                    view.setOnClickListener { onFareClick(adapter, itemBinding, fare, it) }
                }
            }
        }

        @JvmStatic
        fun onFareClick(adapter: TicketListAdapter, itemBinding: BindingListAdapter.BindingViewHolder<*>, cabin: FaresVO, v: View?) {
            // The flight is read from the binding at click time, so it matches what the row
            // currently shows.
            adapter.click.onFareSelected((itemBinding.binding as FlightInfoBinding).getFlights()!!, cabin)
        }
    }
}
