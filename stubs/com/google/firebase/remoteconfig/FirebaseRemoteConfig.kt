// Stand-in for Firebase Remote Config's `FirebaseRemoteConfig`.
// Why: the real one fetches values from Google's server and firebase-config is not served here.
// This one's fetchAndActivate() reads a JSON object of keys to values from a local file:
//   - the file named by the system property `remoteConfig.file`, else
//   - `stubs/remote-config.json` under the working directory (System.getProperty("user.dir")).
// No file (or a file that is not a JSON object) makes the returned Task fail and keeps the
// active values unchanged. The getters answer from the active values, with Firebase's defaults
// for a missing key: false, "", 0L, 0.0. No network.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings? = null

    /** Keeps the settings; with no server to throttle, they change nothing here. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the config file and makes its values the active ones. The task's result is true when
     * the active values changed, false when the file held the values already active.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // This reads the file on the calling thread and returns a Task that has already completed.
        // Firebase instead fetches in the background and completes its Task later.
        val file = configFile()
        return try {
            if (!file.isFile) throw FileNotFoundException("remote config file not found: ${file.path}")
            val json = JSONObject(file.readText(Charsets.UTF_8))
            val values = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (!json.isNull(key)) values[key] = json.get(key).toString()
            }
            // Here false means the file's values equal the active ones. Firebase answers false
            // when the fetched config was already activated by an earlier call.
            val changed = values != active
            active = values
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = active[key] ?: return false
        return value.trim().lowercase() in TRUE_WORDS
    }

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        /** System property naming another config file. */
        const val FILE_PROPERTY = "remoteConfig.file"

        private val TRUE_WORDS = setOf("true", "1", "yes", "y", "on", "t")

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun configFile(): File {
            val named = System.getProperty(FILE_PROPERTY)
            if (!named.isNullOrEmpty()) return File(named)
            return File(System.getProperty("user.dir"), "stubs/remote-config.json")
        }
    }
}
