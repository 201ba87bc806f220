package fetch

import android.content.SharedPreferences

/** The stored remote-config fetch settings and state. */
class FetchMetadata(val preferences: SharedPreferences)
