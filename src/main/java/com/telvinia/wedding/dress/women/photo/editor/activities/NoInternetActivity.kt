package com.telvinia.wedding.dress.women.photo.editor.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.telvinia.wedding.dress.women.databinding.ActivityNoInternetBinding

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding>(ActivityNoInternetBinding::inflate) {

    val backPressHandler = BackPressHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.okay.setOnClickListener {
            startNewActivity(SplashActivity::class.java)
        }

        binding.crossBtn.setOnClickListener {

        }
        // Bound to this activity's lifecycle, so the dispatcher drops the callback on destroy.
        onBackPressedDispatcher.addCallback(this, backPressHandler)

    }

    /**
     * Enabled from construction and empty, so every back press is consumed and the screen stays
     * open.
     */
    class BackPressHandler : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back navigation is blocked on this screen
        }
    }

    companion object {
        /** The request code the offline screen's listeners read; nothing is requested with it. */
        const val initialCode = 0
    }
}
