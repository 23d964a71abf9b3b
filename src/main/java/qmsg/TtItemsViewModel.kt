/*
 * Holds eight labels, "TT 0" through "TT 7", built at construction.
 */
package qmsg

import com.tallevia.etermclouds.common.base.BaseViewModel

class TtItemsViewModel: BaseViewModel() {

    val ttCodes = ArrayList<String>()

    init {
        for(i in 0..7){
            ttCodes.add("TT ${i}")
        }
    }
}
