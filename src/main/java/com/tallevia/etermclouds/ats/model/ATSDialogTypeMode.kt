/*
 * Pairs an integer id with a display name, both held as internal mutable properties.
 */
package com.tallevia.etermclouds.ats.model

class ATSDialogTypeMode (internal var id:Int,internal var name:String)
