package app.country.model

/** A language the app offers: its code, its name in that language, its flag, and whether it is chosen. */
class CountryItem(val isoCode: String, val name: String, val flagRes: Int) {
    var selected = false
}
