/*
 * Closes a socket when its async timeout fires and reports the timeout as a
 * SocketTimeoutException. Close failures are logged. An AssertionError is logged only when
 * isAndroidGetsocknameError holds for it, and is rethrown otherwise.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

private class SocketAsyncTimeout(
  private val socket: Socket
) : AsyncTimeout() {

  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      // Chains the triggering IOException so callers can still see the first failure.
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      if (e.isAndroidGetsocknameError) {
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
