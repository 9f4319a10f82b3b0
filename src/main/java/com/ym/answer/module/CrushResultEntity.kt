/*
 * Model holding a single nullable reason text, null until set.
 */
package com.ym.answer.module

class CrushResultEntity {
    var reason: String? = null
}
