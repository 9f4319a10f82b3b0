/*
 * Holds mutable app-wide values: three page URLs and a nullable home info object.
 */
package com.ym.answer

import com.ym.answer.module.HomeInfoEntity

object HomeCons {

    var PRIVACY: String  = "https://pages.example/custom/privacy.html"
    var USER: String = "https://pages.example/custom/user.html"
    var ABOUT: String = "https://pages.example/custom/aboutMe.html"
    var homeInfo: HomeInfoEntity? = null
}
