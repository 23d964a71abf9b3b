/*
 * Lets the user search a bundled JSON list of cities or airlines and collect picked entries into a
 * selection. onViewCreated starts a worker thread that fills cities, hooks the search field to
 * filterCities, and binds two adapters. searchAdapter shows filteredCities, and selectionAdapter
 * shows selectedCities in a horizontal strip that is hidden while the selection is empty. Tapping
 * a search result adds it and pops the fragment, and tapping a chip removes it. When the fragment
 * is destroyed the whole selection goes to the listener with the tag, so setListener and setTag
 * must be called before that for anything to be reported.
 */
package com.tallevia.etermclouds.ats.fragment

import app.ats.adapter.CitySelectionAdapter
import app.ats.adapter.CitySelectionListAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSCityModel
import com.tallevia.etermclouds.common.base.BaseFragment
import com.tallevia.etermclouds.main.MainActivity
import app.prefs.AppPrefs
import java.io.InputStream
import java.nio.charset.Charset

class CityPickerFragment : BaseFragment(), CitySelectionListAdapter.ItemClickListener, CitySelectionAdapter.CityClickListener {

    /**
     * Set in onViewCreated, so goBack and onSearchResultClick need the view to have been created
     * first.
     */
    private lateinit var mActivity: MainActivity

    interface Listener {
        fun onCitiesSelected(cities: ArrayList<ATSCityModel>, tag: String)
    }

    /**
     * position indexes selectedCities, which is the list selectionAdapter shows; the strip is
     * hidden again when the last chip is removed.
     */
    override fun onPositionClick(position: Int) {
        selectedCities.removeAt(position)
        selectionAdapter.setItems(selectedCities)
        view?.findViewById<LinearLayout>(R.id.ats_selection_view)?.visibility =
            if (selectedCities.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * While null, onDestroy reports nothing to the listener.
     */
    private var tag: String? = null
    private var listener: Listener? = null
    @Volatile
    private var cities = ArrayList<ATSCityModel>()
    /**
     * Assigned by loadCityData from the raw resource that matches LOADING_TYPE, then closed after
     * one full read.
     */
    private lateinit var mInputStream: InputStream
    private val selectedCities = ArrayList<ATSCityModel>()
    /**
     * Backing list of searchAdapter, refilled in place, so positions from onSearchResultClick
     * index into it.
     */
    private val filteredCities = ArrayList<ATSCityModel>()
    private val searchAdapter = CitySelectionListAdapter(this)
    private val selectionAdapter = CitySelectionAdapter(this)

    /**
     * Returns the live list, so changes the caller makes also change what the fragment shows and
     * reports.
     */
    fun getSelectedCities(): ArrayList<ATSCityModel> {
        return selectedCities
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    /**
     * No duplicate check: picking the same entry twice adds it twice. The back press then ends the
     * fragment, which leads to onDestroy reporting the selection.
     */
    override fun onSearchResultClick(position: Int) {
        selectedCities.add(filteredCities[position])
        mActivity.onBackPressed()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ats_selection
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    /**
     * Reports even an empty selection, and passes the same list instance the fragment holds.
     */
    override fun onDestroy() {
        super.onDestroy()
        tag?.let {tag ->
            listener?.onCitiesSelected(selectedCities, tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity
        // Reading and parsing the raw JSON happens off the main thread, and view updates from it
        // go through view.post.
        val loadDataThread = Thread { loadCityData(this) }
        loadDataThread.start()
        this.view?.findViewById<EditText>(R.id.ats_search)?.addTextChangedListener(searchWatcher)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        this.view?.findViewById<RecyclerView>(R.id.ats_selection_rv)?.layoutManager = layoutManager
        this.view?.findViewById<RecyclerView>(R.id.ats_selection_rv)?.adapter = selectionAdapter
        // The selection is empty at first, so this starts the strip hidden.
        refreshSelectionView()
        this.view?.findViewById<RecyclerView>(R.id.ats_search_rv)?.adapter = searchAdapter
        this.view?.findViewById<TextView>(R.id.ats_rule_clean_all)?.setOnClickListener { cleanSelection(this) }
        this.view?.findViewById<TextView>(R.id.ats_search_cancle)?.setOnClickListener { goBack(this) }
    }

    private val searchWatcher = SearchTextWatcher()
    inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        // Each change trims the text and refilters, so " pe " searches for "pe".
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val search = charSequence.toString().trim()
            filterCities(search)
        }
    }

    companion object {
        // Runs on a worker thread; reads the raw JSON list chosen by the LOADING_TYPE argument.
        @JvmStatic
        fun loadCityData(cityPickerFragment: CityPickerFragment) {
            // "CITY" reads R.raw.airport and "COMPANY" reads R.raw.aircompany, and each also sets
            // its own search hint.
            when (cityPickerFragment.arguments?.getString("LOADING_TYPE", "")) {
                "CITY" -> {
                    cityPickerFragment.mInputStream = cityPickerFragment.resources.openRawResource(R.raw.airport)
                    // Posted because this runs on the worker thread; if the view is already gone
                    // the hint is skipped.
                    cityPickerFragment.view?.post { cityPickerFragment.view?.findViewById<EditText>(R.id.ats_search)?.hint = cityPickerFragment.getString(R.string.ats_rules_city_search_hint) }
                }
                "COMPANY" -> {
                    cityPickerFragment.mInputStream = cityPickerFragment.resources.openRawResource(R.raw.aircompany)
                    cityPickerFragment.view?.post { cityPickerFragment.view?.findViewById<EditText>(R.id.ats_search)?.hint = cityPickerFragment.getString(R.string.ats_rules_city_search_c_hint) }
                }
            }
            val inStream = cityPickerFragment.mInputStream
            // use closes the stream after reading; bytes are decoded with the platform default
            // charset.
            val jsonText = String(inStream.use { it.readBytes() }, Charset.defaultCharset())
            // cities is only replaced when AppPrefs.isJsonString accepts the text; otherwise it
            // stays empty and filterCities keeps returning early.
            if (AppPrefs.isJsonString(jsonText)) {
                val type = CityListTypeToken().type
                cityPickerFragment.cities = Gson().fromJson(jsonText, type)
            }
        }

        fun goBack(cityPickerFragment: CityPickerFragment) {
            cityPickerFragment.mActivity.onBackPressed()
        }

        /**
         * Clears the list and then refreshes, so the adapter empties and the strip hides.
         */
        fun cleanSelection(cityPickerFragment: CityPickerFragment) {
            with(cityPickerFragment) {
                selectedCities.clear()
                refreshSelectionView()
            }
        }
    }

    private fun refreshSelectionView() {
        selectionAdapter.setItems(selectedCities)
        view?.findViewById<LinearLayout>(R.id.ats_selection_view)?.visibility =
            if (selectedCities.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * If cities is not loaded yet, it returns before clearing, so the previous results stay on
     * screen; an empty search shows an empty list.
     */
    private fun filterCities(search: String) {
        if (cities.isEmpty()) {
            return
        }
        filteredCities.clear()
        if (search == "") {
            searchAdapter.setItems(filteredCities)
            return
        }

        val startWithSearchItems = ArrayList<ATSCityModel>()
        // An exact match ends the search and is listed before the partial matches found so far.
        for (city in cities) {
            // Chinese names are compared case-sensitively, English names and codes
            // case-insensitively through uppercase. For example, with codes "PEN" then "PE" and
            // search "pe", "PEN" is kept as a prefix match, "PE" matches exactly and stops the
            // loop, so the result is ["PE", "PEN"].
            if (city.nameCn == search ||
                city.nameEn.uppercase() == search.uppercase() ||
                city.code.uppercase() == search.uppercase()) {
                filteredCities.add(city)
                break
            }
            if (city.nameCn.startsWith(search) ||
                city.nameEn.uppercase().startsWith(search.uppercase()) ||
                city.code.uppercase().startsWith(search.uppercase())) {
                startWithSearchItems.add(city)
            }
        }

        // Prefix matches follow the single exact match, if there is one.
        filteredCities.addAll(startWithSearchItems)
        searchAdapter.setItems(filteredCities)
    }


}
