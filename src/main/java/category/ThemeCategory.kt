/*
 * Two constants that carry no data; their declaration order fixes their ordinals.
 */
package category

/** A grid entry's kind: a theme, or the ad slot between themes. */
enum class ThemeCategory {
    ALL, ADS
}
