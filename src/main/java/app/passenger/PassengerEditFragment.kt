/*
 * Adds or edits one passenger through a data-bound form backed by TicketPassengerModel.
 * newInstance stores an optional PassengerVO and a takeoff time as arguments. setupView reads them
 * and fills the model, either from the passenger (looking up country names in a local database) or
 * with mainland defaults. It then wires every field to listener objects that hold this fragment
 * and call back into its methods. Country choices arrive as EventBus messages: registration
 * happens at the end of setupView and removal in onDestroy. Saving posts event 40 and leaves the
 * screen only when the model accepts the data.
 */
package app.passenger

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding2.TicketPassengerBinding
import app.di.AndroidUtils
import app.di.StringUtils
import app.util.KeyboardUtils
import app.util.Logger
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.chunqiu.model.TicketPassengerModel
import com.tallevia.etermclouds.common.base.BaseBindingFragment
import com.tallevia.etermclouds.common.db.DBManager
import com.tallevia.etermclouds.common.widget.CommonListDialog
import com.tallevia.etermclouds.main.MainActivity
import com.tallevia.etermclouds.main.StoragePermissionCallback
import event.EventMessage
import model.CountryItem
import org.greenrobot.eventbus.Subscribe
import permission.PermissionHelper
import repository.TicketRepository

class PassengerEditFragment : BaseBindingFragment<TicketPassengerBinding, TicketPassengerModel>() {

    /**
     * Only index 0 is ever read. setupView fills it with the single certificate-type string array.
     */
    private var typeArrays = mutableListOf<Array<String>>()
    private var typeDialog: CommonListDialog? = null
    /**
     * Keeps the last picked type, so a null pick from the dialog leaves the previous text on the
     * label.
     */
    private var selectedType: String? = null
    /**
     * Set in onCreate by a cast that throws if the host is not a MainActivity. The null-safe calls
     * below do nothing while it is unset.
     */
    private var activity: MainActivity? = null
    private val typeItems = ArrayList<CommonListDialog.TypeItem>()

    companion object {
        // A null passenger is simply left out of the bundle, and setupView treats its absence as
        // add mode. The time is stored in both cases.
        fun newInstance(vo: PassengerVO?, time: String): PassengerEditFragment {
            val bundle = Bundle()
            if (vo != null) {
                bundle.putSerializable("passenger", vo)
            }
            bundle.putString("time", time)
            val fragment = PassengerEditFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Exposes the binding to the listeners of this page.
     */
    fun currentBinding(): ViewDataBinding? = binding

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ticket_passenger
    }

    /**
     * Asks for storage permission and passes the result to a CheckedChangeListener with code 2;
     * the passport variant below uses code 1.
     */
    fun onIdPhotoClick(view: View) {
        activity?.let { activity ->
            PermissionHelper(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(CheckedChangeListener(this, 2))
        }
    }

    fun onPassportPhotoClick(view: View) {
        activity?.let { activity ->
            PermissionHelper(activity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(CheckedChangeListener(this, 1))
        }
    }

    /**
     * Gaining focus wipes the ID number and flags it as changed, so a stored value is replaced
     * rather than edited. Losing focus does nothing.
     */
    fun onIdNumberFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val model = viewModel as TicketPassengerModel
            model.getMIdNumber().set("")
            model.setChangeCertNo(true)
        }
    }

    fun onDateFieldClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        // The label's current text is passed to the picker as the preselected date.
        // ValidDateSelectListener writes the chosen date back into this same label.
        val now = (binding as TicketPassengerBinding?)?.extraLabel?.text.toString()
        activity?.let {
            val pvTime = TicketUtil.createDatePickerWithSelected(
                it,
                ValidDateSelectListener(this),
                now
            ).build()
            pvTime.show()
        }
    }

    fun onCertTypeClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)

        // Rebuilds the dialog items on every tap and marks the entry equal to the label's text as
        // selected. For example, if the label shows the second type, only that item gets
        // isSelected true.
        val itemLabelNow = (binding as TicketPassengerBinding).countLabel.text.toString()
        typeItems.clear()
        if (!AndroidUtils.isNullOrEmpty(typeArrays)) {
            if (typeArrays[0] != null) {
                for (data: String in typeArrays[0]) {
                    val isSelected = itemLabelNow == data
                    val item = CommonListDialog.TypeItem(isSelected, data)
                    typeItems.add(item)
                }
            }
        }
        typeDialog?.initListViewData(typeItems)
        typeDialog?.showWithAnimation()
    }


    /**
     * The label is always set from selectedType, so with a null item it shows the earlier choice,
     * or nothing if none was ever made.
     */
    fun onCertTypeSelected(item: CommonListDialog.TypeItem?) {
        if (item != null) {
            this.selectedType = item.type
        }
        (binding as TicketPassengerBinding?)?.countLabel?.text = selectedType
    }

    fun onNationalityFieldClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        // The statusLabel text seeds the wide picker, and DateSelectListener receives the result.
        val now = (binding as TicketPassengerBinding?)?.statusLabel?.text.toString()
        activity?.let {
            val pvTime =
                TicketUtil.createWideDatePicker(it, DateSelectListener(this), now).build()
            pvTime.show()
        }
    }

    override fun createViewModel(): TicketPassengerModel {
        return TicketPassengerModel(TicketRepository())
    }

    @Subscribe
    fun event(message: EventMessage<*>?) {
        // Code 41 fills nationality and code 48 fills country of issue. The data must be a
        // CountryItem or the cast throws.
        if (message?.code == 41) {
            val country = message.data as CountryItem
            val model = viewModel as TicketPassengerModel
            model.getMNationality().set(country.countryNameCn)
            model.getMNationalityCode().set(country.countryCodeAbbr)
        }
        if (message?.code == 48) {
            val countryItem = message.data as CountryItem
            val model = viewModel as TicketPassengerModel
            model.getMCountryOfIssue().set(countryItem.countryNameCn)
            model.getMCountryOfIssueCode().set(countryItem.countryCodeAbbr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as MainActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus at the end of setupView. Events are handled until the
        // fragment is destroyed, not just while it is visible.
        unregisterEventBus()
    }

    /**
     * Both opener methods replace main_content with ChoiceNationalityFragment and differ only in
     * TYPE, 1 or 2. The permission result is only logged and never blocks navigation.
     */
    fun openSelectionFragmentType1(isPermission: Boolean) {
        Logger.infoWithCaller("requestPermission WRITE_EXTERNAL_STORAGE: $isPermission")
        KeyboardUtils.hideKeyboard(activity)
        activity?.let {
            val bundle = Bundle()
            bundle.putInt("TYPE", 1)
            it.replaceFragment(ChoiceNationalityFragment().apply {
                arguments = bundle
            }, R.id.main_content, false)

        }
    }

    fun openSelectionFragmentType2(isPermission: Boolean) {
        Logger.infoWithCaller("requestPermission WRITE_EXTERNAL_STORAGE: $isPermission")
        KeyboardUtils.hideKeyboard(activity)
        activity?.let {
            val bundle = Bundle()
            bundle.putInt("TYPE", 2)
            it.replaceFragment(ChoiceNationalityFragment().apply {
                arguments = bundle
            }, R.id.main_content, false)
        }
    }

    fun onSaveClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        // When savePassenger reports failure, the form stays open and no event is posted.
        if ((viewModel as TicketPassengerModel).savePassenger()) {
            AndroidUtils.postEvent(40)
            activity?.onBackPressed()
        }
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun setupView() {
        val viewModel = viewModel as TicketPassengerModel

        (binding as TicketPassengerBinding).setTicketPassenger(viewModel)

        // The time is optional, and the model keeps its own takeoff date when it is absent.
        val time = arguments?.getString("time")
        if (time != null) {
            viewModel.setMTakeoffDate(time)
        }

        //证件类型数组
        val arrays: Array<String>? =
            context?.resources?.getStringArray(R.array.personal_data_type_of_card_arrays)
        // The !! throws if the fragment has no context when setupView runs.
        viewModel.setArr(arrays!!)

        //添加或者编辑
        if (arguments?.getSerializable("passenger") != null) {
            // A passenger in the arguments means edit mode. Its stored country codes are turned
            // into display names below.
            val passengerVO = arguments?.getSerializable("passenger") as PassengerVO
            viewModel.setPassenger(passengerVO)

            // Permission is asked again here, and its result goes to the shared
            // StoragePermissionCallback instead of this fragment.
            activity?.let { activity ->
                //请求存储权限
                PermissionHelper(activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { StoragePermissionCallback.INSTANCE.onResult(it as Boolean) }

                // The database is opened only for the two lookups and closed after them. The model
                // keeps the stored abbreviation as the code and takes only the name from the
                // lookup row.
                val dbManager = DBManager(activity)
                val db = dbManager.copyAndOpenDatabase(activity.packageName)

                // Empty codes skip the lookup, so those fields keep whatever setPassenger put
                // there.
                if (!StringUtils.isEmpty(passengerVO.issueCountry)) {
                    val country: CountryItem = dbManager.queryCountryByAbbr(db, passengerVO.issueCountry)
                    viewModel.getMCountryOfIssue().set(country.countryNameCn)
                    viewModel.getMCountryOfIssueCode().set(passengerVO.issueCountry)
                }
                if (!StringUtils.isEmpty(passengerVO.nationalityCountry)) {
                    val country: CountryItem =
                        dbManager.queryCountryByAbbr(db, passengerVO.nationalityCountry)
                    viewModel.getMNationality().set(country.countryNameCn)
                    viewModel.getMNationalityCode().set(passengerVO.nationalityCountry)
                }
                db?.close()
            }

            mTitleBar.setTitle(getString(R.string.white_ticket_edit_passenger))
        } else {
            //新增乘客设置默认值
            mTitleBar.setTitle(getString(R.string.white_ticket_add_passenger))
            // New passengers default to mainland nationality and country of issue with code CN.
            // setChangeCertNo(true) marks the certificate number as freshly entered.
            viewModel.getMNationality().set(getString(R.string.ticket_chinese_mainland))
            viewModel.getMNationalityCode().set("CN")
            viewModel.getMCountryOfIssue().set(getString(R.string.ticket_chinese_mainland))
            viewModel.getMCountryOfIssueCode().set("CN")
            viewModel.getMIdNumberType().set(getString(R.string.order_detail_certtype_nii))
            viewModel.setChangeCertNo(true)
        }

        val binding = binding as TicketPassengerBinding?
        binding?.extraLabel?.setOnClickListener(RouteClickListener(this, 0))
        binding?.nameLabel?.setOnClickListener(RouteClickListener(this, 1))
        binding?.detailsLayout?.setOnClickListener(
            RouteClickListener(
                this,
                2
            )
        )
        binding?.statusLabel?.setOnClickListener(
            RouteClickListener(
                this,
                3
            )
        )
        binding?.countLabel?.setOnClickListener(
            RouteClickListener(
                this,
                4
            )
        )
        binding?.nameInput?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onIdNumberFocusChanged(
                    view,
                    hasFocus
                )
            }
        binding?.typeLabel?.setOnClickListener(RouteClickListener(this, 5))

        // The ID number input is shown through MaskTransformation, while the model holds the real
        // text.
        binding?.nameInput?.transformationMethod = MaskTransformation()
        TicketUtil.setInputFilter(binding?.numberInput)
        TicketUtil.setInputFilter(binding?.extraInput)

        //选择证件类型
        val data_list: List<Array<String>>? =
            listOf(resources.getStringArray(R.array.personal_data_type_of_card_arrays))
        if (data_list != null) {
            typeArrays = data_list as MutableList<Array<String>>
        }

        val select: CommonListDialog.ClickCompleteListener? =
            CheckedChangeListener(this, 0)
        typeDialog = CommonListDialog(activity, select)
        typeDialog?.setFullParentWidth(true)
        typeDialog?.setTitle(getString(R.string.ticket_document_selection))
        typeDialog?.setCanceledOnTouchOutside(true)
        // Registration comes last, after the model and views are set up, so incoming country
        // events have a bound model to write into.
        registerEventBus()
    }


}
