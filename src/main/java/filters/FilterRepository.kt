/*
 * Holds the filter choices as one shared array; each bean's selected flag is mutable, so every
 * reader of filterBeans sees the same selection.
 */
package filters

/** The filters offered, as renderer configs; entry 0 is none. */
object FilterRepository {
    class FilterBean(val name: String, var selected: Boolean = false)

    val filterBeans = arrayOf(
        FilterBean(""),
        FilterBean("@adjust saturation 0"),
        FilterBean("@adjust brightness 0.2 @adjust contrast 1.3"),
        FilterBean("@blend ol filters/warm.png 60"),
        FilterBean("@blend sl filters/cool.png 60"),
    )
}
