/*
 * Reads the view-sized area of view.bitmap into an int array, clears matching pixels there with a
 * queue-driven scanline fill, and writes the array back into view.bitmap itself. Before that, the
 * untouched state is saved in view.editBitmap. Both view.bitmap and view.seedPoint must be
 * non-null. The cleared points go both to fill.fillPoints and to the new history step, which
 * replaces every step after historyIndex.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.util.Log
import java.util.LinkedList
import java.util.Vector

/**
 * Clears to transparent the connected region around view.seedPoint whose pixels are within
 * tolerance, then records it as a history step. A tolerance of 0 changes nothing and adds no step.
 */
fun doInBackground(
    fill: DrawingView.FloodFill,
    view: DrawingView,
) {
    if (fill.tolerance != 0) {

        // record the points in the path to be wiped out
        val pts = Vector<Point>()
        // The same Vector is stored in pointLists below, so both hold one shared list of points.
        fill.fillPoints = pts

        // keep a copy of the bitmap as it was before this fill
        val origBitmap = view.bitmap!!
        // A mutable copy taken before any pixel is changed.
        view.editBitmap = origBitmap.copy(origBitmap.config!!, true)
        // A fresh Point is needed because the left run moves the polled point's x, which would
        // otherwise move view.seedPoint.
        val startPoint = Point(view.seedPoint!!.x, view.seedPoint!!.y)

        // read all pixels at once and operate on the int array directly
        val tolerance = fill.tolerance
        if (tolerance != 0) {
            val wd = view.width
            val ht = view.height
            // Sized from the view, so the bitmap must be at least the view's size, or getPixels
            // throws.
            val pix = IntArray(wd * ht)
            // Pixels this fill has cleared. A seed within tolerance of transparent matches them
            // again, so without this they would be queued again and again and the fill never ends.
            val cleared = BooleanArray(wd * ht)

            // Rows in pix are view.width apart. The whole area is later written back into
            // view.bitmap, so that bitmap must be mutable.
            origBitmap.getPixels(pix, 0, view.width, 0, 0, view.width, view.height)

            // scanline flood fill starting at the seed point
            var pt = startPoint
            val ptQueue = LinkedList<Point>()
            ptQueue.add(pt)
            while (ptQueue.size > 0) {
                // Points are taken first in, first out. The same point can be queued several
                // times, and it is skipped once cleared.
                pt = ptQueue.poll()
                try {
                    // An index outside pix ends this point's processing through the catch below.
                    val pixel = pix[view.pixelIndex(pt.x, pt.y, view.width)]
                    // Example on one row with matching pixels at x 2 to 7 and the polled point at
                    // 4: the left run clears 4, 3 and 2 and stops at 1; the right run clears 5, 6
                    // and 7 and stops at 8.
                    if (!cleared[view.pixelIndex(pt.x, pt.y, view.width)] && fill.withinTolerance(pixel, tolerance)) {

                        // run left
                        val rightPt = Point(pt.x + 1, pt.y)
                        // Each cleared pixel queues matching pixels above and below, and the run
                        // stops before x reaches 0.
                        while (pt.x > 0
                            && fill.withinTolerance(pix[view.pixelIndex(pt.x, pt.y, view.width)], tolerance)
                        ) {
                            pix[view.pixelIndex(pt.x, pt.y, view.width)] = Color.TRANSPARENT
                            cleared[view.pixelIndex(pt.x, pt.y, view.width)] = true
                            pts.add(Point(pt.x, pt.y))
                            // Neighbour checks read pix, so a neighbour that is already cleared is
                            // queued only if transparent is within tolerance of the seed.
                            if (pt.y > 0
                                && fill.withinTolerance(pix[view.pixelIndex(pt.x, pt.y - 1, view.width)], tolerance)
                            ) {
                                ptQueue.add(Point(pt.x, pt.y - 1))
                            }
                            if (pt.y < view.height - 1
                                && fill.withinTolerance(pix[view.pixelIndex(pt.x, pt.y + 1, view.width)], tolerance)
                            ) {
                                ptQueue.add(Point(pt.x, pt.y + 1))
                            }
                            // This moves the polled point itself.
                            pt.x--
                        }

                        // check the last point edge case
                        if (fill.withinTolerance(pix[view.pixelIndex(pt.x, pt.y, view.width)], tolerance)) {
                            // After the run, pt.x is either 0 or the first x that does not match.
                            // Only at column 0 can this check match, and that pixel is cleared
                            // without being marked or having its neighbours queued.
                            pix[view.pixelIndex(pt.x, pt.y, view.width)] = Color.TRANSPARENT
                            pts.add(Point(pt.x, pt.y))
                        }

                        // run right
                        while (rightPt.x < view.width && fill.withinTolerance(pix[view.pixelIndex(rightPt.x, rightPt.y, view.width)], tolerance)
                        ) {
                            pix[view.pixelIndex(rightPt.x, rightPt.y, view.width)] = Color.TRANSPARENT
                            cleared[view.pixelIndex(rightPt.x, rightPt.y, view.width)] = true
                            pts.add(Point(rightPt.x, rightPt.y))
                            if (rightPt.y > 0 && fill.withinTolerance(pix[view.pixelIndex(rightPt.x, rightPt.y - 1, view.width)], tolerance)
                            ) {
                                ptQueue.add(Point(rightPt.x, rightPt.y - 1))
                            }
                            if (rightPt.y < view.height - 1 && fill.withinTolerance(pix[view.pixelIndex(rightPt.x, rightPt.y + 1, view.width)], tolerance)
                            ) {
                                ptQueue.add(Point(rightPt.x, rightPt.y + 1))
                            }
                            rightPt.x++
                        }

                        // check the last point edge case
                        if (rightPt.x < view.width && fill.withinTolerance(pix[view.pixelIndex(rightPt.x, rightPt.y, view.width)], tolerance)) {
                            pix[view.pixelIndex(rightPt.x, rightPt.y, view.width)] = Color.TRANSPARENT
                            pts.add(Point(rightPt.x, rightPt.y))
                        }
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // points outside the image are skipped
                }
            }

            // write the filled pixels back
            origBitmap.setPixels(pix, 0, view.width, 0, 0, view.width, view.height)
        }

        // record this fill as a new history step and drop the steps after it
        view.paths.add(view.historyIndex + 1, Path())
        // The five history lists are parallel, with index i describing one step, so they must
        // always be inserted and removed together.
        view.colors.add(view.historyIndex + 1, view.currentColor)
        // Records the view's current tolerance, not fill.tolerance, and the two can differ.
        view.tolerances.add(view.historyIndex + 1, view.currentTolerance)
        view.pointLists.add(view.historyIndex + 1, pts)
        view.fillFlags.add(view.historyIndex + 1, view.fillFlag)
        // With five steps and historyIndex 2, the new step goes in at 3 and historyIndex becomes
        // 3. The loop then trims back to four entries, 0 to 3.
        view.historyIndex++
        var indx = view.historyIndex + 1
        // Each removal is at the same index, because the later entries shift down, so this empties
        // everything after the new step.
        while (view.paths.size > indx) {
            Log.i("testings", " indx $indx")
            view.paths.removeAt(indx)
            view.colors.removeAt(indx)
            view.tolerances.removeAt(indx)
            view.pointLists.removeAt(indx)
            view.fillFlags.removeAt(indx)
        }
        // Set only when a fill has run; a tolerance of 0 leaves it as it was.
        view.hasChanges = true
    }
}
