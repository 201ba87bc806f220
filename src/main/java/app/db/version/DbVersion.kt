package app.db.version

/** The schema version of the app's database. */
class DbVersion(val version: Int)
