package com.telvinia.wedding.dress.women.photo.editor.activities

import android.net.Uri
import com.bumptech.glide.b
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import y.f_2

fun loadBackgroundImage(
    imageUrl: String,
    activity: SuitEditCoupleActivity,
    activity1: SuitEditCoupleActivity
) {
    try {
        // The text after the last slash becomes the file name. For "a/b.png" the index is 2,
        // giving "b.png". With no slash, -1 + 1 = 0, so the whole string is kept.
        val index = imageUrl.lastIndexOf("/") + 1
        AssetLoader.fileName = imageUrl.substring(index)
        val builder = b.e(activity).i()
            .B(Uri.parse(imageUrl))
            .f(f_2.a)
        // The two activities are passed in swapped order to the target's constructor.
        builder.A(BackgroundImageTarget(activity1, activity), builder)
    } catch (e: Throwable) {
        // failures are ignored
    }
}
