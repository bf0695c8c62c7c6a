/*
 * Routes a view click to one action chosen by the integer a, casting the stored target b to the
 * type that action expects. If b does not match its mode, the click throws ClassCastException. Any
 * value of a not listed, 2 included, goes to NativeAd.f.
 */
package com.applovin.impl.a.a

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.camera.core.CameraSelector
import com.inmobi.media.p6_2
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CameraFragment
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CropCoupleFragment
import com.vungle.ads.NativeAd
import textfield.ListExpander
import textfield.PasswordField

class b_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (a) {
            0 -> a_2.e(b as a_2, v)

            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                b as com.applovin.impl.mediation.debugger.ui.testmode.a_2, v)

            3 -> (b as ListExpander).toggle()

            4 -> {
                val passwordField = b as PasswordField
                // Keep cursor position after password field's show/hide button is clicked
                passwordField.textView?.let { textView ->
                    val endPos = textView.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so clearing it
                    // reveals the text; any other method, null included, is replaced by the shared
                    // masking instance.
                    if (textView.transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (endPos >= 0) {
                        textView.setSelection(endPos)
                    }

                    // Runs only when textView is non-null, because the whole toggle sits inside
                    // let.
                    passwordField.refresh()
                }
            }

            5 -> p6_2.a(b as p6_2, v)

            6 -> {
                val fragment = b as CameraFragment
                // Only the default back selector counts as back; any other value, including the
                // front one or a custom selector, switches to the back camera.
                val selector = if (fragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                fragment.cameraSelector = selector
                // Called after the field is assigned, so any read of cameraSelector inside
                // startCamera sees the new value.
                fragment.startCamera()
            }

            7 -> (b as CropCoupleFragment).cropImage()

            else -> NativeAd.f(b as NativeAd, v)
        }
    }
}
