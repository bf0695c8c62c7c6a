/*
 * Callback receiving only the index, so the listener looks up the bean itself.
 */
package listeners

/** A pick in the filter or overlay list, by position. */
interface FilterListener {
    fun onFilterSelected(position: Int)
}
