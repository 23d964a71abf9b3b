/*
 * Backs the permission editing screen. loadJurisdictions fetches jurisdictions for oneAuth and
 * user, and LoadObserver stores them and selects the first, after which flatFunctions holds that
 * jurisdiction's functions, each with detail items. Selection flags live on the FunctionVO objects
 * and are changed in place, then event 1 is posted. submit sends the selected ids, and event 2
 * follows a successful save.
 */
package app.permission

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseViewModel
import com.tallevia.etermclouds.common.model.BaseOperationResponse
import com.tallevia.etermclouds.flow.model.FunctionVO
import com.tallevia.etermclouds.main.model.UserVO
import com.tallevia.etermclouds.wfx.permission.model.JurisdictionsVO
import com.tallevia.etermclouds.wfx.permission.model.OneAuthVO
import app.permission.data.OneAuthDataSource

/**
 * 权限编辑页面ViewModel
 */

class PermissionViewModel(private var repository: OneAuthDataSource) : BaseViewModel() {
	/**
	 * user and oneAuth should be set before loading or submitting; otherwise null office and
	 * authId values are passed to the repository.
	 */
	var user: UserVO? = null
	var oneAuth: OneAuthVO? = null
	val keyword = ObservableField<String>()
	val jurisdictions = ObservableArrayList<JurisdictionsVO>()
	val flatFunctions = ObservableArrayList<FunctionVO>()

	fun toggleExpansion(item: FunctionVO) {
		item.isExpansion = item.isExpansion.not()
		postEvent(1)
	}
	inner class LoadObserver : LoadingHttpObserver<BaseOperationResponse<List<JurisdictionsVO>>>() {
		override fun onNext(response: BaseOperationResponse<List<JurisdictionsVO>>) {
			jurisdictions.clear()
			(response.data as List<JurisdictionsVO>?)?.let { jurisdictions.addAll(it) }
			// The response may have no jurisdictions; then no functions are shown.
			jurisdictions.firstOrNull()?.let { selectJurisdiction(jurisdiction = it) } ?: run {
				flatFunctions.clear()
				postEvent(1)
			}
		}
	}

	fun selectJurisdiction(jurisdiction: JurisdictionsVO) {
		jurisdictions.forEach { it.isSelect = it == jurisdiction }
		flatFunctions.clear()
		jurisdiction.functions?.apply {
			forEach {
				it.details?.forEach { item ->
					if ((item.isMinimum == "1") || (item.isChecked == 1)) item.isChildSelect = true
				}
				// True only when every detail is selected: two of three selected gives false, and
				// null details give false.
				it.isGroupSelect = it.details?.all(FunctionVO::isChildSelect) ?: false
			}
		}?.let { flatFunctions.addAll(elements = it) }
		postEvent(1)
	}

	fun toggleSelect(item: FunctionVO) {
		updateSelection(item = item, checked = item.isChildSelect.not(), cascade = true)
		postEvent(1)
	}

	/**
	 * [cascade] 为 true 时同时更新 [item] 所依赖的权限
	 */
	fun updateSelection(item: FunctionVO, checked: Boolean, cascade: Boolean) {
		when {
			checked -> {
				item.isChildSelect = true
				if (cascade) selectDependents(item = item)
			}
			else -> {
				// Minimum items stay selected, and their dependents are then left unchanged as
				// well.
				if (item.isMinimum != "1") {
					item.isChildSelect = false
					if (cascade) selectDependents(item = item)
				}
			}
		}
		// Recomputed over flatFunctions only, because a dependency may sit in another group;
		// groups of other jurisdictions get recomputed by selectJurisdiction.
		flatFunctions.forEach { function ->
			val isGroupSelect = function.details?.all(FunctionVO::isChildSelect) ?: false
			if (function.isGroupSelect != isGroupSelect) function.isGroupSelect = isGroupSelect
		}
	}

	inner class SubmitObserver : LoadingHttpObserver<BaseOperationResponse<String>>() {
		override fun onNext(response: BaseOperationResponse<String>) = postEvent(2)
	}

	fun toggleGroupSelect(item: FunctionVO) {
		val checked = item.isGroupSelect
		item.details?.forEach { updateSelection(item = it, checked = checked.not(), cascade = true) }
		// Set after the loop and overriding the recomputed value, so it may read false while
		// minimum details stay checked.
		item.isGroupSelect = checked.not()
		postEvent(1)
	}

	/**
	 * dependID is a comma-separated list of funids, such as "12,15". Matching details in every
	 * jurisdiction copy the item's state, with cascade off so dependencies are not followed any
	 * further.
	 */
	fun selectDependents(item: FunctionVO) {
		if (item.dependID.isNullOrEmpty()) return
		item.dependID.split(",").forEach { depend ->
			jurisdictions.forEach { jurisdiction -> jurisdiction.functions?.forEach { function ->
				function.details?.find { it.funid == depend }?.apply { updateSelection(item = this, checked = item.isChildSelect, cascade = false) }
			} }
		}
	}

	fun loadJurisdictions() {
		repository.queryOfficeFunction(authId = oneAuth?.authId, office = user?.model?.officeno, observer = LoadObserver())
	}

	fun submit() {
		// An empty name shows a hint, and nothing is sent.
		if (keyword.get().isNullOrEmpty()) return postHintText(R.string.wfx_please_write_jurisdiction_name)
		val functions = mutableListOf<FunctionVO>()
		jurisdictions.forEach { jurisdiction ->
			jurisdiction.functions?.forEach fetch@{ function ->
				function.details?.filter { it.isChildSelect }?.apply {
					// A function with no selected detail contributes nothing.
					if (isEmpty()) return@fetch
					// The parent function's id is sent as well, unless isFictitious is "1".
					if (function.isFictitious != "1") functions.add(function)
					functions.addAll(elements = this)
				}
			}
		}
		// Null and empty ids are dropped and duplicates are removed in first-seen order, so the
		// ids 3, 7, 3 give "3,7".
		repository.saveOneAuth(funIds = functions.map { it.funid }.filter { !it.isNullOrEmpty() }.toSet().toList().joinToString(","), authName = keyword.get(), authId = oneAuth?.authId, observer = SubmitObserver())
	}
}
