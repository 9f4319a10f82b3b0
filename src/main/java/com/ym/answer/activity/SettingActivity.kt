/*
 * Settings screen that shows the app version and the user's avatar, uid and name, and links to the
 * about page, the user agreement and logout. Logout clears the stored uid, token and user info,
 * then opens the WeChat login screen and closes this one. The profile fields are filled only when
 * HomeCons.homeInfo is present.
 */
package com.ym.answer.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ym.answer.HomeCons
import com.ym.answer.R
import com.ym.answer.widget.FontTextView
import com.ym.library.NoDoubleClickListener
import com.ym.library.net.BaseActivity
import com.ym.library.utils.JumpUtils
import com.ym.modulecommon.AppliContext
import com.ym.modulecommon.utils.SettingPreference
import kotlinx.android.synthetic.main.activity_new_setting.*

class SettingActivity : BaseActivity() {

    override fun layoutID(): Int = R.layout.activity_new_setting

    override fun className(): String = SettingActivity::class.java.simpleName
    override fun activity(): Activity {
        return this
    }


    override fun init() {
        // getPackageInfo throws NameNotFoundException for an unknown package. The exception is
        // printed and the version text keeps its layout default.
        try {
            findViewById<FontTextView>(R.id.id_tv_version)?.text =
                "版本号：" + packageManager?.getPackageInfo(packageName, 0)?.versionName
        }catch (e:PackageManager.NameNotFoundException){
            e.printStackTrace()
        }


        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.id_tv_about).setOnClickListener(object:NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                JumpUtils.jumpAboutActivity()
            }
        })
        // The stored credentials are cleared before the login screen opens, so that screen starts
        // with no uid, token or saved user info. finish() removes this screen from the back stack.
        findViewById<FontTextView>(R.id.id_tv_edit)?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                SettingPreference.setUid("")
                SettingPreference.setToken("")
                SettingPreference.saveUserInfo(null)
                JumpUtils.jumpWxLoginActivity()
                finish()
            }
        })
        findViewById<FontTextView>(R.id.id_tv_user)?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The user agreement opens through JumpUtils.h5Jump with its title, the
                // HomeCons.USER address and a true flag.
                JumpUtils.h5Jump(
                    "用户协议",
                    HomeCons.USER,
                    true
                )
            }
        })
        // Without homeInfo the avatar, uid and name keep whatever the layout defines.
        if(HomeCons.homeInfo!=null){
            Glide.with(AppliContext.get()).load(HomeCons.homeInfo?.wxHeadImg)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(iv_avatar)
            // The string template turns the uid into text, so a null uid would show as "null".
            findViewById<FontTextView>(R.id.tv_uid).text = "${HomeCons.homeInfo?.uid}"
            findViewById<FontTextView>(R.id.tv_name).text = HomeCons.homeInfo?.wxName
        }
    }
}
