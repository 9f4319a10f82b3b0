package com.ym.answer.module

/** Upgrade (闯关赛) withdraw options, read by CrushPresenter.getUpgradeList. */
class MallEntity {
    var list: List<NomalCrushEntity>? = null
}
