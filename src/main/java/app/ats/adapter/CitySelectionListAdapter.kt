/*
 * Lists ATS cities as search results, forwarding row taps by position and building each row's
 * display name from the city fields and the app language setting.
 */
package app.ats.adapter

import android.view.ViewGroup
import app.prefs.AppPrefs
import app.databinding2.CityItemBaseBinding
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSCityModel
import com.tallevia.etermclouds.common.base.BindingListAdapter

class CitySelectionListAdapter(click: ItemClickListener) :
    BindingListAdapter<CityItemBaseBinding, ATSCityModel>() {
    private val listener = click;
    override fun getLayoutRes(): Int = R.layout.item_ats_selection_list

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<CityItemBaseBinding> {
        val bindingViewHolder = createBindingViewHolder(parent, viewType)
        bindingViewHolder.binding.run {
            // Position is read when tapped, so it stays current after the list changes.
            container.setOnClickListener {
                listener.onSearchResultClick(bindingViewHolder.adapterPosition)
            }
        }
        return bindingViewHolder
    }

    override fun bindItem(binding: CityItemBaseBinding?, item: ATSCityModel?) {
        binding?.apply {
            setCity(item)
        }
        binding?.apply {
            // languageMode 为 "2" 时只显示英文名
            val onlyEnglishName =
                if (AppPrefs.getInstance().languageMode == null) false else "2" == AppPrefs.getInstance()
                    .languageMode
            // Parts are joined with two spaces; for example, code ABC with English name Xyz gives
            // "ABC  Xyz" in mode 2. A null item renders its fields as "null".
            setCityName(
                if (onlyEnglishName) {
                    "${item?.code}  ${item?.nameEn}"
                } else {
                    "${item?.code}  ${item?.nameCn}  ${item?.nameEn}"
                }
            )
        }
    }

    public interface ItemClickListener {
        fun onSearchResultClick(position: Int)
    }

}
