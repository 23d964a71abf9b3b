/*
 * Backs a passenger edit form. Bound observable fields hold the form values, setPassenger fills
 * them from a stored PassengerVO, and savePassenger validates them, copies them into a PassengerVO
 * and writes it into the passenger list kept in AppPrefs under "_ticket_passenger". Validation
 * runs validationInfo for empty fields, then validationCard for the certificate number and for
 * birth and expiry dates measured against mTakeoffDate. Certificate types pass through the arr
 * table: the form shows display text and the stored record keeps a code. Before a save, arr and
 * mTakeoffDate must be set, and isChangeCertNo decides whether the typed certificate number is
 * checked and stored.
 */
package com.tallevia.etermclouds.chunqiu.model

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.di.StringUtils
import app.idcard.CommonUtils
import app.idcard.IdCardValidator
import app.passenger.TicketUtil
import app.prefs.AppPrefs
import app.util.DateUtils
import app.util.Logger
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.chunqiu.bean.PassengerVO
import com.tallevia.etermclouds.common.base.BaseViewModel
import repository.TicketRepository
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

class TicketPassengerModel(repsitiory: TicketRepository) : BaseViewModel() {
    /**
     * The record being edited. It is null until setPassenger or setPassengerVO supplies one, or
     * until the first save builds a new record.
     */
    private var passengerVO: PassengerVO? = null

    private var mFullName: ObservableField<String> = ObservableField()
    private var mName: ObservableField<String> = ObservableField()
    /**
     * True maps to "Male" and false to "Female", both when loading and when saving.
     */
    private var mGenderManOfWoman: ObservableBoolean = ObservableBoolean(true)
    private var mDateOfBirth: ObservableField<String> = ObservableField()
    private var mIdNumber: ObservableField<String> = ObservableField()
    private var mIdNumberType: ObservableField<String> = ObservableField()
    private var mValidDate: ObservableField<String> = ObservableField()
    private var mCountryOfIssue: ObservableField<String> = ObservableField()
    /**
     * The stored issue country and nationality come from the code fields; the plain name fields
     * beside them are neither loaded nor saved here.
     */
    private var mCountryOfIssueCode: ObservableField<String> = ObservableField()
    private var mNationality: ObservableField<String> = ObservableField()
    private var mNationalityCode: ObservableField<String> = ObservableField()
    /**
     * Travel date used to derive passenger type and age, and as the reference for the birth and
     * expiry checks. While it is empty, setPassengerType leaves type and age untouched.
     */
    private var mTakeoffDate: String = ""

    /**
     * Set when the certificate number is edited. Only then is mIdNumber format-checked and copied
     * into certNo, because setPassenger fills mIdNumber with the CommonUtils.maskAllButEdges form
     * of the stored number.
     */
    private var isChangeCertNo: Boolean = false
    /**
     * Lookup table handed to TicketUtil to turn a certificate-type display value into its code and
     * back. It must be set before setPassenger or savePassenger.
     */
    private var arr = arrayOf<String>()
    private var mRepsitiory = repsitiory

    private fun createPassenger() {
        // Keeps the loaded record's id so the save replaces that entry; a new record gets the
        // current time in milliseconds as its id.
        val person = passengerVO ?: PassengerVO().apply {
            id = Calendar.getInstance().timeInMillis
        }

        person.surName = mFullName.get()
        person.givenName = mName.get()
        person.gender = if (mGenderManOfWoman.get()) "Male" else "Female"
        person.docExpirationDate = mValidDate.get()
        person.certType = TicketUtil.getCodeByValue(arr, mIdNumberType.get())
        person.dateOfBirth = mDateOfBirth.get()
        person.issueCountry = mCountryOfIssueCode.get()
        person.nationalityCountry = mNationalityCode.get()
        if (isChangeCertNo) {
            person.certNo = mIdNumber.get()?.uppercase()
        }
        passengerVO = person

        // Runs last because it reads dateOfBirth from the record just filled in.
        setPassengerType()
    }


    /**
     * 更新旅客绑定婴儿信息
     * @param passengers 旅客信息列表
     */
    private fun isBingINF(passengers: ArrayList<PassengerVO>) {
        for (p in passengers) {
            if (passengerVO == null)
                continue
            // If this stored passenger is the edited one's guardian but the edited one is not
            // typed INF, the edited record drops its guardian link.
            if (p.id == passengerVO!!.guardianId && "INF" != passengerVO!!.type) { // 判断旅客是不是婴儿
                passengerVO!!.guardianId = 0
                passengerVO!!.guardianName = "" // 清空绑定关系
            }
            // 判断乘客是不是成人
            if (18 > passengerVO!!.age) {
                if (p.guardianId == passengerVO!!.id) {
                    p.guardianName = ""
                    p.guardianId = 0
                }
            }
        }
    }

    private fun setPassengerType() {
        val date = DateUtils.parseDateWithPattern(passengerVO?.dateOfBirth, "yyyy-MM-dd")
        // An empty takeoff date or an unparsable birth date ends the method early, leaving any
        // earlier type and age in place.
        if (TextUtils.isEmpty(mTakeoffDate) || date == null) {
            return
        }

        val c1 = TicketUtil.getYearsBetween(date, DateUtils.parseDate(mTakeoffDate!!))
        // Years from birth to takeoff pick the type: 1 gives INF, 2 to 11 give CHD, and 12 or more
        // give ADT.
        passengerVO?.let { it.type = if (c1 < 2) "INF" else if (c1 < 12) "CHD" else "ADT" }
        passengerVO?.let { it.age = c1 }
    }

    fun savePassenger(): Boolean {

        // validationInfo runs first and short-circuits, so validationCard only sees filled fields.
        if (validationInfo() && validationCard()) {
            createPassenger()

            var list = ArrayList<PassengerVO>()
            var flag = false
            // With no stored list the save starts from an empty one; otherwise guardian links are
            // adjusted before the edited record is merged in.
            if (AppPrefs.getInstance().getPassengers("_ticket_passenger") != null) {
                list = AppPrefs.getInstance().getPassengers("_ticket_passenger")
                isBingINF(list)
                // Each entry with the same id is replaced in place; the record is appended only
                // when no entry matched.
                for ((index, passenger) in list.withIndex()) {
                    if (passengerVO != null && passenger.id == passengerVO!!.id) {
                        list[index] = passengerVO!!
                        flag = true
                    }
                }
            }
            Logger.errorWithCaller(passengerVO?.certType + "证件类型")
            if (!flag && passengerVO != null)
                list.add(passengerVO!!)
            // The whole list, including entries changed by isBingINF, is written back under the
            // same key.
            AppPrefs.getInstance().setPassengers(list, "_ticket_passenger")

            return true
        }
        return false

    }

    /**
     * Fields are checked in a fixed order, and the hint for the first empty one is posted, so one
     * attempt shows one hint. Country and nationality are checked by their codes, not their
     * display names.
     */
    fun validationInfo(): Boolean {
        if (StringUtils.isEmpty(mFullName.get())) {
            postHintText(R.string.white_ticket_passenger_hint_full)
            return false
        }

        if (StringUtils.isEmpty(mName.get())) {
            postHintText(R.string.white_ticket_passenger_hint_name)
            return false
        }

        if (StringUtils.isEmpty(mIdNumber.get())) {
            postHintText(R.string.white_ticket_passenger_hint_cart_no)
            return false
        }

        if (StringUtils.isEmpty(mIdNumberType.get())) {
            postHintText(R.string.white_ticket_passenger_hint_cert_type)
            return false
        }

        if (StringUtils.isEmpty(mCountryOfIssueCode.get())) {
            postHintText(R.string.white_ticket_passenger_hint_country)
            return false
        }

        if (StringUtils.isEmpty(mNationalityCode.get())) {
            postHintText(R.string.white_ticket_passenger_hint_nationality)
            return false
        }

        if (StringUtils.isEmpty(mDateOfBirth.get())) {
            postHintText(R.string.white_ticket_passenger_hint_baridth)
            return false
        }

        if (StringUtils.isEmpty(mValidDate.get())) {
            postHintText(R.string.white_ticket_passenger_hint_validity)
            return false
        }

        return true
    }

    private fun validationCard(): Boolean {
        // The number's format is checked only when it was edited, so a loaded masked number skips
        // these checks.
        if (isChangeCertNo) {
            // Type "IC" must pass IdCardValidator. Type "PP" must be 1 to 30 ASCII letters or
            // digits, so "E1234567" passes and "E-1234" fails. Other types get no format check.
            if ("IC" == TicketUtil.getCodeByValue(
                    arr,
                    mIdNumberType.get()
                ) && !IdCardValidator.isValid(mIdNumber.get())
            ) {
                postHintText(R.string.ticket_cart_number_not)
                return false
            } else if ("PP" == TicketUtil.getCodeByValue(arr, mIdNumberType.get())) {
                // 护照号：1-30位字母或数字
                val certNo = mIdNumber.get()
                // The message text is only tested for emptiness; the hint shown comes from the
                // string resource.
                val error = if (!Pattern.compile("^[A-Za-z0-9]{1,30}$").matcher(certNo).matches()) "证件号格式有误" else ""
                if (!TextUtils.isEmpty(error)) {
                    postHintText(R.string.ticket_cart_number_not)
                    return false
                }
            }
        }
        // The birth date must fall strictly before the takeoff date. Otherwise, including an empty
        // birth date, the method ends with the birth hint.
        var validAtPlan = false
        if (!TextUtils.isEmpty(mDateOfBirth.get())) { // 出行日期大于出生日期
            val date1 = DateUtils.parseDate(mDateOfBirth.get())
            val date2 = DateUtils.parseDate(mTakeoffDate!!)
            validAtPlan = date1.before(date2)
        }
        if (validAtPlan) {
            if (TextUtils.isEmpty(mValidDate.get())) {
                postHintText(R.string.ticket_passager_term_hint_error)
                return false
            } else {
                val date1 = DateUtils.parseDate(mValidDate.get())
                val date2 = DateUtils.parseDate(mTakeoffDate!!)
                // The document must expire strictly after the takeoff date; an expiry on the
                // takeoff day itself fails with the term hint.
                validAtPlan = date1.after(date2)
                if (validAtPlan) {
                    return true
                } else {
                    postHintText(R.string.ticket_passager_term_hint_error)
                }
                return false
            }
        }
        postHintText(R.string.ticket_passager_birth_hint_error)
        return false
    }

    /**
     * Fills the form from a stored record: the certificate code becomes its display value through
     * arr, and mIdNumber receives the masked number rather than certNo. isChangeCertNo,
     * mTakeoffDate and the country name fields are left as they were.
     */
    fun setPassenger(passenger: PassengerVO) {
        passengerVO = passenger
        mFullName.set(passenger.surName)
        mName.set(passenger.givenName)
        mGenderManOfWoman.set("Male" == passenger.gender)
        mIdNumberType.set(TicketUtil.getValueByCode(arr, passenger.certType.toString()))
        mDateOfBirth.set(passenger.dateOfBirth)
        mCountryOfIssueCode.set(passenger.issueCountry)
        mNationalityCode.set(passenger.nationalityCountry)
        mIdNumber.set(CommonUtils.maskAllButEdges(passenger.certNo, 3, 3))
        mValidDate.set(passenger.docExpirationDate)
    }

    /**
     * The setters below replace the observable object itself rather than its value, so anything
     * still holding the previous object stops seeing the model's later changes.
     */
    fun getMFullName(): ObservableField<String> {
        return mFullName
    }

    fun setMFullName(mFullName: ObservableField<String>) {
        this.mFullName = mFullName
    }

    fun getMName(): ObservableField<String> {
        return mName
    }

    fun setMName(mName: ObservableField<String>) {
        this.mName = mName
    }

    fun getMGenderManOfWoman(): ObservableBoolean {
        return mGenderManOfWoman
    }

    fun setMGenderManOfWoman(mGenderManOfWoman: ObservableBoolean) {
        this.mGenderManOfWoman = mGenderManOfWoman
    }

    fun getMDateOfBirth(): ObservableField<String> {
        return mDateOfBirth
    }

    fun setMDateOfBirth(mDateOfBirth: ObservableField<String>) {
        this.mDateOfBirth = mDateOfBirth
    }

    fun getMIdNumber(): ObservableField<String> {
        return mIdNumber
    }

    fun setMIdNumber(mIdNumber: ObservableField<String>) {
        this.mIdNumber = mIdNumber
    }

    fun getMIdNumberType(): ObservableField<String> {
        return mIdNumberType
    }

    fun setMIdNumberType(mIdNumberType: ObservableField<String>) {
        this.mIdNumberType = mIdNumberType
    }

    fun getMValidDate(): ObservableField<String> {
        return mValidDate
    }

    fun setMValidDate(mValidDate: ObservableField<String>) {
        this.mValidDate = mValidDate
    }

    fun getMCountryOfIssue(): ObservableField<String> {
        return mCountryOfIssue
    }

    fun setMCountryOfIssue(mCountryOfIssue: ObservableField<String>) {
        this.mCountryOfIssue = mCountryOfIssue
    }

    fun getMCountryOfIssueCode(): ObservableField<String> {
        return mCountryOfIssueCode
    }

    fun setMCountryOfIssueCode(mCountryOfIssueCode: ObservableField<String>) {
        this.mCountryOfIssueCode = mCountryOfIssueCode
    }

    fun getMNationality(): ObservableField<String> {
        return mNationality
    }

    fun setMNationality(mNationality: ObservableField<String>) {
        this.mNationality = mNationality
    }

    fun getMNationalityCode(): ObservableField<String> {
        return mNationalityCode
    }

    fun setMNationalityCode(mNationalityCode: ObservableField<String>) {
        this.mNationalityCode = mNationalityCode
    }

    fun getMRepsitiory(): TicketRepository {
        return mRepsitiory
    }

    fun setMRepsitiory(mRepsitiory: TicketRepository) {
        this.mRepsitiory = mRepsitiory
    }

    fun getMTakeoffDate(): String {
        return mTakeoffDate
    }

    fun setMTakeoffDate(mTakeoffDate: String) {
        this.mTakeoffDate = mTakeoffDate
    }

    fun isChangeCertNo(): Boolean {
        return isChangeCertNo
    }

    fun setChangeCertNo(changeCertNo: Boolean) {
        isChangeCertNo = changeCertNo
    }

    fun getArr(): Array<String> {
        return arr
    }

    /**
     * Swapping the table changes how both loading and saving translate certificate types.
     */
    fun setArr(arr: Array<String>) {
        this.arr = arr
    }

    /**
     * Holds the record last loaded or built by a save. After a successful save it carries the
     * values just written, including type and age.
     */
    fun getPassengerVO(): PassengerVO? {
        return passengerVO
    }

    /**
     * Setting null here makes the next save create a new record with a fresh id.
     */
    fun setPassengerVO(passengerVO: PassengerVO?) {
        this.passengerVO = passengerVO
    }
}
