/*
 * Binds ThemeModel items to list rows through HomeItemBaseBinding. A row of category ADS hides the
 * theme content and shows the preloaded home native ad, or hides the ad frame when no ad exists.
 * Any other row loads its drawable with Glide and sets the favorite icon from a JSON name list in
 * shared preferences. context must be set before theme rows bind or getFavorites runs. setData
 * replaces every item and redraws the whole list.
 */
package app.favorites

import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import androidx.databinding.ViewDataBinding
import admanager.AdManager
import app.base.BaseBindingAdapter
import app.databinding.HomeItemBaseBinding
import app.functions.Action
import category.ThemeCategory
import viewutil.ViewClickHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belvarex.wallpaper.firework.simulator.R
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel
import admanager.PreloadedAds

class FireworkBackgroundAdapter : BaseBindingAdapter() {
    /**
     * Ad rows cast this to MainActivity, and theme rows dereference it with a non-null assertion.
     */
    @JvmField var context: Context? = null
    @JvmField var listener : Action? = null
    /**
     * Receives the clicked model; root clicks do nothing while this is null.
     */
    var loader : ((ThemeModel) -> Any?)? = null


    override fun getLayoutResId(): Int {
        return R.layout.item_firework_background
    }

    /**
     * Root clicks open the theme through loader, a no-op while unset; favorite-icon clicks toggle
     * the favourite, which then calls listener.
     */
    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int) {
      // An item that is not a ThemeModel throws ClassCastException here, before the binding type
      // is checked.
      val model=  (item as ThemeModel)
        if(binding is HomeItemBaseBinding) { binding.apply {
            ViewClickHelper.setOnClick(  root ){ loader?.invoke(model) }
            ViewClickHelper.setOnClick( imgFavorite ){
                FavoriteToggleFunction(this@FireworkBackgroundAdapter, model, position).invoke(it)
            }
        } }
    }

    override fun bindTheme(binding: ViewDataBinding, item: Any) {
        val model=   item as ThemeModel
        if(binding is HomeItemBaseBinding) { binding.apply {
            if(model.category== ThemeCategory.ADS){
                ctrItem.visibility=View.GONE
                relayAds.visibility=View.VISIBLE
                // The ad row checks this preloaded ad for null and then reads it again for the
                // show call.
                val adNative = PreloadedAds.homeNative
                if(adNative!=null) {
                    frAds.visibility= View.VISIBLE
                    // Any exception thrown while showing the ad is ignored, and the ad frame stays
                    // visible.
                    try {
                        AdManager.getInstance().show(
                            context as MainActivity,
                            PreloadedAds.homeNative,
                            frAds, adShimmer.shimmerLayout
                        )
                    }catch (_:Exception){}
                }
                else{
                    frAds.visibility= View.GONE
                }
            }
            else{
                ctrItem.visibility=View.VISIBLE
                relayAds.visibility=View.GONE
                Glide.with(context!!)
                    .load(model.drawableRes)
                    .into(themeImage)
                    // The match is by name: if the stored list is ["Sky"], a model named "Sky"
                    // shows the on icon.
                    if (model.name in getFavorites()){
                        imgFavorite.setImageResource(R.drawable.ic_favorite_on)
                    }
                    else{
                        imgFavorite.setImageResource(R.drawable.ic_favorite_off)
                    }

            }

        } }
    }
    /**
     * Preferences are read and the JSON parsed again on every call, so each theme row that binds
     * parses it again. A missing or empty value gives an empty list, and so does JSON that Gson
     * decodes as null. Malformed JSON makes Gson throw.
     */
    fun getFavorites(): ArrayList<String> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context!!)
        val gson = Gson()
        val json = prefs.getString("KEY_GET_FAVORITE", "") ?: ""
        return if (json.isNotEmpty()) {
            val type = FavoriteListTypeToken().type
            gson.fromJson<ArrayList<String>>(json, type) ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }
    /**
     * The list is cleared before the copy, so passing the adapter's own data list would leave it
     * empty.
     */
    fun setData(newData :List<ThemeModel>){
        data.apply {
            clear()
            addAll(newData)
        }
        notifyDataSetChanged()
    }

}
