/*
 * Declares an empty repository; its constructor's kind parameter is not stored.
 */
package repository

class QMsgRepository(kind: Int)
