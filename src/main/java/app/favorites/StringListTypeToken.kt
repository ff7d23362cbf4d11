/*
 * Gson type capture of ArrayList<String>, identical in shape to FavoriteListTypeToken.
 */
package app.favorites

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
