/*
 * Runs the couple suit editing screen: it shows a collapsible banner, loads the background bitmap
 * and the saved suit image off the main thread, and wires the suit, background, next, back and
 * figure buttons to listener objects that take the activity plus an index. A navigation host
 * overlays the editor for sub-screens such as camera and gallery; it starts invisible and only
 * navigateTo reveals it. The suit, photo, background and discard bottom sheets are kept as fields
 * so that the listeners can reach and dismiss them. A global callback in AppConfig reloads the
 * background whenever it receives "bgRemoved", and onDestroy clears it again. Back presses either
 * close or step back in the navigation host, or open the discard prompt.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telvinia.wedding.dress.women.databinding.ActivityCoupleSuitEditBinding
import app.binding.BottomSheetBinding
import app.binding.QuitEditingDialogBinding
import app.binding.SuitListBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.BaseActivity
import callbacks.PermissionRequestCallback
import listeners.PermissionResultCallback
import config.AppConfig
import utils.NetworkUtils
import utils.NetworkUtils.hide
import utils.NetworkUtils.isConnected
import utils.NetworkUtils.show

class SuitEditCoupleActivity  : BaseActivity <ActivityCoupleSuitEditBinding> (ActivityCoupleSuitEditBinding::inflate) {
    /**
     * Inflated in onCreate and set as the content of suitsSheetDialog; being lateinit, reading it
     * before onCreate throws.
     */
    lateinit var suitsSheetBinding : SuitListBinding

    /**
     * Replaced by a fresh binding on every discardDialog call.
     */
    lateinit var bottomSheetDiscardDialogBinding : QuitEditingDialogBinding

    lateinit var mNavController: NavController

    /**
     * Created in onCreate; BgSheetAdapterListener dismisses it on every background pick.
     */
    lateinit var bgBottomSheetDialog: BottomSheetDialog
    /**
     * Counts background picks since the last interstitial; BgSheetAdapterListener increments it
     * and sets it back to zero after the ad.
     */
    var bgSelectCount = 0
    var discardSheetDialog: BottomSheetDialog? = null

    companion object {
        /**
         * Kept in the companion, so one value is shared by all instances and outlives any single
         * activity.
         */
        var isBgRemoved = false
    }

    val category = "suits_couple"

    val adsEnabled = true

    var suitsSheetDialog: BottomSheetDialog? = null
    var photoSheetDialog: BottomSheetDialog? = null
    lateinit var photoSheetBinding: BottomSheetBinding
    /**
     * Registered while the activity is constructed, as registerForActivityResult requires before
     * the activity starts; the grant result goes to PermissionResultCallback with index 2.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { PermissionResultCallback(this,2).onActivityResult(it) }
    /**
     * Same contract, but here the callback object with index 3 is passed in directly.
     */
    val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),PermissionRequestCallback(this,3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showCollapseBannerAd(this, binding.adView, this, binding.loading.loadingRoot)

        // analytics failures are ignored
        try {
            val analytics = Firebase.analytics
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "")
            analytics.logEvent("SuitsEditActivity", bundle)

        }catch (e : Throwable) {
        }

        // loadBackgroundBitmap runs on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            loadBackgroundBitmap(this@SuitEditCoupleActivity)
        }
        // The sheets and the suit binding exist before any listener is attached, so the first
        // click already finds them.
        bgBottomSheetDialog = BottomSheetDialog(this)
        suitsSheetDialog = BottomSheetDialog(this)
        suitsSheetBinding = SuitListBinding.inflate(LayoutInflater.from(this))
        suitsSheetDialog?.setContentView(suitsSheetBinding.root)

        binding.suitBtn.setOnClickListener(SuitEditCoupleSheetClickListener(this,0))
        binding.backBtn.setOnClickListener(SuitEditCoupleNavClickListener(this,1))
        binding.bgBtn.setOnClickListener(SuitEditCoupleClickListener(this,1))
        val pulse = AnimationUtils.loadAnimation(this, R.anim.pulse)
        binding.manBtn.startAnimation(pulse)

        binding.womanBtn.startAnimation( AnimationUtils.loadAnimation(this, R.anim.pulse))
        binding.manBtn.setOnClickListener(SuitEditCoupleSheetClickListener(this,1))
        binding.womanBtn.setOnClickListener(SuitEditCoupleNavClickListener(this,2))

        // The cast throws if the layout holds no NavHostFragment under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = navHostFragment.navController

        // The host starts hidden so the editor stays visible until navigateTo shows it.
        if (binding.navHostFragment.visibility != View.INVISIBLE)
            binding.navHostFragment.visibility = View.INVISIBLE

        try {
            // Overwrites whatever callback was set before; the value arrives untyped, and only the
            // exact string bgRemoved reloads the background and hides the host again.
            AppConfig.bgRemovedCallback = {
                val data = it as String?
                if (data != null) {
                    if (data == "bgRemoved") {
                        CoroutineScope(Dispatchers.IO).launch {
                            loadBackgroundBitmap(this@SuitEditCoupleActivity)
                        }
                        if (binding.navHostFragment.visibility != View.INVISIBLE)
                            binding.navHostFragment.visibility = View.INVISIBLE
                    }
                }
            }

        } catch (e: Throwable) {
        }
        // restores the suit image saved under SUITS_PATH
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The bitmap reaches the image view through onResourceReady; exceptions thrown
                // while building the request are swallowed.
                Glide.with(this@SuitEditCoupleActivity)
                    .asBitmap()
                    .load(Uri.parse(getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).getString("SUITS_PATH", "")))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.suits.setImageBitmap(resource)
                        }
                    })
            } catch (e: Throwable) {
            }
        }

        binding.nextBtn.setOnClickListener(SuitEditCoupleClickListener(this,2))

        // Bound to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this,backPressedCallback)
    }

    /**
     * Property initializers run at construction, so this object already exists when onCreate
     * registers it even though it is declared below.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.navHostFragment.isVisible) {

                // Camera and gallery count as entry destinations, so back hides the host there
                // instead of popping; any other destination pops one level.
                if (mNavController.currentDestination?.id == R.id.cameraFragment || mNavController.currentDestination?.id == R.id.galleryCoupleFragment) {
                    binding.navHostFragment.hide()
                } else
                    mNavController.popBackStack()
            } else {
                // With the host hidden, back never finishes the activity directly; it opens the
                // discard prompt instead.
                discardDialog()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        binding.adView.removeAllViews()
        // The global callback refers to this screen, so it goes with it.
        AppConfig.bgRemovedCallback = null
        // Requests finalization and collection, which the runtime may treat as hints; exceptions
        // and OutOfMemoryError from them are swallowed.
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 123 is handled, and the permission state is read again rather than
        // taken from grantResults.
        when (requestCode) {
            123 -> {
                if (ContextCompat.checkSelfPermission(
                        this, NetworkUtils.permissions[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    navigateTo(R.id.cameraFragment)
                } else {
                    Toast.makeText(this, "permission not granted", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Navigates first and then reveals the host, so the new destination is already in place when
     * the host appears.
     */
    fun navigateTo(destinationId: Int) {
        mNavController.navigate(destinationId)
        binding.navHostFragment.show()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back while offline opens NoInternetActivity again;
        // this activity stays in the back stack.
        if (!isConnected(this)) {
            val intent = Intent(this, NoInternetActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds a new photo sheet with its ad on the main thread, then runs the one-argument
     * suitDialog defined outside this class on the IO dispatcher; inside launch the call with an
     * argument cannot match this no-argument member.
     */
    @SuppressLint("InflateParams")
    fun suitDialog() {
        try {
            photoSheetDialog = BottomSheetDialog(this)
            photoSheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(this))
            photoSheetDialog?.setContentView(photoSheetBinding.root)
            Banner.showReactBanner(this, photoSheetBinding.bottomSheetAdFrame, this, photoSheetBinding.loadingAdNative.loadingRoot) { }
        }catch (e :Throwable){
        }
        CoroutineScope(Dispatchers.IO).launch {
            suitDialog(this@SuitEditCoupleActivity)
        }
    }

    /**
     * Each call creates a new dialog and binding, replacing the previous ones instead of reusing
     * them.
     */
    fun discardDialog() {
        try {
            discardSheetDialog = BottomSheetDialog(this)

            bottomSheetDiscardDialogBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(this))
            discardSheetDialog?.setContentView(bottomSheetDiscardDialogBinding.root)
            Banner.showReactBanner(this, bottomSheetDiscardDialogBinding.bottomSheetAdFrame, this, bottomSheetDiscardDialogBinding.loadingAdBanner.loadingRoot) { }
        } catch (e: Throwable) {
        }
        // Setup failures above are swallowed, yet show still runs on whatever dialog was last
        // assigned.
        discardSheetDialog?.show()
        // Listeners are attached after show, on the binding created by this call.
        bottomSheetDiscardDialogBinding.cancelButton.setOnClickListener(SuitEditCoupleSheetClickListener(this, 2))
        bottomSheetDiscardDialogBinding.discardText.setOnClickListener(SuitEditCoupleNavClickListener(this, 3))
    }
}
