/*
 * Supplies an OnShowAdCompleteListener that does nothing, for callers with no follow-up after an
 * app open ad.
 */
package com.telvinia.wedding.dress.women.photo.editor

class EmptyOnShowAdCompleteListener : MyApplication.OnShowAdCompleteListener {
    override fun onShowAdComplete() {

    }
}
