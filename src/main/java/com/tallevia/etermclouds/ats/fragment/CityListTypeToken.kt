/*
 * Gives Gson the full generic type needed to read a city list.
 */
package com.tallevia.etermclouds.ats.fragment

import com.google.gson.reflect.TypeToken
import com.tallevia.etermclouds.ats.model.ATSCityModel

class CityListTypeToken internal constructor() : TypeToken<ArrayList<ATSCityModel>>()
