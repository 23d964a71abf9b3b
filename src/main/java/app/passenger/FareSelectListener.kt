/*
 * Forwards each fare chosen in TicketListAdapter, unchanged, to TicketListFragment.onFareSelected,
 * which decides the next screen.
 */
package app.passenger

import app.ticket.adapter.TicketListAdapter
import com.tallevia.etermclouds.chunqiu.bean.FaresVO
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO

/**
 * 舱位选择监听
 */
class FareSelectListener(private val homeFragment: TicketListFragment) : TicketListAdapter.OnFareClickListener {


    override fun onFareSelected(flightsVO: FlightsVO, faresVO: FaresVO) {
        homeFragment.onFareSelected(flightsVO, faresVO)
    }

}
