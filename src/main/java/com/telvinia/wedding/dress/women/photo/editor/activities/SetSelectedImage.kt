package com.telvinia.wedding.dress.women.photo.editor.activities

import android.net.Uri
import com.bumptech.glide.b
import y.f_2

fun setSelectedImage(activity: SuitEditCoupleActivity, imageUrl: String) {
    // Any Throwable while building or starting the request is swallowed, and no toast is shown
    // then.
    try {
        val builder = b.e(activity).i()
            .B(Uri.parse(imageUrl))
            .f(f_2.a)
        builder.A(SelectedImageTarget(activity), builder)
    } catch (e: Throwable) {
        // failures are ignored
    }
}
