/*
 * Functional interface, so a Kotlin lambda can stand in for it.
 */
package listeners

import models.ImageItem

/** A tap on one saved picture in the my-creations grid. */
fun interface ItemSelectListener {
    fun onItemSelected(item: ImageItem)
}
