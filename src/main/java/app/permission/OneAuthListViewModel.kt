/*
 * Keeps the list of one-auth items and remembers which item the user picked to edit or delete.
 * selectForUpdate stores the item and posts event 100. selectForDelete stores it and posts event
 * 101. deleteAuth sends the stored item's authId, and a successful delete reloads the list, which
 * posts event 11 after every load.
 */
package app.permission

import androidx.databinding.ObservableArrayList
import app.permission.data.OneAuthDataSource
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO

class OneAuthListViewModel(private val repository: OneAuthDataSource) : BaseViewModel() {
    val authItems = ObservableArrayList<OneAuthVO>()

    var selectedItem: OneAuthVO? = null
        private set

    fun selectForUpdate(item: OneAuthVO) {
        selectedItem = item
        postEvent(100)
    }

    fun selectForDelete(item: OneAuthVO) {
        selectedItem = item
        postEvent(101)
    }

    fun deleteAuth() {
        // With no item selected, a null id is passed to the repository.
        repository.deleteOneAuthById(selectedItem?.authId, ReloadAfterSubmitObserver())
    }

    fun loadAuthItems() {
        repository.listOneAuth(
            "",
            LoadAuthListObserver()
        )
    }

    inner class ReloadAfterSubmitObserver : LoadingHttpObserver<BaseOperationResponse<String>>() {
        override fun onNext(t: BaseOperationResponse<String>) {
            loadAuthItems()
        }
    }

    inner class LoadAuthListObserver : LoadingHttpObserver<BaseOperationResponse<List<OneAuthVO>>>() {
        override fun onNext(t: BaseOperationResponse<List<OneAuthVO>>) {
            // The list is cleared first, so a null or empty response leaves it empty, and event 11
            // is still posted.
            authItems.clear()
            val data = t.data as Collection<OneAuthVO>?
            if (!data.isNullOrEmpty()) {
                authItems.addAll(data)
            }
            postEvent(11)
        }
    }
}
