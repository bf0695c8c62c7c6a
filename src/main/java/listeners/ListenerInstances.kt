package listeners

import app.oblanex.AssetPackManager
import com.google.android.gms.tasks.OnFailureListener

/** Listeners that hold no state, shared by every caller. */
object ListenerInstances {
    /** Logs why the states of the installed asset packs could not be had. */
    @JvmField
    val FAILURE_LISTENER = OnFailureListener { e ->
        AssetPackManager.LOG.logError(e, "Could not get the states of the installed asset packs")
    }
}
