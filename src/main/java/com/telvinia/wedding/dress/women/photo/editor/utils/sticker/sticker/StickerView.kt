/*
 * Hosts movable stickers over a RelativeLayout's children and turns touches into drag, two-finger
 * zoom and rotate, and corner-icon actions. Each sticker keeps its own Matrix: positionSticker and
 * onSizeChanged set it, touch handling replaces it with savedMatrix plus the gesture's change, and
 * drawStickers maps the sticker's box through it to draw the border and icons.
 * onInterceptTouchEvent claims a gesture only when the down point hits an icon or sticker.
 * onTouchEvent then drives each move from the downX, downY, midPoint, oldDistance and oldRotation
 * values recorded on ACTION_DOWN or ACTION_POINTER_DOWN.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewCompat
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.custom_view.PhotoEditorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sticker.FlipSticker
import sticker.Sticker
import sticker.StickerIcon
import sticker.StickerPostRunnable
import sticker.ZoomSticker
import remove.RemoveClickListener
import zoom.ZoomClickListener
import flip.FlipClickListener
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

open  class StickerView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    interface StickerOperationListener

    var onStickerOperationListener: StickerOperationListener? = null

    /**
     * Coordinates of the first finger at ACTION_DOWN. Drag offsets and icon hit tests measure from
     * here, so these must be set before findIconAtTouch or findStickerAtTouch runs.
     */
    private var downX:Float=0f
    private var downY:Float=0f


    /**
     * The selected sticker, which gets the border and icons and receives gestures. It can be a
     * sticker outside the stickers list when set through setHandlingSticker.
     */
    var currentSticker: Sticker? = null
        private set
    /**
     * When true, touches fall through to RelativeLayout handling and the selection's border and
     * icons are not drawn.
     */
    var locked:Boolean=false

    /**
     * Drawing order: later entries are drawn above earlier ones, and hit testing walks from the
     * end so the topmost sticker wins.
     */
    private val stickers = ArrayList<Sticker>()
    /**
     * Filled by initDefaultIcons with three icons in the order remove, zoom, flip; the icon loop
     * in drawStickers depends on that order.
     */
    private val icons = ArrayList<StickerIcon>(4)

    private val borderPaint = Paint()
    private val iconPaint = Paint()

    /**
     * Edges of this view in its parent's coordinates, refreshed by onLayout when the layout
     * changes.
     */
    private val bounds=RectF()

    private val initMatrix = Matrix()
    /**
     * Snapshot of the selected sticker's matrix at ACTION_DOWN. Each move rebuilds the matrix from
     * this snapshot, so offsets are measured from the gesture's start rather than piling up across
     * events.
     */
    private val savedMatrix = Matrix()
    /**
     * Reused work matrix that holds drag and zoom results before they are copied into the sticker.
     */
    private val tempMatrix = Matrix()
    private var activeIcon: StickerIcon? = null

    /**
     * Reused buffers for the selected sticker's four corners, stored as x,y pairs, before and
     * after mapping through its matrix.
     */
    private val boxPoints=FloatArray(8)
    private val mappedPoints=FloatArray(8)
    private val mappedCenter =FloatArray(2)
    private val touchPoint=FloatArray(2)

    /**
     * Pivot for zoom and rotate. It holds the selected sticker's mapped centre after ACTION_DOWN,
     * or the midpoint of the first two fingers after ACTION_POINTER_DOWN.
     */
    private var midPoint=PointF()
    /**
     * Finger spacing, or centre-to-touch distance, and angle at the gesture's start; zoom moves
     * divide by and subtract against these.
     */
    private var oldDistance=0f
    private var oldRotation=0f
    /**
     * Holds one of the ACTION_ constants; it is chosen on down and pointer down and read by
     * ACTION_MOVE.
     */
    private var actionMode=0
    /**
     * Platform distance under which a finger counts as not having moved.
     */
    private var touchSlop=0
    private var showIcons=false
    private var showBorder=false
    /**
     * Delegates to showBorder, so reading or writing it reads or writes the border flag.
     */
    var showStroke by this::showBorder
    private var bringToFront=false


    init {


        touchSlop= ViewConfiguration.get(context).scaledTouchSlop


        // If reading styled attributes throws, the failure is swallowed, the flags stay false and
        // initDefaultIcons is never reached, leaving the icon list empty.
        runCatching {
            val ta: TypedArray =context.obtainStyledAttributes(attrs, R.styleable.sticker_view_StickerView)
            try {
                showIcons = ta.getBoolean(R.styleable.sticker_view_StickerView_showIcons, false)
                showBorder = ta.getBoolean(R.styleable.sticker_view_StickerView_showBorder, false)
                bringToFront = ta.getBoolean(R.styleable.sticker_view_StickerView_bringToFrontCurrentSticker, false)
                borderPaint.isAntiAlias = true
                borderPaint.color = ta.getColor(R.styleable.sticker_view_StickerView_borderColor, Color.parseColor("#03A9F4"))
                borderPaint.alpha = ta.getInteger(R.styleable.sticker_view_StickerView_borderAlpha, 255)
                iconPaint.isAntiAlias = true
                // Icons use the same colour and alpha attributes as the border.
                iconPaint.color = ta.getColor(R.styleable.sticker_view_StickerView_borderColor, Color.parseColor("#03A9F4"))
                iconPaint.alpha = ta.getInteger(R.styleable.sticker_view_StickerView_borderAlpha, 255)
                initDefaultIcons()
            } finally {
                // Returns the TypedArray to the system whether or not the reads above succeed.
                ta.recycle()
            }
        }



    }

    companion object {
        // Touch handling modes
        private const val ACTION_NONE = 0
        private const val ACTION_DRAG = 1
        private const val ACTION_ZOOM_WITH_TWO_FINGER = 2
        private const val ACTION_ICON = 3
        private const val ACTION_CLICK = 4

        /**
         * Straight-line distance between pointers 0 and 1, or 0 with fewer than two pointers. For
         * fingers at (100,100) and (400,500) it gives 500.
         */
        fun pointerSpacing(event: MotionEvent?): Float {
            var x : Float= 0.0f
            var y : Float= 0.0f
            var spacing : Float= 0.0f
            if (event != null && event.pointerCount >= 2) {
                x = event.getX(0)
                y= event.getY(0)
                val dx = (x - event.getX(1)).toDouble()
                val dy = (y - event.getY(1)).toDouble()
                spacing = sqrt(dy * dy + dx * dx).toFloat()

            } else {
                spacing= 0.0f
            }
            return spacing
        }
        /**
         * Angle in degrees, from -180 to 180, of the vector from (x2,y2) to (x1,y1). For example,
         * (10,10) relative to (0,0) gives 45, and a point straight to the left gives 180.
         */
        fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val x =x1 - x2
            val y =y1 - y2
            return Math.toDegrees(atan2(y.toDouble(), x.toDouble())).toFloat()
        }

         /**
          * Angle of the line from the second pointer to the first, so a zoom move's rotation is
          * the change in this value; 0 with fewer than two pointers.
          */
         fun pointerRotation(event: MotionEvent?): Float {
            return if (event != null && event.pointerCount >= 2) {
                 calculateAngle(
                    event.getX(0),
                    event.getY(0),
                    event.getX(1),
                    event.getY(1)
                )
            } else {
                0f
            }
        }

        /**
         * Stores the icon's centre for hit testing and rebuilds its matrix: rotate about the
         * icon's own centre, then shift so that centre lands on (x,y). A 60 by 60 icon placed at
         * (100,200) is translated by (70,170).
         */
        fun positionIcon(icon: StickerIcon, x: Float, y: Float, rotation: Float) {
            icon.x = x
            icon.y = y
            val matrix = icon.matrix
            matrix.reset()
            matrix.postRotate(rotation, (icon.width() / 2).toFloat(), (icon.height() / 2).toFloat())
            matrix.postTranslate(x - icon.width() / 2, y - icon.height() / 2)
        }
    }
    /**
     * The sticker joins the list only in positionSticker, either now or when the posted runnable
     * runs. With a type other than 1, or with one sticker or none, nothing is removed first.
     */
    fun addSticker(
        sticker: FlipSticker,
        type:Int
    ) {
        // Type 1 replaces the most recently added sticker when there is more than one
        if (type == 1 && stickers.isNotEmpty() && (stickers.size > 1)) {
            stickers.removeAt(stickers.lastIndex)
        }
        if (ViewCompat.isLaidOut(this)) {
            positionSticker(sticker, 1)
        } else {
            // Before layout, width and height are 0, so placement waits for the posted runnable.
            post(StickerPostRunnable(this,sticker))
        }
    }

    /**
     * Appends a translation to the sticker's current matrix, so placement is relative to whatever
     * that matrix already holds, then selects the sticker and puts it at the top of the list. A
     * ZoomSticker ignores the flags and goes one third across and halfway down the free space.
     * Other stickers sit a quarter, half or three quarters along each axis. Flags 2 and 16 pick
     * the row and 4 and 8 the column, with 2 checked before 16 and 4 before 8.
     */
    fun positionSticker(sticker: Sticker,positionFlags:Int) {
        // Free space left after the sticker's size. It is negative when the sticker is larger than
        // the view, which places the sticker left of or above the origin.
        val freeWidth = (width - sticker.width()).toFloat()
        val freeHeight = (height - sticker.height()).toFloat()
        var offsetX:Float
        var offsetY:Float
        if(sticker is ZoomSticker){
            offsetY = (freeHeight / 2)
            offsetX = (freeWidth / 3)
        } else{
            // Position flags: 2 top, 16 bottom, 4 left, 8 right
            offsetY = if (positionFlags and 2 > 0) freeHeight / 4f
            else if (positionFlags and 0x10 > 0) freeHeight * 0.75f
            else freeHeight / 2f
            offsetX = if (positionFlags and 4 > 0) freeWidth / 4f
            else if (positionFlags and 8 > 0) freeWidth * 0.75f
            else freeWidth / 2f
        }

        val stickerMatrix = sticker.matrix
        // Example: a 1080x1920 view and a 200x200 sticker leave 880x1720 of space; a ZoomSticker
        // lands at about (293, 860), and flag value 1 centres at (440, 860).
        stickerMatrix.postTranslate(offsetX, offsetY)
        stickerMatrix.postScale(
         1f, 1f,
         this.width.toFloat(), this.height.toFloat())
        currentSticker = sticker
        stickers.add(sticker)
        invalidate()
    }
    /**
     * Children such as the background images draw first, so stickers and their controls appear
     * over them; any drawing failure is caught here.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        runCatching {

            drawStickers(canvas)
        }

    }

    private fun initDefaultIcons() {
        // Icon positions: 0 top left, 1 top right, 3 bottom right
        val deleteIcon = StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_outline_close), 0, "REMOVE")
        deleteIcon.listener = RemoveClickListener()
        val zoomIcon = StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_outline_scale), 3, "ZOOM")
        zoomIcon.listener = ZoomClickListener()
        val flipIcon = StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_outline_flip), 1, "FLIP")
        flipIcon.listener=FlipClickListener()

        // Clearing first keeps exactly three icons even if this runs again.
        icons.clear()
        icons.add(deleteIcon)
        icons.add(zoomIcon)
         icons.add(flipIcon)
    }

    /**
     * Draws every visible sticker in list order. For an unlocked selection, it then maps the
     * selection's box corners through its matrix to draw the border and icons. The whole body runs
     * inside runCatching and ends by invalidating, which schedules another draw.
     */
    private fun drawStickers(canvas: Canvas) {
        runCatching {



        for (i in stickers.indices){
            val sticker = stickers[i]
            if (sticker.isVisible) {
                sticker.draw(canvas)
            }
        }

        if ((currentSticker != null) && !locked) {
            if (showBorder || showIcons) {
                currentSticker!!.fillBoxPoints(boxPoints)
                val corners = mappedPoints
                // The mapped array is read below as top left, top right, bottom left, bottom
                // right, each as an x,y pair.
                currentSticker!!.matrix.mapPoints(corners, boxPoints)
                val topLeftX = corners[0]
                val topLeftY = corners[1]
                val topRightX = corners[2]
                val topRightY = corners[3]
                val bottomLeftX = corners[4]
                val bottomLeftY = corners[5]
                val bottomRightX = corners[6]
                val bottomRightY = corners[7]
                // The four lines trace the mapped outline, so the border turns and scales with the
                // sticker.
                if (showBorder) {
                    canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, borderPaint)
                    canvas.drawLine(topLeftX, topLeftY, bottomLeftX, bottomLeftY, borderPaint)
                    canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, borderPaint)
                    canvas.drawLine(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY, borderPaint)
                }
                if (showIcons) {
                    // Direction of the bottom edge from bottom left to bottom right. It is 0 for
                    // an unrotated sticker, so every icon turns with the sticker.
                    var rotation = calculateAngle(
                        bottomRightX,
                        bottomRightY,
                        bottomLeftX,
                        bottomLeftY
                    )
                    // Each break here ends the whole for loop, not just the when, so icons after
                    // the breaking entry are not drawn in this pass.
                    for (i in icons.indices){
                        val icon = icons[i]
                        when (icon.position) {
                            0 -> {
                                positionIcon(icon, topLeftX, topLeftY, rotation)
                                icon.draw(canvas, iconPaint)
                            }
                            1 -> {
                                // On a FlipSticker the flip icon goes to top right. In every other
                                // case, including the flip icon on other sticker types, the
                                // position-1 icon goes to bottom left.
                                if ((currentSticker is FlipSticker)
                                    &&
                                    (icon.tag =="FLIP") ) {
                                    positionIcon(icon, topRightX, topRightY, rotation)
                                } else {
                                    positionIcon(icon, bottomLeftX, bottomLeftY, rotation)
                                }
                                icon.draw(canvas, borderPaint)
                                break
                            }
                            2 -> {
                                positionIcon(icon, bottomLeftX, bottomLeftY, rotation)
                                icon.draw(canvas, borderPaint)
                                break
                            }
                            3 -> {
                                // Zoom is drawn at bottom right only on a FlipSticker. On a
                                // ZoomSticker that fails that test, break stops the loop before
                                // the flip icon is reached.
                                if ((currentSticker is FlipSticker) && (icon.tag == "ZOOM")) {
                                    positionIcon(icon, bottomRightX, bottomRightY, rotation)
                                    icon.draw(canvas, borderPaint)
                                } else if (currentSticker is ZoomSticker) {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        invalidate()
        }
    }


    /**
     * Returns the first icon whose stored centre lies within twice its radius of the down point;
     * with a radius of 30, a tap up to 60 pixels away counts. Icon centres come from the last
     * drawStickers pass.
     */
    private fun findIconAtTouch(): StickerIcon? {
        // Icons are drawn, and so can be touched, only around the selected sticker with showIcons.
        if (currentSticker == null || !showIcons) return null
        for (icon in icons) {
            val x = (icon.x - downX)
            val y =(icon.y - downY)
            val distanceSquared = x*x + (y *y)
            if (distanceSquared.toDouble() <= (icon.radius + icon.radius).toDouble().pow(2.0)) {
               return  icon
            }
        }

        return  null
    }

    /**
     * Walks from the end of the list so that, where stickers overlap, the one drawn last is
     * returned.
     */
    private fun findStickerAtTouch(): Sticker? {
        for (i in (stickers.size - 1) downTo 0) {
            val sticker = stickers[i]
            if (isTouchInSticker(sticker, downX, downY)) {
                return sticker
            }
        }
        return  null

    }

    /**
     * Undoes the sticker's rotation on both its mapped corners and the touch point, then tests the
     * touch against the axis-aligned bounds of those corners. It works in the sticker's own
     * buffers, so the sticker's values and point arrays are overwritten.
     */
    fun isTouchInSticker(sticker: Sticker, x: Float, y: Float): Boolean {
        val touch = touchPoint
        touch[0] = x
        touch[1] = y
        val matrix = Matrix()
        val stickerMatrix = sticker.matrix
        val values = sticker.values
        stickerMatrix.getValues(values)
        // Android stores a rotation by θ with scale s as scaleX = s·cosθ and skewX = −s·sinθ, so
        // atan2 yields −θ and the double negation gives a rotation by −θ. A sticker turned 30°
        // gets a −30° matrix.
        matrix.setRotate(-Math.toDegrees((-atan2(values[1].toDouble(), values[0].toDouble()))).toFloat())
        val box = sticker.boxPoints
        sticker.fillBoxPoints(box)
        val mapped = sticker.mappedPoints
        stickerMatrix.mapPoints(mapped, box)
        val unrotatedBox = sticker.mappedBox
        // Rotating the corners and the touch by the same angle about the origin keeps their
        // relative positions, so the containment test matches the rotated outline.
        matrix.mapPoints(unrotatedBox, mapped)
        val unrotatedTouch=sticker.mappedTouch
        matrix.mapPoints(unrotatedTouch, touch)
        val boxBounds = sticker.bounds
        // Bounds of the unrotated box points, rounded to one decimal
        run {
            runCatching {
                boxBounds.set(
                    Float.POSITIVE_INFINITY,
                    Float.POSITIVE_INFINITY,
                    Float.NEGATIVE_INFINITY,
                    Float.NEGATIVE_INFINITY
                )
                // Walks the pairs (0,1), (2,3), (4,5) and (6,7). Each coordinate is rounded to one
                // decimal, so 12.34 becomes 12.3.
                var i = 1
                while (i < unrotatedBox.size) {
                    runCatching {
                        val prev = i - 1
                        val px = (unrotatedBox[prev] * 10).roundToInt() / 10f
                        val py = (unrotatedBox[i] * 10).roundToInt() / 10f
                        boxBounds.left = min(px, boxBounds.left)
                        boxBounds.top = min(py, boxBounds.top)
                        boxBounds.right = max(px, boxBounds.right)
                        boxBounds.bottom = max(py, boxBounds.bottom)
                        i += 2
                    }
                }
                // Ensures left ≤ right and top ≤ bottom before contains is called.
                boxBounds.sort()
            }
        }
        // contains includes the left and top edges but excludes the right and bottom ones.
        return  boxBounds.contains(unrotatedTouch[0], unrotatedTouch[1])
    }
    /**
     * On a down event, records the down point and takes the gesture from the children only if it
     * lands on an icon or sticker; otherwise the child views keep it. Other actions defer to
     * RelativeLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (locked) {
            return super.onInterceptTouchEvent(ev)
        }
        return if (ev.action != MotionEvent.ACTION_DOWN) {
            super.onInterceptTouchEvent(ev)
        } else {
            downX = ev.x
            downY = ev.y
            null != findIconAtTouch() || null != findStickerAtTouch()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            bounds.left = l.toFloat()
            bounds.top = t.toFloat()
            bounds.right =  r.toFloat()
            bounds.bottom = b.toFloat()
        }
    }

    /**
     * Whenever the view's size changes, every sticker's matrix is replaced: the sticker is
     * centred, then scaled about the view centre to half the width-fit scale when the view is
     * taller than wide, otherwise half the height-fit scale. A 200 by 200 sticker in a 1080 by
     * 1920 view is shifted by (440,860), scaled by 5.4/2 = 2.7, and ends 540 pixels wide at the
     * centre. Earlier placement, drags and zooms are discarded.
     */
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (i in stickers.indices){
            val sticker = stickers[i]
            initMatrix.reset()
            val viewWidth = width
            val viewHeight = height
            val stickerWidth = sticker.width()
            val stickerHeight = sticker.height()
            val dx = (viewWidth.toFloat() - stickerWidth) / 2.0f
            val dy = (viewHeight.toFloat() - stickerHeight) / 2.0f
            initMatrix.postTranslate(dx, dy)
            val scaleX = (viewWidth.toFloat()) / stickerWidth
            val scaleY = (viewHeight.toFloat()) / stickerHeight
            val scale = if (viewWidth < viewHeight) scaleX else scaleY
            val x: Float =  viewWidth / 2f
            val y: Float =  viewHeight / 2f
            initMatrix.postScale(scale / 2f, scale / 2f, x,y)
            val stickerMatrix = sticker.matrix
            stickerMatrix.reset()
            stickerMatrix.set(initMatrix)
            invalidate()
        }

    }
    /**
     * A locked view falls back to RelativeLayout handling. Otherwise every event after a handled
     * down returns true, so the rest of the gesture keeps arriving.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) {
            return super.onTouchEvent(event)
        }
        val action = MotionEventCompat.getActionMasked(event)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                actionMode = ACTION_DRAG
                downX = event.x
                downY = event.y
                val touchX = event.x
                val touchY  = event.y
                // The centre comes from the sticker selected before this touch, because the new
                // selection is made below; with no selection it is (0,0).
                midPoint = if (currentSticker == null) {
                    midPoint.set(0f, 0f)
                    midPoint
                } else {
                    val half = 1f / 2f
                    val center =  midPoint
                    val mapped = mappedCenter
                    val source = touchPoint
                    // The local centre (half width, half height), mapped through the matrix, gives
                    // the on-screen centre.
                    center.set( (half * (currentSticker!!.width() )), half * (currentSticker!!.height() ))
                    source[0] = center.x
                    source[1] = center.y
                    currentSticker!!.matrix.mapPoints(mapped, source)
                    center.set(mapped[0], mapped[1])
                    midPoint
                }
                val dx =  (midPoint.x  - touchX).toDouble()
                val dy = (midPoint.y - touchY).toDouble()
                // Distance and angle from that centre to the touch; a two-finger gesture
                // overwrites both at ACTION_POINTER_DOWN.
                oldDistance = sqrt(dy * dy + dx * dx).toFloat()
                oldRotation = calculateAngle(
                    midPoint.x,
                    midPoint.y,
                    touchX,
                    touchY
                )
                // Icons take priority: when one is hit, the selection stays as it was and the icon
                // receives the down event.
                activeIcon = findIconAtTouch()
                if (activeIcon != null) {
                    actionMode = ACTION_ICON
                    val icon = activeIcon
                    if (icon != null) {
                        icon.onTouchDown(this, event)
                    }
                } else {
                    // A miss clears the selection, since findStickerAtTouch then returns null.
                    currentSticker = findStickerAtTouch()
                }
                if (currentSticker != null) {
                    savedMatrix.set(currentSticker!!.matrix)
                    // Moving the selection to the end of the list draws it on top and makes it win
                    // later hit tests.
                    if (bringToFront) {
                        stickers.remove(currentSticker)
                        stickers.add(currentSticker!!)
                    }
                }
                // Returning false for the down event tells the framework this view wants none of
                // the gesture.
                if (activeIcon == null && currentSticker == null) {
                    return  false
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {

                when (actionMode) {
                    // Drag offsets are measured from the down point and applied to the saved
                    // matrix. A finger that has moved (30,−10) since the down shifts the sticker
                    // by exactly that amount.
                    ACTION_DRAG -> {
                        val motionX  = event.x
                        val motionY = event.y
                        if (currentSticker != null) {
                            val matrix  = tempMatrix
                            matrix.set(savedMatrix)
                            val sticker = currentSticker
                            if (sticker is ZoomSticker){

                                matrix.postTranslate(
                                    motionX -downX,
                                    motionY -downY
                                )
                            } else{
                                matrix.postTranslate(
                                    motionX -downX,
                                    motionY -downY
                                )
                            }

                            currentSticker!!.matrix.set(matrix)
                        }
                    }
                    // Scale is the current spacing over the starting spacing, and rotation is the
                    // angle change, both about midPoint. Fingers spreading from 200 to 300 pixels
                    // apart while turning from 10° to 25° scale the sticker by 1.5 and rotate it
                    // by 15°.
                    ACTION_ZOOM_WITH_TWO_FINGER -> {
                        val spacing = pointerSpacing(event)
                        val rotation = pointerRotation(event)

                        if (currentSticker != null) {
                            val zoomMatrix = tempMatrix
                            zoomMatrix.set(savedMatrix)
                            zoomMatrix.postScale(
                                spacing / oldDistance,
                                spacing / oldDistance,
                                midPoint.x,
                                midPoint.y
                            )
                            zoomMatrix.postRotate(
                                rotation - oldRotation,
                                midPoint.x,
                                midPoint.y
                            )
                            currentSticker!!.matrix.set(zoomMatrix)
                        }
                    }
                    // Moves go to the icon picked at the down event; the view only forwards them.
                    ACTION_ICON -> {
                        if (currentSticker != null) {
                            val activeIcon = activeIcon
                            if (activeIcon != null) {
                                activeIcon.onTouchMove(this, event)
                            }
                        }
                    }
                }
                invalidate()
            }
            // A second finger starts zoom only if it lands inside the selected sticker and the
            // first finger's down point is not on an icon. In every other case the mode drops to
            // ACTION_NONE, and moves are ignored until the next down.
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDistance = pointerSpacing(event)
                oldRotation = pointerRotation(event)
                // The midpoint of the first two fingers becomes the pivot for scale and rotation.
                midPoint =
                    if (event.pointerCount < 2) {
                        midPoint.set(0f, 0f)
                        midPoint
                    } else {
                        val firstX = event.getX(0)
                        val secondX = event.getX(1)
                        val firstY = event.getY(0)
                        val secondY = event.getY(1)
                        midPoint.set((firstX + secondX) / 2.0f, (firstY + secondY) / 2.0f)
                        midPoint
                    }
                if (currentSticker != null && isTouchInSticker(
                        currentSticker!!,
                        event.getX(1),
                        event.getY(1)
                    ) && findIconAtTouch() == null
                ) {
                    actionMode = ACTION_ZOOM_WITH_TWO_FINGER
                    return false
                } else {
                    actionMode = ACTION_NONE
                }
            }
            // Lifting one finger of two ends zooming; the remaining finger does not resume
            // dragging.
            MotionEvent.ACTION_POINTER_UP -> {
                actionMode = ACTION_NONE
            }
            MotionEvent.ACTION_UP -> {
                // The icon's up handler runs only if the gesture is still in icon mode with a
                // sticker selected.
                if (actionMode == ACTION_ICON && activeIcon != null && currentSticker != null) {
                    activeIcon!!.onTouchUp(this, event)
                }
                if (actionMode == ACTION_DRAG) {
                    // A release within touchSlop of the down point on both axes counts as a click.
                    if (Math.abs(event.x -downX) < touchSlop &&
                        abs(event.y - downY) < touchSlop &&
                        currentSticker != null
                    ) {
                        actionMode = ACTION_CLICK
                    }
                }
                // Every release leaves the view idle for the next gesture.
                actionMode = ACTION_NONE
            }
        }
        return  true
    }

    /**
     * Removes the selection from the list, if it is there, and clears it. With no selection,
     * remove is given null and no sticker is removed.
     */
    fun removeCurrentSticker() {
        stickers.remove(currentSticker)
        currentSticker = null
        invalidate()
    }

    /**
     * Changes only the selection. The sticker is not added to the list, so a sticker outside the
     * list gets its border and icons but is not itself drawn or hit-tested.
     */
    fun setHandlingSticker(sticker: Sticker?) {
        currentSticker = sticker
        invalidate()
    }
}
