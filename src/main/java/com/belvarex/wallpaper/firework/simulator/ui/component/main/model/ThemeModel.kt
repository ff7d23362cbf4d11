/*
 * Holds one grid entry: a theme name, a drawable resource id, and a category that defaults to ALL.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.main.model

import category.ThemeCategory

class ThemeModel @JvmOverloads constructor(
    @JvmField val name: String, @JvmField val drawableRes: Int, @JvmField val category: ThemeCategory = ThemeCategory.ALL
)
