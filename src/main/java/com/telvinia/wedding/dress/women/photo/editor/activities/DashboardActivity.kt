/*
 * Runs the app's dashboard. onCreate shows a banner, binds the dashboard buttons and drawer
 * entries to listener objects chosen by integer code, and starts a billing check. openFeature is
 * the shared way to start a feature, and it closes the drawer first when called with 2. The lambda
 * fields wrap listener calls so a feature can start without a tap. The BillingClient opened in
 * checkSubscription queries subscription purchases on setup and is ended in onDestroy.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.BottomSheetBinding
import app.binding.DrawerMainBinding
import base.BaseActivity
import callbacks.PermissionRequestCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import listeners.ExitConfirmClickListener
import listeners.PermissionResultCallback
import listeners.PurchaseResponseListener

/**
 * The app's main screen: camera, photo editing (camera or gallery), couple suits, my creations and
 * premium, with the same entries in the drawer; back asks before leaving the app.
 */
class DashboardActivity : BaseActivity<DrawerMainBinding>(DrawerMainBinding::inflate) {
    var showAds = true
    var cameraDialog: Dialog? = null
    var loadingDialog: Dialog? = null
    var permissionsRequested = false
    var galleryActionSheet: BottomSheetDialog? = null
    lateinit var galleryActionBottomSheetBinding: BottomSheetBinding

    /** The storage permission; granted, the gallery permission is asked next. */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))
    /**
     * Uses the same RequestPermission contract as the launcher above, but reports through
     * PermissionRequestCallback instead.
     */
    val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionRequestCallback(this, 0))

    /** The features the buttons open. */
    val cameraWithGallery: () -> Unit = { DashboardSheetClickListener(this, 3).onClick(binding.root) }
    /**
     * The same lambda object as cameraWithGallery under a second name.
     */
    val featureSource: () -> Unit = cameraWithGallery
    /**
     * Runs the camera button's listener directly, passing a null view in place of a tap.
     */
    val launchCamera: () -> Unit = { DashboardFeatureClickListener(this, 0).onClick(null) }

    /**
     * Null before onCreate's check and again after onDestroy. Callbacks reach it through ?. so a
     * late one does nothing.
     */
    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)
        binding.menuButton.setOnClickListener(DashboardClickListener(this, 0))
        binding.cameraButton.setOnClickListener(DashboardFeatureClickListener(this, 0))
        binding.galleryButton.setOnClickListener(DashboardFeatureClickListener(this, 1))
        binding.coupleButton.setOnClickListener(DashboardFeatureClickListener(this, 2))
        binding.titleText.setOnClickListener(DashboardFeatureClickListener(this, 3))
        // Uses the same listener code as the drawer's drawerMyCreations entry below, so both run
        // the same action.
        binding.myCreationsButton.setOnClickListener(DashboardClickListener(this, 2))
        // requireViewById throws at once if the navigation view lacks this ID, instead of failing
        // later on a null.
        binding.navigationView.requireViewById<View>(R.id.drawerEditPhoto).setOnClickListener(DashboardClickListener(this, 1))
        binding.navigationView.requireViewById<View>(R.id.drawerMyCreations).setOnClickListener(DashboardClickListener(this, 2))
        binding.navigationView.requireViewById<View>(R.id.premiumBtn).setOnClickListener(DashboardClickListener(this, 3))
        // Registered enabled and tied to this lifecycle, so every back press shows the exit sheet
        // instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitSheet()
            }
        })
        checkSubscription()
    }

    /**
     * Opens a feature: [from] 2 is the drawer, which closes first; 1 is the screen itself.
     */
    fun openFeature(from: Int, feature: () -> Unit) {
        // Only a from value of 2 touches the drawer. Any other value runs the feature directly.
        if (from == 2) binding.drawerLayout.closeDrawer(Gravity.START)
        feature()
    }

    private fun showExitSheet() {
        // A new sheet and view are made for each back press, and nothing keeps the previous one.
        val sheet = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dashboard_exit_sheet, null, false)
        sheet.setContentView(view)
        view.requireViewById<View>(R.id.exitBtn).setOnClickListener(ExitConfirmClickListener(sheet, this))
        sheet.show()
    }

    /** Asks billing for the subscription, so a subscriber's premium entries are hidden. */
    private fun checkSubscription() {
        // Purchase updates go to an empty listener here. The library refuses build() without
        // enablePendingPurchases.
        val client = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            // Runs whatever the setup result is. The result is handed to PurchaseResponseListener
            // along with the query rather than checked here.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                // The ?. skips the query if onDestroy has already cleared the client.
                billingClient?.queryPurchasesAsync(params, PurchaseResponseListener(billingResult, this@DashboardActivity, 0))
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the connection and clears the field, so a setup callback arriving later sees null
        // and queries nothing.
        billingClient?.endConnection()
        billingClient = null
    }
}
