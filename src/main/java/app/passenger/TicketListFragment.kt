/*
 * Shows flight search results and moves on once a fare is picked. newInstance packs the list type,
 * a return flag and the FlightRequst into arguments. setupView reads them, wires TicketListAdapter
 * through FareSelectListener and asks the view model to load data. onFareSelected updates the trip
 * with the chosen fare and then opens either a second instance of this fragment as a type-1 return
 * list or TicketDetailFragment. ticketList and tripInfos are assigned directly on that new
 * instance before it is shown, not passed through its arguments.
 */
package app.passenger

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.TicketListBaseBinding
import app.ticket.adapter.TicketListAdapter
import app.prefs.AppPrefs
import app.di.CommonUtils
import repository.TicketRepository
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.FaresVO
import com.tallevia.etermclouds.chunqiu.bean.FlightListRequest
import com.tallevia.etermclouds.chunqiu.bean.FlightRequst
import com.tallevia.etermclouds.chunqiu.bean.FlightsVO
import com.tallevia.etermclouds.chunqiu.bean.TripInfosVO
import com.tallevia.etermclouds.chunqiu.model.TicketListModel
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.main.MainActivity

/**
 * 机票列表Fragment
 */
class TicketListFragment : BaseBindingFragment<TicketListBaseBinding, TicketListModel>() {

    private var activity: MainActivity? = null
    private var isReturn = false
    /**
     * Null unless another instance assigned it in onFareSelected. In that case it holds the trip
     * picked on the previous list.
     */
    private var tripInfos: TripInfosVO? = null
    private var request: FlightRequst? = null

    companion object {
        fun newInstance(type: Int, isReturn: Boolean, request: FlightRequst): TicketListFragment {
            val args = Bundle()
            args.putInt("TICKET_LIST_TYPE", type)
            args.putBoolean("TICKET_IS_RETURN", isReturn)
            args.putSerializable("_ticket_request", request)
            val fragment = TicketListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewModel(): TicketListModel {
        return TicketListModel(TicketRepository())
    }

    /**
     * -1 when there are no arguments. Values 0 and 1 steer the branching in onFareSelected.
     */
    private var listType = -1
    private var ticketList: ObservableList<TripInfosVO> = ObservableArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as MainActivity
    }

    override fun setupView() {
        (binding as TicketListBaseBinding).setTicketListModel((viewModel as TicketListModel))
        listType = if (arguments != null) arguments!!.getInt("TICKET_LIST_TYPE", -1) else -1
        isReturn = if (arguments != null && arguments!!.getBoolean("TICKET_IS_RETURN") != null) arguments!!.getBoolean("TICKET_IS_RETURN") else false
        // Requires the serialized request, because a missing value fails the non-null cast.
        request = arguments?.getSerializable("_ticket_request") as FlightRequst
        if (1 == listType) {
            (viewModel as TicketListModel).isReturn = ObservableBoolean(true)
        }
        // A return-list instance shows the list handed over by the outbound instance instead of
        // its own empty one.
        if (isReturn) {
            (viewModel as TicketListModel).isLoadingReturn.set(isReturn)
            (viewModel as TicketListModel).mTicketList = ticketList
        }
        (binding as TicketListBaseBinding?)?.ticketGoList?.layoutManager = LinearLayoutManager(activity)
        (binding as TicketListBaseBinding?)?.ticketGoList?.adapter = if (activity != null) TicketListAdapter(FareSelectListener(this), activity!!) else null
        (binding as TicketListBaseBinding?)?.titleLeftImage?.setOnClickListener { onBackClick(it) }
        if (tripInfos != null) {
            (viewModel as TicketListModel).mSelectTripInfosVO = tripInfos!!
        }
        request?.let {
            var flightListRequest = CommonUtils.newRequest(FlightListRequest::class.java)
            (binding as TicketListBaseBinding).getTicketListModel()?.initData(it, flightListRequest)
        }
        setupStatus((binding as TicketListBaseBinding).ticketListBar)
    }

    fun onFareSelected(flightsVO: FlightsVO, faresVO: FaresVO) {
        val flights = (viewModel as TicketListModel).changFlightFare(flightsVO, faresVO)
        val tripInfosVO = (viewModel as TicketListModel).changeFlighCabin(flights, tripInfos)
        // routeAreaFlag is saved under _ticket_type except when a type-1 list yields a trip with
        // exactly two flights.
        if (listType == 0
            || 1 == listType && tripInfosVO.flights?.size != 2
        ) {
            val preInstance = AppPrefs.getInstance()
            preInstance?.setValue("_ticket_type", (viewModel as TicketListModel).routeAreaFlag.get())
        }
        // Worked cases: listType 0 goes to the detail screen, and so does listType 1 with two
        // flights. listType 1 with any other flight count (or null flights), or listType -1, opens
        // a new type-1 return list.
        if (1 != listType || tripInfosVO.flights?.size != 2) {
            if (listType != 0) {
                // With no request or no activity the method returns here and nothing new is shown.
                val requstModel: FlightRequst = request ?: return
                val fragment = newInstance(1, true, requstModel)
                fragment.ticketList = (viewModel as TicketListModel).mTicketList
                fragment.tripInfos = tripInfosVO
                val activity: MainActivity = this.activity ?: return
                activity.replaceFragment(fragment, R.id.main_content, true)
                return
            }
        }
        val activity: MainActivity = this.activity ?: return
        val fragment1 = TicketDetailFragment()
        val bundle = Bundle()
        // The detail screen receives only the loading type and the updated trip, not the result
        // list.
        bundle.putInt("LOADING_TYPE", 1)
        bundle.putSerializable("TRIPINFO", tripInfosVO)
        bundle.putSerializable("FLIGHTFARE", null)
        fragment1.arguments = bundle
        activity.replaceFragment(fragment1, R.id.main_content, false)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ticket_list
    }

    fun onBackClick(view: View?) {
        if (activity != null) {
            activity!!.onBackPressed()
        }
    }
}
