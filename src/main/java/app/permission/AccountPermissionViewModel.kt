/*
 * Holds the one-auth choices for an account, keeps at most one of them selected, and sends the
 * choice with the account's details as an update request. loadAuthItems fetches the list and
 * preselects the item whose authId equals accountDetail.confId, so accountDetail should be set
 * before loading. toggleAuthSelection posts event 1 after changing the selection.
 * submitPermissions builds the request from the selected item, updateType and accountDetail, and
 * posts event 2 on success.
 */
package app.permission

import androidx.databinding.ObservableArrayList
import app.permission.data.OneAuthDataSource
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.flow.model.AccountDetailVO
import com.tallevia.etermclouds.flow.model.UpdateDetailRqstVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import app.di.CommonUtils

class AccountPermissionViewModel(private val repository: OneAuthDataSource) : BaseViewModel() {
    val authItems = ObservableArrayList<OneAuthVO>()
    var updateType: String? = null

    var accountDetail: AccountDetailVO? = null

    fun toggleAuthSelection(item: OneAuthVO) {
        authItems.forEach {
            // Toggling the item that is already selected clears it, so no item is selected
            // afterwards.
            if (it == item) {
                it.isSelect = !it.isSelect
            } else {
                it.isSelect = false
            }
        }
        postEvent(1)
    }

    fun submitPermissions() {
        // When no item is selected, nothing is sent.
        val selected = authItems.find { it.isSelect } ?: return
        val request = CommonUtils.newRequest(UpdateDetailRqstVO::class.java)
        request.authId = selected.authId
        request.updateType = updateType

        // A null accountDetail leaves the account fields and perms unset on the request.
        accountDetail?.run {
            request.accountName = accountName
            request.etdzNo = etdzPrinterNO
            request.email = mail
            request.setqAuth(qauth)

            var perms = ""
            permisList?.filter { it.isChecked == 1 }?.map { it.permissionid }?.let { list ->
                val sb = StringBuilder("")
                list.forEach {
                    sb.append(it).append(";")
                }
                // The trailing ";" is dropped: checked ids 3 and 7 give "3;7;", which becomes
                // "3;7". An empty list gives position -1, so perms stays empty.
                val position = sb.length - 1
                perms = sb.toString().take(if (position < 0) 0 else position)
            }
            request.perms = perms
        }

        repository.updateBinding(request, SubmitPermissionObserver())
    }

    fun loadAuthItems() {
        repository.listOneAuth("", LoadAccountAuthObserver())
    }

    inner class SubmitPermissionObserver : LoadingHttpObserver<BaseOperationResponse<String>>() {
        override fun onNext(t: BaseOperationResponse<String>) {
            postEvent(2)
        }
    }

    inner class LoadAccountAuthObserver : LoadingHttpObserver<BaseOperationResponse<List<OneAuthVO>>>() {
        override fun onNext(t: BaseOperationResponse<List<OneAuthVO>>) {
            authItems.clear()
            val data = t.data as List<OneAuthVO>?
            if (!data.isNullOrEmpty()) {
                // Only the first item that matches is preselected. A null or empty authId never
                // matches.
                data.find { !it.authId.isNullOrEmpty() && it.authId == accountDetail?.confId }?.apply {
                    isSelect = true
                }
                authItems.addAll(data)
            }
        }
    }
}
