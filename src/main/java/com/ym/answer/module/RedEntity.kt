/*
 * Model wrapping a nullable list of NomalCrushEntity withdraw options.
 */
package com.ym.answer.module

class RedEntity {
    var list: List<NomalCrushEntity>? = null
}
