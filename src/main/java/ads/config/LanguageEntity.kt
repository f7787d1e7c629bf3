/*
 * Describes a language choice; title and icon may be null, language cannot.
 */
package ads.config

data class LanguageEntity(val title: String?, val icon: Int?, val language: String) {
}
