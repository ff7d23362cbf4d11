/*
 * Captures ArrayList<String> as a Gson type for decoding generic lists.
 */
package app.favorites

import com.google.gson.reflect.TypeToken

class FavoriteListTypeToken : TypeToken<ArrayList<String>>()
