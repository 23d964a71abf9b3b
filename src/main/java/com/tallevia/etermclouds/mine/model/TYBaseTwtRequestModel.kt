/*
 * Holds an optional device number, phone number and token as constructor properties.
 */
package com.tallevia.etermclouds.mine.model

import com.tallevia.etermclouds.common.model.BaseVO

class TYBaseTwtRequestModel constructor(var deviceNum:String?=null,var phoneNum:String?=null,var token:String?=null):BaseVO()
