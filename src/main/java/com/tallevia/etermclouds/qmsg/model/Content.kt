/*
 * Message row of an unhandled-message page, with creation time held as both a string and a Long.
 */
package com.tallevia.etermclouds.qmsg.model

class Content {
     var content : String? = null
     var id :String? = null
     var qType : String? = null
     var createTime : String? = null
     var longTime : Long? = null
}
