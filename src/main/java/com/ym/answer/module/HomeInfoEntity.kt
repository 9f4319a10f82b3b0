/*
 * Model holding cash, maxProgress (0 by default), uid, wxName and wxHeadImg.
 */
package com.ym.answer.module

class HomeInfoEntity {
    var cash: String? = null
    var maxProgress: Int = 0
    var uid: String? = null
    var wxName: String? = null
    var wxHeadImg: String? = null
}
