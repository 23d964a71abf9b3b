/*
 * Routes action strings from the unread-item action dialog to the matching QMsgUnreadFragment
 * handler, ignoring any other string.
 */
package qmsg.ui

class QMsgUnreadActionListener(private val fragment: QMsgUnreadFragment) : (String) -> Unit {

    override fun invoke(action: String) {
        when(action) {
            "QMSG_SAVE" -> fragment.onSaveItem()
            "QMSG_COMPLETE" -> fragment.onCompleteItem()
            "QMSG_TRANSFER" -> fragment.onTransferItem()
        }
    }

}
