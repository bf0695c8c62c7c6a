/*
 * Lets the user erase parts of a selected photo and then hands the result to a gallery screen.
 * onCreateView builds the binding, and onViewCreated wires the tools and posts creation of a
 * CutoutView into layMain. Until that posted block runs, editView is null, so every handler
 * reaches the view through safe calls. The eraser, flip and zoom buttons switch which tool is
 * highlighted and which controls show, and two sliders feed offset and radius into the view. Next
 * stores the view's final bitmap in AssetLoader.cachedBitmap, then either shows the ad sheet and
 * navigates 1.5 s later or navigates at once, depending on a stored subscription flag.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import com.telvinia.wedding.dress.women.photo.editor.utils.CutoutView
import config.AppConfig
import databinding.FragmentBgRemoveBinding
import app.binding.QuitEditingDialogBinding
import utils.NetworkUtils.hide
import utils.NetworkUtils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import touch.ImageTouchListener

class BgRemoveFragment : Fragment() {

    /**
     * Assigned only inside the layMain.post block; stays null before it runs or if its creation
     * throws.
     */
    internal var editView: CutoutView? = null
    /**
     * Written only by flipBitmap, which keeps the latest mirrored image here.
     */
    internal var currentBitmap: Bitmap? = null

    /**
     * Built in onViewCreated only when an activity is present; stays null otherwise, and then the
     * ad path in saveFinalBitmap does nothing.
     */
    internal var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * lateinit and assigned next to bottomSheetDialog; reading it before onViewCreated assigns it
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var bottomSheetDiscardDialogBinding: QuitEditingDialogBinding

    /**
     * Assigned in onCreateView, which runs before onViewCreated and every listener that reads it.
     */
    internal lateinit var binding: FragmentBgRemoveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's layoutInflater rather than the inflater parameter; attachToRoot is
        // false because the fragment manager attaches the returned view.
        val view = layoutInflater.inflate(R.layout.fragment_bg_remove, container, false)
        // Binds the layout's views; the first missing one is reported below
        var missingId = R.id.backBtn
        // Each lookup that returns null leaves the block with return@run, so missingId still names
        // that view; for example, a missing nextBtn leaves missingId at R.id.nextBtn for the
        // exception below.
        run {
            val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn) ?: return@run
            missingId = R.id.brushSlider
            val brushSlider = ViewBindings.findChildViewById<SeekBar>(view, R.id.brushSlider) ?: return@run
            missingId = R.id.eraserAdjustment
            val eraserAdjustment =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.eraserAdjustment) ?: return@run
            missingId = R.id.eraserBtn
            val eraserBtn = ViewBindings.findChildViewById<TextView>(view, R.id.eraserBtn) ?: return@run
            missingId = R.id.flipbtn
            val flipbtn = ViewBindings.findChildViewById<TextView>(view, R.id.flipbtn) ?: return@run
            missingId = R.id.imgBackground
            // These views are checked for presence only and are not passed to the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgBackground) ?: return@run
            missingId = R.id.layMain
            val layMain = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layMain) ?: return@run
            missingId = R.id.linearLayout2
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout2) ?: return@run
            missingId = R.id.main_rel_parent
            val mainRelParent =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.main_rel_parent) ?: return@run
            missingId = R.id.nextBtn
            val nextBtn = ViewBindings.findChildViewById<TextView>(view, R.id.nextBtn) ?: return@run
            missingId = R.id.offSetSlider
            val offSetSlider = ViewBindings.findChildViewById<SeekBar>(view, R.id.offSetSlider) ?: return@run
            missingId = R.id.redoBtn
            val redoBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.redoBtn) ?: return@run
            missingId = R.id.textView9
            ViewBindings.findChildViewById<TextView>(view, R.id.textView9) ?: return@run
            missingId = R.id.undoBtn
            val undoBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.undoBtn) ?: return@run
            missingId = R.id.zoomBtn
            val zoomBtn = ViewBindings.findChildViewById<TextView>(view, R.id.zoomBtn) ?: return@run

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            binding = FragmentBgRemoveBinding(
                view as ConstraintLayout, backBtn, brushSlider, eraserAdjustment, eraserBtn,
                flipbtn, layMain, mainRelParent, nextBtn, offSetSlider, redoBtn, undoBtn, zoomBtn
            )
            // A non-local return out of onCreateView, allowed because run is inline.
            return view
        }
        // Reached only when a lookup above returned null. Otherwise the block returns the view.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    // Mirrors the edited bitmap horizontally and shows the result
    internal fun flipBitmap() {
        // runCatching catches any Throwable, including a failed bitmap allocation, and the view
        // then keeps its previous image.
        runCatching {
            // preScale(-1, 1) mirrors across the vertical axis, and createBitmap shifts the result
            // back to the origin, so an 800x600 source gives an 800x600 mirror.
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            // Starts from the view's current result, so erasing done so far is kept; two flips
            // restore the original orientation.
            currentBitmap = editView?.finalBitmap
            currentBitmap = currentBitmap?.let {
                // The true argument asks for filtering when the matrix is applied.
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
            currentBitmap?.let { bitmap -> editView?.setImageBitmap(bitmap) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens in the same state the eraser button sets: eraser highlighted, undo and redo
        // hidden.
        binding.eraserBtn.setBackgroundResource(R.drawable.bg_ad)
        binding.undoBtn.hide()
        binding.redoBtn.hide()

        synchronized(AppConfig.lock) {
        }

        // Wrapped so that an analytics failure cannot stop the rest of the setup.
        runCatching {

            val firebaseAnalytics = AnalyticsProvider.get()
            val bundle = Bundle().apply { putString("screen_name", "") }
            firebaseAnalytics.logEvent("SuitsBackgroundActivity", bundle)
        }

        activity?.let {
            bottomSheetDialog = BottomSheetDialog(it)
            bottomSheetDiscardDialogBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(it))
            bottomSheetDialog?.setContentView(bottomSheetDiscardDialogBinding.root)

            val frameLayout = bottomSheetDiscardDialogBinding.bottomSheetAdFrame
            val loadingLayout = bottomSheetDiscardDialogBinding.loadingAdBanner.loadingRoot

            // Loads a banner into the sheet's frame and passes the loading layout as well; the
            // completion callback is empty.
            Banner.showReactBanner(it, frameLayout, it, loadingLayout) { }
        }

        // Deferred until layMain has been laid out, so the edit view is added after the first
        // layout pass.
        binding.layMain.post {
            runCatching {
                // requireActivity throws when the fragment is detached; runCatching absorbs that
                // and editView stays null.
                editView = CutoutView(requireActivity()).apply {
                    setShadowLayer(30.0f, 0.0f, 20.0f, Color.CYAN)
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setErasing(true)
                    // Erasing pairs MODE 1 with setErasing(true) here and in the eraser button;
                    // zoom pairs MODE 0 with setErasing(false).
                    MODE = 1
                    // The cropped photo; saveFinalBitmap hands the cut-out on in
                    // AssetLoader.cachedBitmap.
                    this.setImageBitmap(AppConfig.selectedBitmap)
                    binding.layMain.addView(this)
                }

            }

        }

        // Eraser mode
        binding.eraserBtn.setOnClickListener {
            // The activity is needed for getColor; with no activity the click does nothing.
            activity?.let { activity ->
                binding.eraserBtn.setBackgroundResource(R.drawable.bg_ad)
                binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
                binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))

                binding.undoBtn.hide()
                binding.redoBtn.hide()

                runCatching {
                    editView?.setErasing(true)
                    editView?.MODE = 1
                    editView?.invalidate()

                    binding.eraserAdjustment.visibility = View.VISIBLE

                    // Inverse of offset = progress - 150 below, e.g. offset 0 gives progress 150.
                    // Falls back to 0 when no editView exists.
                    binding.offSetSlider.progress = (editView?.let { it.offset + 150 } ?: 0)
                }
            }
        }
        // Flip changes only highlights and panels and does not call setErasing or set MODE, so the
        // view keeps whichever mode was active.
        binding.flipbtn.setOnClickListener {
            activity?.let { activity ->
                binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
                binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
                binding.flipbtn.setBackgroundResource(R.drawable.bg_ad)

                binding.eraserAdjustment.visibility = View.GONE

                binding.undoBtn.show()
                binding.redoBtn.show()

                flipBitmap()
            }
        }
        // Zoom mode: touches move the image instead of erasing
        binding.zoomBtn.setOnClickListener {
            activity?.let { activity ->
                binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
                binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
                binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))

                binding.undoBtn.show()
                binding.redoBtn.show()

                // Without an editView, only the highlights and undo/redo visibility change and the
                // eraser panel stays as it was.
                if (editView != null) {
                    binding.eraserAdjustment.visibility = View.GONE
                    editView?.setErasing(false)

                    // Each press attaches a new ImageTouchListener to layMain, replacing any
                    // earlier one.
                    binding.layMain.setOnTouchListener(ImageTouchListener())
                    editView?.MODE = 0
                    editView?.invalidate()
                }
            }
        }
        binding.nextBtn.setOnClickListener {

            // Blocks repeat taps for 500 ms; the postDelayed runnable makes the button clickable
            // again.
            binding.nextBtn.isClickable = false
            binding.nextBtn.postDelayed({
                binding.nextBtn.isClickable = true
            }, 500)

            // lifecycleScope runs on the main thread; saveFinalBitmap is not suspending, so it
            // runs at once and starts its own IO coroutine.
            lifecycleScope.launch {
                saveFinalBitmap()
            }

        }
        // Exceptions from undo or redo are caught and ignored.
        binding.undoBtn.setOnClickListener { runCatching { editView?.undo() } }
        binding.redoBtn.setOnClickListener { runCatching { editView?.redo() } }
        binding.backBtn.setOnClickListener {
            activity?.let { activity ->
                activity.startActivity(Intent(activity, DashboardActivity::class.java))
                // finishAffinity closes this activity and those below it with the same affinity,
                // leaving the newly started dashboard.
                activity.finishAffinity()
            }
        }

        // Set before the listener is attached and while editView is still null, because the post
        // above has not run yet. So 225 is only the slider position; the view's offset changes
        // only once the user moves it, e.g. 225 gives 225 - 150 = 75.
        binding.offSetSlider.progress = (editView?.let { it.offset + 150 } ?: 225)
        binding.offSetSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Maps progress to a signed offset; for example, progress 100 gives 100 - 150 = -50.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                editView?.let {
                    it.offset = progress - 150
                    editView?.invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Set before the listener is attached, so the radius does not change until the user moves
        // the slider; 18 would map to a radius of 20.
        binding.brushSlider.progress = 18
        binding.brushSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                editView?.let {
                    // The +2 keeps the radius at 2 or more when progress is 0.
                    it.radius = progress + 2
                    editView?.invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    // Stores the edited bitmap, then continues to the gallery (with the ad sheet for non-subscribers)
    internal fun saveFinalBitmap() {
        // Only a thrown exception counts as failure. A null editView still succeeds and stores
        // null in the holder.
        val result = runCatching { editView?.finalBitmap }
        // On success, bitmap may still be null when editView was null.
        if (result.isSuccess) {
            val bitmap = result.getOrNull()

            // The holder is written on this IO coroutine, which is not tied to the fragment's
            // lifecycle. It does nothing once the fragment has no activity.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {

                    // Stored before the subscription check, so both branches lead to the gallery
                    // with the same holder value.
                    AssetLoader.cachedBitmap = bitmap

                    activity?.let {
                        val sharedPreferences =
                            it.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                        val ki = sharedPreferences.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                        if (ki == false) {
                            // Dialog calls must run on the main thread, while this block runs on
                            // the IO dispatcher.
                            activity?.runOnUiThread {
                                bottomSheetDialog?.let { dialog ->
                                    dialog.show()
                                    // Launched on lifecycleScope, so it is cancelled with the
                                    // fragment; if bottomSheetDialog is null, nothing is shown and
                                    // no navigation happens.
                                    lifecycleScope.launch { dialog.dismissInterstitial() }
                                }
                            }

                        } else {
                            // lifecycleScope dispatches to the main thread, where the
                            // NavController has to be used.
                            lifecycleScope.launch { navigateToGallery() }
                        }
                    }

                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The delayed dismiss below is cancelled with this fragment, so the ad sheet closes here.
        bottomSheetDialog?.dismiss()
    }

    internal fun navigateToGallery() {
        // The callback receives "bgRemoved" before navigation; a null callback is skipped.
        AppConfig.bgRemovedCallback?.invoke("bgRemoved")
        findNavController().navigate(R.id.galleryCoupleFragment)
    }

    /**
     * A Dialog extension declared inside the fragment, so it can call navigateToGallery. delay can
     * be cancelled, so if the scope ends within the 1500 ms, neither dismiss nor navigation runs.
     */
    internal suspend fun Dialog.dismissInterstitial() {
        delay(1500L)
        runCatching {
            // The isShowing check skips a sheet the user already closed; navigation still follows
            // in that case.
            if (this.isShowing) this.dismiss()
            navigateToGallery()
        }
    }
}
