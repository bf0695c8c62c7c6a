package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import adjust.FolderAdapter
import com.applovin.impl.sdk.n_2

class l_2(@JvmField val b: Any?, @JvmField val c: Any, @JvmField val d: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (a) {
            0 -> d_2.v(b as d_2, c as Activity, d as n_2, v)
            else -> {
                // A null file name does nothing. Otherwise the asset URL and whether the premium
                // icon is showing are passed to the listener.
                val s = b as String?
                val b2 = c as FolderAdapter
                val a = d as FolderAdapter.FolderViewHolder
                s?.let {
                    b2.listener.onClick(
                        "file:///android_asset/${b2.folderName}/$it",
                        a.binding.premiumIcon.visibility == View.VISIBLE
                    )
                }
            }
        }
    }
}
