/*
 * A language row: display name, language code, flag drawable and whether it is picked.
 */
package language

class LanguageItem(val name: String, val code: String, val icon: Int) {
    var selected = false
}
