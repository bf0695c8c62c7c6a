/*
 * Callback passing the item as a plain string plus a premium flag.
 */
package listeners

/** A pick in an asset grid: the item's asset URL and whether it shows the premium mark. */
interface FolderListener {
    fun onClick(item: String, isPremium: Boolean)
}
