/*
 * Timer task that calls utils.checkForUpdate on each scheduled run.
 */
package com.tallevia.etermclouds.login

import java.util.TimerTask

class UpdateCheckTimerTask(val utils: UpdateUtils) : TimerTask() {
    override fun run() {
        utils.checkForUpdate()
    }
}
