/*
 * Immutable holder for one name; equality compares only that name.
 */
package com.tallevia.etermclouds.qmsg.model

data class TransferName(val name: String)
