/*
 * Callback taking the chosen AdjustItem, which may be null.
 */
package listeners

import models.AdjustItem

/** A pick in the adjustment list. */
interface AdjustListener {
    fun onAdjustSelected(adjustItem: AdjustItem?)
}
