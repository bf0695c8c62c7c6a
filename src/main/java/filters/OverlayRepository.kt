/*
 * Same shape as the filter list: one shared array whose mutable selected flags are seen by every
 * caller of overlayBeans.
 */
package filters

/** The overlays offered, as renderer configs blending a texture; entry 0 is none. */
object OverlayRepository {
    class OverlayBean(val name: String, var selected: Boolean = false)

    val overlayBeans = arrayOf(
        OverlayBean(""),
        OverlayBean("@blend sc overlays/overlay_1.png 100"),
        OverlayBean("@blend sc overlays/overlay_2.png 100"),
        OverlayBean("@blend sc overlays/overlay_3.png 100"),
    )
}
