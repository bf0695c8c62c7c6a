/*
 * Click listener holding three untyped targets whose meaning depends on a. Mode 0 forwards them
 * with the view to d_2.v. Every other mode treats them as a file name, a FolderAdapter and its
 * view holder.
 */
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
                val fileName = b as String?
                val adapter = c as FolderAdapter
                val holder = d as FolderAdapter.FolderViewHolder
                fileName?.let {
                    adapter.listener.onClick(
                        "file:///android_asset/${adapter.folderName}/$it",
                        holder.binding.premiumIcon.visibility == View.VISIBLE
                    )
                }
            }
        }
    }
}
