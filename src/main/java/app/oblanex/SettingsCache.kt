/*
 * Keeps one untyped data field whose contents depend on the constructor used: a growable list, a
 * string-keyed element map, a TimeoutPolicy, a settings File or a c_2 value. Each method casts
 * data to the type it needs, so a method must be paired with the matching constructor or the cast
 * throws ClassCastException. The list constructor feeds add, spreadAll, count and toArrayInto, the
 * type-5 map feeds putElement and toJsonObject, the File feeds readCachedSettings, and the c_2
 * value feeds onSuccess. setSource replaces data outright.
 */
package app.oblanex

import android.util.Log
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.android.play.core.assetpacks.c_2
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import com.google.android.gms.tasks.OnSuccessListener
import ra.DefaultTimeout
import sa.TimeoutPolicy
import w5.SettingsFile
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class SettingsCache : OnSuccessListener<Any?> {
    constructor(bufferSize: Int) {
        data = ArrayList<Any?>(bufferSize)
    }
    
    constructor(data: c_2) {
        this.data = data
    }
    
    // The cached settings file.
    constructor(appDataDirectory: b4.AppDataDirectory) {
        this.data = File(appDataDirectory.directory, SETTINGS_JSON)
    }
    
    // 5: a map of elements, 6: a timeout in minutes; any other type leaves data unset.
    constructor(type: Int, extra: Int) {
        if (type == 5) {
            this.data = LinkedHashMap<Any, Any>()
        } else if (type == 6) {
            this.data = TimeoutPolicy(DefaultTimeout.DEFAULT, TimeUnit.MINUTES)
        }
    }
    
    constructor(unit: TimeUnit) {
        this.data = TimeoutPolicy(DefaultTimeout.DEFAULT, unit)
    }
    
    fun add(element: Any?) {
        (data as ArrayList<Any?>).add(element)
    }
    
    /**
     * Flattens element into the list: arrays and collections are added in bulk, iterables and
     * iterators one item at a time, null is ignored, and any other type throws
     * UnsupportedOperationException. Collection is tested before Iterable, so lists and sets take
     * the bulk addAll path.
     */
    fun spreadAll(element: Any?) {
        if (element == null) return
        val list = data as ArrayList<Any?>
        when (element) {
            is Array<*> -> if (element.isNotEmpty()) {
                // Reserves room once, so a list of 3 plus a 4-element array grows to hold 7 before
                // the copy.
                list.ensureCapacity(list.size + element.size)
                Collections.addAll(list, *element)
            }
            is Collection<*> -> list.addAll(element)
            is Iterable<*> -> element.forEach { list.add(it) }
            is Iterator<*> -> element.forEach { list.add(it) }
            else -> throw UnsupportedOperationException("Don't know how to spread ${element.javaClass}")
        }
    }
    
    fun toJsonObject(): JsonObject {
        // Requires the map from the type-5 constructor, and its keys are taken as String without a
        // check.
        return JsonObject(data as Map<String, JsonElement>)
    }
    
    // OnSuccessListener

    override fun onSuccess(result: Any?) {
        val storage = data as c_2
        val packsToKeep = result as List<String>
        // Widened to Long so it can be compared with c_2.d(file) below.
        val versionCode = storage.b.getVersionCode().toLong()
        val packDirs = storage.j()

        for (i in packDirs.indices) {
            val file = packDirs[i]
            val name = file.name
            // A pack is deleted only when it is not in the keep list and its c_2.d value differs
            // from the app's version code, so packs of this version survive even when unlisted.
            if (!packsToKeep.contains(name) && c_2.d(file) != versionCode) {
                c_2.g(file)
            }
        }
    }
    
    fun putElement(key: String, value: JsonElement): JsonElement? {
        // Returns the element previously stored under key, or null if there was none.
        return (data as MutableMap<String, JsonElement>).put(key, value)
    }
    
    /**
     * Returns null when the file is missing, unreadable or not valid JSON, because failures are
     * logged instead of thrown.
     */
    fun readCachedSettings(): JSONObject? {
        var cachedSettings: JSONObject? = null
        var fis: FileInputStream? = null
        
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        
        try {
            val cacheFile = data as File
            if (cacheFile.exists()) {
                fis = FileInputStream(cacheFile)
                val content = CommonUtils.streamToString(fis)
                cachedSettings = JSONObject(content)
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, and fis is still null here when the file does not exist.
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        
        return cachedSettings
    }

    fun setSource(source: SettingsFile) {
        data = source
    }

    fun count(): Int = (data as ArrayList<*>).size

    /**
     * Follows ArrayList.toArray: an array that is large enough is filled in place, otherwise a new
     * array of the same runtime type is returned.
     */
    fun toArrayInto(array: Array<Any?>): Array<Any?> = (data as ArrayList<Any?>).toArray(array)


    private companion object {
        const val SETTINGS_JSON = "com.crashlytics.settings.json"
    }

    /**
     * Starts as null, so a method called while it is still null fails its cast.
     */
    var data: Any? = null
}
