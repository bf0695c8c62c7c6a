package com.telvinia.wedding.dress.women.photo.editor.utils

import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.util.Log
import java.util.LinkedList
import java.util.Vector

/**
 * Clears to transparent the connected region around mView.seedPoint whose pixels are within
 * tolerance, then records it as a history step. A tolerance of 0 changes nothing and adds no step.
 */
fun doInBackground(
    params: DrawingView.AsyncTaskRunner1,
    mView: DrawingView,
) {
    if (params.tolerance != 0) {

        // record the points in the path to be wiped out
        val pts = Vector<Point>()
        params.fillPoints = pts

        // keep a copy of the bitmap as it was before this fill
        val origBitmap = mView.bitmap!!
        // A mutable copy taken before any pixel is changed.
        mView.editBitmap = origBitmap.copy(origBitmap.config!!, true)
        val startPoint = Point(mView.seedPoint!!.x, mView.seedPoint!!.y)

        // read all pixels at once and operate on the int array directly
        val tolerance = params.tolerance
        if (tolerance != 0) {
            val wd = mView.width
            val ht = mView.height
            // Sized from the view, so the bitmap must be at least the view's size, or getPixels
            // throws.
            val pix = IntArray(wd * ht)
            // Pixels this fill has cleared. A seed within tolerance of transparent matches them
            // again, so without this they would be queued again and again and the fill never ends.
            val cleared = BooleanArray(wd * ht)

            origBitmap.getPixels(pix, 0, mView.width, 0, 0, mView.width, mView.height)

            // scanline flood fill starting at the seed point
            var pt = startPoint
            val ptQueue = LinkedList<Point>()
            ptQueue.add(pt)
            while (ptQueue.size > 0) {
                pt = ptQueue.poll()
                try {
                    // An index outside pix ends this point's processing through the catch below.
                    val pixel = pix[mView.pixelIndex(pt.x, pt.y, mView.width)]
                    if (!cleared[mView.pixelIndex(pt.x, pt.y, mView.width)] && params.withinTolerance(pixel, tolerance)) {

                        // run left
                        val rightPt = Point(pt.x + 1, pt.y)
                        // Each cleared pixel queues matching pixels above and below, and the run
                        // stops before x reaches 0.
                        while (pt.x > 0
                            && params.withinTolerance(pix[mView.pixelIndex(pt.x, pt.y, mView.width)], tolerance)
                        ) {
                            pix[mView.pixelIndex(pt.x, pt.y, mView.width)] = Color.TRANSPARENT
                            cleared[mView.pixelIndex(pt.x, pt.y, mView.width)] = true
                            pts.add(Point(pt.x, pt.y))
                            if (pt.y > 0
                                && params.withinTolerance(pix[mView.pixelIndex(pt.x, pt.y - 1, mView.width)], tolerance)
                            ) {
                                ptQueue.add(Point(pt.x, pt.y - 1))
                            }
                            if (pt.y < mView.height - 1
                                && params.withinTolerance(pix[mView.pixelIndex(pt.x, pt.y + 1, mView.width)], tolerance)
                            ) {
                                ptQueue.add(Point(pt.x, pt.y + 1))
                            }
                            // This moves the polled point itself.
                            pt.x--
                        }

                        // check the last point edge case
                        if (params.withinTolerance(pix[mView.pixelIndex(pt.x, pt.y, mView.width)], tolerance)) {
                            pix[mView.pixelIndex(pt.x, pt.y, mView.width)] = Color.TRANSPARENT
                            pts.add(Point(pt.x, pt.y))
                        }

                        // run right
                        while (rightPt.x < mView.width && params.withinTolerance(pix[mView.pixelIndex(rightPt.x, rightPt.y, mView.width)], tolerance)
                        ) {
                            pix[mView.pixelIndex(rightPt.x, rightPt.y, mView.width)] = Color.TRANSPARENT
                            cleared[mView.pixelIndex(rightPt.x, rightPt.y, mView.width)] = true
                            pts.add(Point(rightPt.x, rightPt.y))
                            if (rightPt.y > 0 && params.withinTolerance(pix[mView.pixelIndex(rightPt.x, rightPt.y - 1, mView.width)], tolerance)
                            ) {
                                ptQueue.add(Point(rightPt.x, rightPt.y - 1))
                            }
                            if (rightPt.y < mView.height - 1 && params.withinTolerance(pix[mView.pixelIndex(rightPt.x, rightPt.y + 1, mView.width)], tolerance)
                            ) {
                                ptQueue.add(Point(rightPt.x, rightPt.y + 1))
                            }
                            rightPt.x++
                        }

                        // check the last point edge case
                        if (rightPt.x < mView.width && params.withinTolerance(pix[mView.pixelIndex(rightPt.x, rightPt.y, mView.width)], tolerance)) {
                            pix[mView.pixelIndex(rightPt.x, rightPt.y, mView.width)] = Color.TRANSPARENT
                            pts.add(Point(rightPt.x, rightPt.y))
                        }
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // points outside the image are skipped
                }
            }

            // write the filled pixels back
            origBitmap.setPixels(pix, 0, mView.width, 0, 0, mView.width, mView.height)
        }

        // record this fill as a new history step and drop the steps after it
        mView.paths.add(mView.historyIndex + 1, Path())
        // The five history lists are parallel, with index i describing one step, so they must
        // always be inserted and removed together.
        mView.colors.add(mView.historyIndex + 1, mView.currentColor)
        mView.tolerances.add(mView.historyIndex + 1, mView.currentTolerance)
        mView.pointLists.add(mView.historyIndex + 1, pts)
        mView.fillFlags.add(mView.historyIndex + 1, mView.fillFlag)
        // With five steps and historyIndex 2, the new step goes in at 3 and historyIndex becomes
        // 3. The loop then trims back to four entries, 0 to 3.
        mView.historyIndex++
        var indx = mView.historyIndex + 1
        while (mView.paths.size > indx) {
            Log.i("testings", " indx $indx")
            mView.paths.removeAt(indx)
            mView.colors.removeAt(indx)
            mView.tolerances.removeAt(indx)
            mView.pointLists.removeAt(indx)
            mView.fillFlags.removeAt(indx)
        }
        mView.hasChanges = true
    }
}
