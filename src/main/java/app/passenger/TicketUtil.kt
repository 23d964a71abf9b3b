/*
 * Collects the ticketing helpers: date parsing, formatting and picker setup; the mapping between
 * identity-document codes and display labels; weekday lookup; an input filter; and a bottom popup
 * for choosing one of two payment options. The date pickers all go through createDatePicker, and
 * the wrappers differ only in their fixed year range. The code/label lookups share one
 * companion-level map that fillCodeMap fills from a resource-style array on each call. The popup
 * is the only instance method, so callers reach it through getInstance.
 */
package app.passenger

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import app.di.StringUtils
import app.util.DateUtils
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher
import com.tallevia.etermclouds.common.WFXApplication
import com.tallevia.pickerview.builder.TimePickerBuilder
import androidx.core.content.ContextCompat
import app.callback.ResultCallback
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 出票
 */
class TicketUtil {

    /**
     * Everything here is static-like and shared by every caller, including codeMap, which keeps
     * its last filled contents between calls.
     */
    companion object {
        private var instance: TicketUtil? = null

        /**
         * Keys are document codes and values are display labels. Entries are only ever put and
         * never removed, so a call with a bad array keeps the labels from the last good fill.
         */
        private val codeMap = hashMapOf<String, String>()
        val reverseCodeMap = hashMapOf<String, String>()

        /**
         * An empty string gives the current moment. Any other text must match yyyy-MM-dd, or the
         * ParseException escapes to the picker wrappers that call this.
         */
        private fun toCalendar(timestamp: String): Calendar {
            return if (StringUtils.isEmpty(timestamp)) {
                Calendar.getInstance()
            } else {
                val date = SimpleDateFormat("yyyy-MM-dd").parse(timestamp)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar
            }
        }

        /**
         * 格式化日期
         */
        fun formatDate(date: String?, format: String): String? {
            // A null or empty input gives "" rather than null.
            if (TextUtils.isEmpty(date))
                return ""

            try {
                val dat = DateUtils.parseDateWithPattern(date, "yyyy-MM-dd")//日期的格式化
                return DateUtils.formatDate(dat, format)
            } catch (e: ParseException) {
                e.printStackTrace()
                // An unparsable input is returned unchanged, so callers may get back text that is
                // not in the requested format.
                return date
            }
        }

        /**
         * Synchronized so that concurrent first calls cannot create two instances. The instance
         * carries no state and is needed only for showPayModePopup.
         */
        @Synchronized
        fun getInstance(): TicketUtil {
            if (instance == null) {
                instance = TicketUtil()
            }
            return instance as TicketUtil
        }

        /**
         * 用户选择日期
         */
        fun createDatePicker(context: Context, options: OnDateSelectListener,
                             startDate: Calendar, endDate: Calendar, selectedDate: Calendar): TimePickerBuilder {
            val pvTime: TimePickerBuilder
            // The listener is wrapped in BlackCallbackDispatcher instead of being handed to the
            // builder directly.
            pvTime = TimePickerBuilder(context, BlackCallbackDispatcher(options))
            pvTime.setType(booleanArrayOf(true, true, true, false, false, false))
                    .setSubmitText(context.getString(R.string.common_sure))
                    .setCancelText(context.getString(R.string.common_cancel))
                    .setDivisionTitleColor(context.resources.getColor(R.color.common_gray_font_color))
                    .setSubCalSize(16).setTitleSize(16)
                    .setTitleText(context.getString(R.string.ticket_select_time))
                    .isCyclic(false).setTextColorCenter(Color.BLACK)
                    .setTitleBgColor(
                            ContextCompat.getColor(context, R.color.common_divider_gray_color))
                    .setDividerColor(
                            ContextCompat.getColor(context, R.color.common_divider_gray_color))
                    .setTitleColor(ContextCompat.getColor(context, R.color.common_white))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.common_white))
                    .setCancelColor(ContextCompat.getColor(context, R.color.common_white))
                    .setBackgroundId(-0x1).setBgColor(-0x1)
                    .setRangDate(startDate, endDate).setDate(selectedDate)
                    .setOutSideCancelable(true)
                    .setLabel("", "", "", null, null, null)
                    .isCenterLabel(false)
                    .isDialog(false)
            // Only the configured builder is returned. Building and showing the picker are left to
            // the caller.
            return pvTime
        }

        /**
         * 获取两个日期间相差的年数
         */
        fun getYearsBetween(date: Date, selectTime: Date): Int {
            // The comparison uses calendar fields in the device's default time zone, so only year,
            // month and day matter and the time of day is ignored.
            val minCalendar = Calendar.getInstance()
            val maxCalendar = Calendar.getInstance()
            maxCalendar.time = selectTime
            //最大日期的年
            val max_year = maxCalendar.get(Calendar.YEAR)
            //最大日期的月
            val max_month = maxCalendar.get(Calendar.MONTH) + 1
            //最大日期的日
            val max_day = maxCalendar.get(Calendar.DATE)

            minCalendar.time = date
            //最小日期的年
            val min_year = minCalendar.get(Calendar.YEAR)
            //最小日期的月
            val min_month = minCalendar.get(Calendar.MONTH) + 1
            //最小日期的日
            val min_day = minCalendar.get(Calendar.DATE)

            // Counts completed years from date to selectTime, as an age does. For example, with
            // date in year Y on 5/10 and selectTime in year Y+20 on 5/9, year_differ is 20,
            // month_differ is 0 and day_differ is -1, so the result is 19.
            var year_differ = max_year - min_year
            val month_differ = max_month - min_month
            val day_differ = max_day - min_day

            // If selectTime is in the same year as date or an earlier one, the result is 0, never
            // negative.
            if (year_differ > 0) {
            } else {
                return 0
            }

            return if (month_differ < 0) {
                year_differ - 1
            } else {
                if (month_differ == 0 && day_differ < 0) {
                    year_differ - 1
                } else {
                    year_differ
                }
            }
        }

        /**
         * 根据value获取code
         */
        fun getCodeByValue(idTypes: Array<String>?, value: String?): String {
            // The map is refilled before each lookup, so the labels follow whatever array the
            // caller passes in.
            fillCodeMap(idTypes)
            // An empty value returns "" at once, so it never matches the "0" or "null" entries,
            // whose labels are "".
            if (StringUtils.isEmpty(value)) {
                return ""
            }
            // This is a linear reverse search. If two codes share a label, the code returned
            // depends on HashMap iteration order. When nothing matches, the result is "".
            for ((key, value1) in codeMap) {
                if (value1 == value) {
                    return key
                }
            }
            return ""
        }
        /**
         * 根据code获取value
         */
        fun getValueByCode(idTypes: Array<String>?, value: String?): String {
            // Looks up the key directly by iterating, and gives "" both for an unknown code and
            // for the "0" and "null" codes.
            fillCodeMap(idTypes)
            if (StringUtils.isEmpty(value)) {
                return ""
            }
            for ((key, value1) in codeMap) {
                if (key == value) {
                    return value1
                }
            }
            return ""
        }
        fun fillCodeMap(idTypes: Array<String>?) {
            // Only an array of exactly 18 labels is accepted. Any other size, or null, leaves the
            // map as it was, which may be empty on first use.
            if (idTypes == null || idTypes.size != 18) {
                return
            }
            // The array index and the code are not in the same order; for example, index 8 is
            // stored under "5". Changing the array order therefore changes which code each label
            // maps to.
            codeMap.put("0", "")
            codeMap.put("IC", idTypes[0])
            codeMap.put("PP", idTypes[1])
            codeMap.put("3", idTypes[2])
            codeMap.put("4", idTypes[3])
            codeMap.put("6", idTypes[4])
            codeMap.put("7", idTypes[5])
            codeMap.put("8", idTypes[6])
            codeMap.put("9", idTypes[7])
            codeMap.put("5", idTypes[8])
            codeMap.put("10", idTypes[9])
            codeMap.put("11", idTypes[10])
            codeMap.put("12", idTypes[11])
            codeMap.put("13", idTypes[12])
            codeMap.put("14", idTypes[13])
            codeMap.put("17", idTypes[14])
            codeMap.put("18", idTypes[15])
            codeMap.put("19", idTypes[16])
            codeMap.put("20", idTypes[17])
            codeMap.put("null", "")
        }
        /**
         * 用户选择日期
         */
        fun createDatePickerWithSelected(context: Context, options: OnDateSelectListener,
                                         selectTime: String): TimePickerBuilder {
            // Fixes the selectable range from 1920 through 2100. An empty selectTime opens the
            // picker on today.
            val startDate = "1920-01-01"
            val endDate = "2100-01-01"
            val startDateCa = toCalendar(startDate)
            val endDateCa = toCalendar(endDate)
            val selectDateCa = toCalendar(selectTime)
            return createDatePicker(context, options, startDateCa, endDateCa,
                    selectDateCa)
        }
        /**
         * 限制EditText的可输入字符
         */
        fun setInputFilter(etCabinMoney: EditText?) {
            // Assigning the array replaces every filter already on the field, such as a length
            // limit, with TextInputFilter alone. A null field is ignored.
            etCabinMoney?.filters = arrayOf<InputFilter>(TextInputFilter)
        }

        fun getWeekdayName(dateStr: String?): String? {
            if (StringUtils.isEmpty(dateStr)) {
                return ""
            }
            var weekAll: Array<String>? = null
            // The weeks array is expected to run Monday first through Sunday last, with exactly
            // seven entries. Otherwise the result is "".
            weekAll = WFXApplication.getInstance().resources.getStringArray(R.array.weeks)
            var result = ""
            if (weekAll == null || weekAll.size != 7) {
                return result
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            val date: Date
            try {
                date = sdf.parse(dateStr)
                calendar.time = date
                val weekday = calendar.get(Calendar.DAY_OF_WEEK)
                // Calendar numbers Sunday first, so Sunday takes the last array slot and Monday
                // through Saturday take slots 0 to 5.
                when (weekday) {
                    Calendar.SUNDAY -> result = weekAll[6]
                    Calendar.MONDAY -> result = weekAll[0]
                    Calendar.TUESDAY -> result = weekAll[1]
                    Calendar.WEDNESDAY -> result = weekAll[2]
                    Calendar.THURSDAY -> result = weekAll[3]
                    Calendar.FRIDAY -> result = weekAll[4]
                    Calendar.SATURDAY -> result = weekAll[5]
                    else -> {
                    }
                }
                return result
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // This is reached only when the date text fails to parse as yyyy-MM-dd.
            return ""
        }
        fun createWideDatePicker(context: Context, options: OnDateSelectListener,
                                 selectTime: String): TimePickerBuilder {
            // Same as createDatePickerWithSelected but with a wider range, from 1900 through 2200.
            val startDate = "1900-01-01"
            val endDate = "2200-01-01"
            val startDateCa = toCalendar(startDate)
            val endDateCa = toCalendar(endDate)
            val selectDateCa = toCalendar(selectTime)

            return createDatePicker(context, options, startDateCa, endDateCa,
                    selectDateCa)
        }
    }
    /**
     * Each call inflates a new layout, so the radio states set in the handlers are not carried
     * over to the next popup.
     */
    fun showPayModePopup(context: Context, showView: View,
                         linster: ResultCallback<Int>): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.popu_pay_mode, null)
        val popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(context.getDrawable(R.color.common_white))
        popupWindow.setBackgroundDrawable(context.getDrawable(R.color.common_white))
        // Focusable together with outside-touchable lets a tap outside the popup close it without
        // calling the callback.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val alipayLayout = contentView
                .findViewById<View>(R.id.ticket_pay_zfb) as RelativeLayout
        val alipayImg = contentView
                .findViewById<View>(R.id.img_check_alipay) as RadioButton

        val doveLayout = contentView.findViewById<View>(R.id.ticket_pay_dft) as RelativeLayout
        val doveImg = contentView.findViewById<View>(R.id.img_check_dovepay) as RadioButton

        // The row and its radio button both route to the same handler, so tapping either one
        // selects that option.
        alipayLayout.setOnClickListener { selectAlipay(alipayImg, doveImg, popupWindow, linster) }
        alipayImg.setOnClickListener { selectAlipay(alipayImg, doveImg, popupWindow, linster) }
        doveLayout.setOnClickListener { selectDovePay(alipayImg, doveImg, popupWindow, linster) }
        doveImg.setOnClickListener { selectDovePay(alipayImg, doveImg, popupWindow, linster) }
        // The popup is anchored to the bottom of the window that holds showView, with no offset.
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0)
        return popupWindow
    }

    /**
     * The radio states are updated before dismissing. The callback then receives 1 for this
     * option.
     */
    private fun selectAlipay(alipayImg: RadioButton, doveImg: RadioButton, popupWindow: PopupWindow, listener: ResultCallback<Int>) {
        alipayImg.isChecked = true
        doveImg.isChecked = false
        popupWindow.dismiss()
        listener.onResult(1)
    }

    private fun selectDovePay(alipayImg: RadioButton, doveImg: RadioButton, popupWindow: PopupWindow, listener: ResultCallback<Int>) {
        alipayImg.isChecked = false
        doveImg.isChecked = true
        popupWindow.dismiss()
        // Reports 2 for the second option. Callers rely on 1 and 2 to tell the two choices apart.
        listener.onResult(2)
    }

    /**
     * The callback that createDatePicker passes, wrapped in BlackCallbackDispatcher, to the picker
     * builder.
     */
    interface OnDateSelectListener {
        fun onDateSelected(date: Date)
    }
}
