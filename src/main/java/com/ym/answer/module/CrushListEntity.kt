package com.ym.answer.module

/** Daily withdraw options. */
class CrushListEntity {
    var list: List<NomalCrushEntity>? = null
}
