/*
 * Shows countries read from the T_GBC_COUNTRY table of a database copied and opened through
 * DBManager, and posts the chosen one on EventBus. setupView reads the TYPE argument into
 * listType, requests storage permission, and turns every row into a CountryItem. It then hands the
 * list to the view model and binds NationalityListAdapter to the view model's mNationaltyList.
 * Picking item i posts event code 41 when listType is 1 and 48 otherwise, then leaves the screen.
 * listType also picks the title.
 */
package app.passenger

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.NationalityListBinding
import event.EventMessage
import app.ticket.adapter.NationalityListAdapter
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.model.ChoiceNationaltyModel
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.db.DBManager
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.main.StoragePermissionCallback
import model.CountryItem
import org.greenrobot.eventbus.EventBus
import permission.PermissionHelper

/**
 * 国籍列表和签发国家选择Fragment
 */
class ChoiceNationalityFragment : BaseBindingFragment<NationalityListBinding, ChoiceNationaltyModel>() {
    /**
     * Set in onCreate. The cast there throws unless the host is a MainActivity.
     */
    private var activity: MainActivity? = null
    /**
     * 1 selects nationality mode, with event 41 and the nationality title. Any other value selects
     * country of issue, with event 48.
     */
    var listType = 0

    override fun createViewModel(): ChoiceNationaltyModel {
        return ChoiceNationaltyModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as MainActivity
    }

    override fun setupView() {
        (binding as NationalityListBinding).setModel(viewModel as ChoiceNationaltyModel)
        // getInt yields 0 for a missing key, so without a TYPE entry listType stays 0.
        if (arguments != null && arguments!!.getInt("TYPE") != null) {
            listType = arguments!!.getInt("TYPE")
        }
        if (activity != null) {
            PermissionHelper(activity!!).permission("android.permission.WRITE_EXTERNAL_STORAGE").request { StoragePermissionCallback.INSTANCE.onResult(it as Boolean) }
        }
        val dbManager = DBManager(activity)
        val packageName: String? = activity?.getPackageName()
        packageName?.let {
            // Reached only when the activity is present. Otherwise the view model never receives a
            // list.
            val db = dbManager.copyAndOpenDatabase(packageName)
            val list: ArrayList<CountryItem> = ArrayList<CountryItem>()
            var id: Int
            var name: String
            var code: String
            var pinYin: String
            var abbr: String
            try {
                // Reads all columns of all rows. An exception in the loop stops reading and skips
                // cursor.close, but the rows already added are still handed to the view model.
                val cursor = db.query("T_GBC_COUNTRY", null, null, null, null, null, null)
                while (cursor.moveToNext()) {
                    val country = CountryItem()
                    id = cursor.getInt(cursor.getColumnIndex("ID"))
                    country.setId(id)
                    name = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME_CN"))
                    country.setCountryNameCn(name)
                    code = cursor.getString(cursor.getColumnIndex("COUNTRY_CODE"))
                    country.setCountryCode(code)
                    pinYin = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME_PINYIN"))
                    country.setCountryNamePinyin(pinYin)
                    abbr = cursor.getString(cursor.getColumnIndex("COUNTRY_CODE_ABBR"))
                    country.setCountryCodeAbbr(abbr)
                    list.add(country)
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Placed after the catch so the database is closed whether or not the query failed.
            db?.close()
            (viewModel as ChoiceNationaltyModel).setNationaltiy(list)
        }
        (binding as NationalityListBinding?)?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        (binding as NationalityListBinding?)?.recyclerView?.adapter = NationalityListAdapter(
            object : NationalityListAdapter.NationalityClickListener {
                // i indexes mNationaltyList, the same list the adapter was built with.
                override fun onItemSelected(i: Int) {
                    if (1 == listType) {
                        EventBus.getDefault().post(
                            EventMessage(
                                41,
                                "",
                                (viewModel as ChoiceNationaltyModel).mNationaltyList.get(i)
                            )
                        )
                    } else {
                        EventBus.getDefault().post(
                            EventMessage(
                                48,
                                "",
                                (viewModel as ChoiceNationaltyModel).mNationaltyList.get(i)
                            )
                        )
                    }
                    // Leaves the screen after either event has been posted.
                    activity?.onBackPressed()
                }
            },
            (viewModel as ChoiceNationaltyModel).mNationaltyList
        )
        // Uses the same listType == 1 test as the event choice, so the title matches the event
        // code sent.
        mTitleBar.setTitle(if (listType == 1) getString(R.string.ticket_passager_nationality) else getString(R.string.ticket_passager_country_of_issue))
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_choice_natioanal
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }
}
