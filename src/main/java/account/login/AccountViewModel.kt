/*
 * Declares an empty view model extending BaseViewModel, with no state or behaviour.
 */
package account.login

import com.tallevia.etermclouds.common.base.BaseViewModel

class AccountViewModel(

) : BaseViewModel() {
}
