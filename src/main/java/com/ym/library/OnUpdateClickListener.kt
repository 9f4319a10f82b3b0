/*
 * Callbacks that the red-pack dialogs invoke when their buttons are tapped.
 */
package com.ym.library

interface OnUpdateClickListener {
    fun clikUpdateToReceiverRedPack()

    fun clickUpdateRedPack(money: Double)
}
