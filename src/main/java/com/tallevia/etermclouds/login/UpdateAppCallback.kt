/*
 * Forwards an update-check result to UpdateUtils. A response is cast to UpdateAppModel and sent
 * with the given Message, and any error sends the error message instead. Subscription and
 * completion are ignored, so the disposable is not kept.
 */
package com.tallevia.etermclouds.login

import android.os.Message
import com.tallevia.etermclouds.login.model.UpdateAppModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UpdateAppCallback(val utils: UpdateUtils, val message: Message) : Observer<Any> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: Any) {
        utils.sendUpdateMessage(message, t as UpdateAppModel)
    }

    override fun onError(e: Throwable) {
        utils.sendErrorMessage(message)
    }
}
