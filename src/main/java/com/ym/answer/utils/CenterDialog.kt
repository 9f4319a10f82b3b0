/*
 * Builds the app's centred pop-ups for rewards, answer results, rules, puzzles, sharing and the
 * turntable. Every show method except showBottomDialog goes through centered, which makes a themed
 * Dialog, sets its layout, runs a setup block that fills texts and attaches the listener classes,
 * shows it unless the activity is finishing, and returns it. showBottomDialog instead fills a
 * dialog the caller supplies, stretches it to full width at the given gravity and returns the
 * inflated view. The shared state is id_rl_share_image, replaced by each invite dialog, and
 * shareListener, which toasts the outcome of a share.
 */
package com.ym.answer.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.ym.answer.R
import com.ym.answer.listener.H5Listener
import com.ym.answer.module.AnswerEntity
import com.ym.library.OnUpdateClickListener
import com.ym.modulecommon.base.NoDoubleClickListener

/**
 * The app's centred dialogs. Each show method returns the dialog it opened; its buttons are the
 * listener classes of this package.
 */
object CenterDialog {
    /** Share card of the invite dialog now open (its parent is a RelativeLayout). */
    var id_rl_share_image: View? = null

    /**
     * A single instance serves every share; only success and error give feedback, while start and
     * cancel stay silent.
     */
    val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        override fun onResult(platform: SHARE_MEDIA?) = ToastUtils.showTextToast("分享成功")
        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) = ToastUtils.showTextToast("分享失败")
        override fun onCancel(platform: SHARE_MEDIA?) {}
    }

    /** Draws view into a new bitmap; null while it has no size. */
    fun loadBitmapFromView(view: View): Bitmap? {
        // Before layout a view measures 0 by 0, and Bitmap.createBitmap rejects zero sizes, so
        // this returns null instead of throwing.
        if (view.width <= 0 || view.height <= 0) return null
        // ARGB_8888 uses four bytes per pixel, so a 720 by 1280 card needs about 3.7 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Puts layoutRes in dialog as wide as the screen at gravity, shows it and returns the view. */
    fun showBottomDialog(layoutRes: Int, context: Context, dialog: Dialog, animStyle: Int, gravity: Int): View {
        // Inflating with a null root drops the root's XML layout params, which is why width and
        // height are set on the window below.
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        dialog.setContentView(view)
        dialog.window?.apply {
            setGravity(gravity)
            // Full screen width with height following the content; gravity then decides whether
            // the dialog sits at the bottom, top or centre.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Passing 0 keeps the theme's default window animation.
            if (animStyle != 0) setWindowAnimations(animStyle)
        }
        // Unlike centered, this shows the dialog without checking whether the activity is
        // finishing.
        dialog.show()
        return view
    }

    /**
     * A null activity makes the whole call return null without building a dialog, so callers get a
     * nullable Dialog.
     */
    fun showEvenRightDialog(activity: Activity?, result: AnswerEntity, listener: NoDoubleClickListener) =
        activity?.let {
            centered(it, R.layout.dialog_center_even_right) {
                // A null money shows as "+0元"; money "1.5" shows as "+1.5元".
                text(R.id.dlg_value, "+${result.money ?: "0"}元")
                // Both buttons reach the same listener and pass their own view, so the listener
                // can tell close from OK only by the view's id.
                click(R.id.iv_close, CenterDialogEvenRightCloseClick(this, listener))
                click(R.id.dlg_ok, CenterDialogEvenRightOkClick(listener, this))
            }
        }

    fun showEvenErrorDialog(activity: Activity?, listener: NoDoubleClickListener) =
        activity?.let {
            centered(it, R.layout.dialog_center_even_error) {
                click(R.id.iv_close, CenterDialogEvenErrorCloseClick(this, listener))
                click(R.id.dlg_ok, CenterDialogEvenErrorOkClick(listener, this))
            }
        }

    /**
     * Both buttons share one listener type, and the dismiss listener is passed without being
     * constructed, so one instance serves every rule dialog.
     */
    fun showRewardRule(activity: Activity) = centered(activity, R.layout.dialog_center_reward_rule) {
        click(R.id.iv_close, RewardRuleDismissClickListener(this))
        click(R.id.dlg_ok, RewardRuleDismissClickListener(this))
        setOnDismissListener(RewardRuleDismissListener)
    }

    /** Sign-in red-pack rules (TaskActivity). */
    fun showRule(activity: Activity) = centered(activity, R.layout.dialog_center_rule) {
        click(R.id.iv_close, RedRuleDismissClickListener(this))
        click(R.id.dlg_ok, RedRuleDismissClickListener(this))
    }

    fun showActivityDesc(activity: Activity) = centered(activity, R.layout.dialog_center_activity_desc) {
        click(R.id.iv_close, CenterDialogActivityDescClick(this))
        click(R.id.dlg_ok, CenterDialogActivityDescClick(this))
    }

    /**
     * Reward dialog: the main button's listener depends on type (0 OK, 1 icon, 2 pig, 3 single
     * tap, else plain); the close button shows after 3 s; dismissMode steers close and the link.
     */
    fun showHomeDialogStyle1(
        activity: Activity, type: Int, listener: View.OnClickListener, coins: String?, dismissMode: String, desc: String
    ) = centered(activity, R.layout.dialog_center_home_style1) {
        // A null coins value shows as "+0金币", so a missing reward still renders.
        text(R.id.dlg_value, "+${coins ?: "0"}金币")
        findViewById<TextView>(R.id.dlg_text).apply {
            text = desc
            // An empty desc hides the text view entirely (GONE), so it takes no space rather than
            // leaving a blank line.
            visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
        }
        val icon = findViewById<ImageView>(R.id.dlg_icon)
        // Any type outside 0..3, such as 5 or -1, falls to the else branch.
        click(R.id.dlg_ok, when (type) {
            0 -> CenterDialogHomeOkClick(listener, icon, this)
            1 -> CenterDialogHomeIconClick(listener, icon, this)
            2 -> CenterDialogHomePigClick(findViewById(R.id.dlg_img), listener, this)
            3 -> HomeDialogStyle1ClickListener(listener, this)
            else -> HomeDialogStyle1ClickAndDismissListener(listener, this)
        })
        click(R.id.dlg_second, HomeDialogStyle1DismissClickListener(this))
        click(R.id.dlg_link, CenterDialogHomeLinkClick(dismissMode, listener, this))
        // With dismissMode "H5_Dismiss" the close button also finishes the activity, and with
        // "H5_Not_Dimiss" it forwards to listener; any other mode only dismisses.
        click(R.id.iv_close, CenterDialogHomeCloseClick(this, dismissMode, activity, listener))
        DialogCloseUtils.setTimes(findViewById(R.id.dlg_time), findViewById(R.id.iv_close))
        setOnDismissListener(CenterDialogHomeDismiss)
        // Posting defers the ad loader to a later main-thread message, so it runs after centered
        // has called show().
        Handler(Looper.getMainLooper()).post(HomeDialogStyle1AdLoader(activity))
    }

    fun showHomeDialogStyle2(activity: Activity, coins: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_home_style2) {
            // coins is non-null here, so there is no "0" fallback as in the style 1 dialog.
            text(R.id.dlg_value, "+${coins}金币")
            click(R.id.dlg_ok, HomeDialogStyle2ClickAndDismissListener(listener, this))
            click(R.id.dlg_second, HomeDialogStyle2SecondClickAndDismissListener(listener, this))
            click(R.id.iv_close, HomeDialogStyle2DismissClickListener(this))
            setOnDismissListener(HomeDialogStyle2DismissListener)
        }

    fun showDialoggetPuzzle(activity: Activity, diffCardsNum: Int, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_get_puzzle) {
            // For example, diffCardsNum 2 shows "还差2张卡片".
            text(R.id.dlg_value, "还差${diffCardsNum}张卡片")
            click(R.id.dlg_ok, CenterDialogPuzzleOkClick(this, listener))
            click(R.id.dlg_second, CenterDialogPuzzleSecondClick(this))
            click(R.id.iv_close, CenterDialogPuzzleCloseClick(this))
        }

    /** money already carries its unit, e.g. "0.3元". */
    fun showChangeDialog(activity: Activity, money: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_change) {
            // Shown as passed, with no unit added.
            text(R.id.dlg_value, money)
            click(R.id.dlg_ok, CenterDialogChangeOkClick(this, listener))
            click(R.id.dlg_second, CenterDialogChangeSecondClick(this, listener))
            setOnDismissListener(CenterDialogChangeDismiss)
        }

    fun showPigGiftDialog(activity: Activity, coins: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_pig_gift) {
            text(R.id.dlg_value, "+${coins}猪猪币")
            click(R.id.dlg_ok, PigGiftClickListener(this, listener))
            click(R.id.dlg_second, PigGiftSecondClickListener(this, listener))
            setOnDismissListener(PigGiftDismissListener)
        }

    fun showCoinsDialog(activity: Activity, coins: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_coins) {
            text(R.id.dlg_value, "+${coins}金币")
            click(R.id.dlg_ok, CenterDialogCoinsOkClick(this, listener))
            click(R.id.dlg_second, CenterDialogCoinsSecondClick(this, listener))
            setOnDismissListener(CenterDialogCoinsDismiss)
        }

    fun showDreamDialog(activity: Activity, money: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_dream) {
            // The unit is appended here, so money "0.3" shows as "0.3元".
            text(R.id.dlg_value, "${money}元")
            click(R.id.dlg_ok, CenterDialogDreamOkClick(this, listener))
            click(R.id.iv_close, CenterDialogDreamCloseClick(this))
            setOnDismissListener(CenterDialogDreamDismiss)
        }

    fun showLevelDialog(activity: Activity, level: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_level) {
            // For example, level "5" shows as "Lv.5".
            text(R.id.dlg_value, "Lv.$level")
            click(R.id.dlg_ok, LevelDialogClickListener(this, listener))
            click(R.id.iv_close, LevelDialogDismissClickListener(this))
            setOnDismissListener(LevelDialogDismissListener)
        }

    fun showPigCardDialog(activity: Activity, count: String, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_pig_card) {
            // For example, count "3" shows as "×3".
            text(R.id.dlg_value, "×$count")
            click(R.id.dlg_ok, PigCardClickListener(this, listener))
            click(R.id.iv_close, PigCardDismissClickListener(this))
            setOnDismissListener(PigCardDismissListener)
        }

    fun showRedCoinDialog(activity: Activity, coins: String) = centered(activity, R.layout.dialog_center_red_coin) {
        text(R.id.dlg_value, "+${coins}红包币")
        click(R.id.dlg_ok, RedCoinNoDoubleDismissListener(this))
        click(R.id.dlg_second, RedCoinSecondDismissClickListener(this))
        click(R.id.iv_close, RedCoinDismissClickListener(this))
        setOnDismissListener(RedCoinDismissListener)
    }

    /**
     * The nullable listener is handed on as is to both buttons.
     */
    fun showUpdateRedPackDialog(activity: Activity, money: String, listener: OnUpdateClickListener?) =
        centered(activity, R.layout.dialog_center_update_red_pack) {
            text(R.id.dlg_value, "${money}元")
            click(R.id.dlg_ok, UpdateRedPackClickListener(this, listener))
            click(R.id.dlg_second, UpdateRedPackSecondClickListener(this, listener))
        }

    fun showReceiveRedPackDialog(activity: Activity, money: String, listener: OnUpdateClickListener?) =
        centered(activity, R.layout.dialog_center_receive_red_pack) {
            text(R.id.dlg_value, "${money}元")
            click(R.id.dlg_ok, ReceiveRedPackClickListener(this, listener))
        }

    fun showRedPackRewardDialog(activity: Activity, money: String) =
        centered(activity, R.layout.dialog_center_red_pack_reward) {
            text(R.id.dlg_value, "${money}元")
            click(R.id.dlg_ok, RedPackRewardDismissClickListener(this))
            click(R.id.iv_close, RedPackRewardDismissClickListener(this))
        }

    /** Clock-in reward with a "离本场结束还有hh:mm:ss" label counting down millisLeft. */
    fun showClockRewardDialog(activity: Activity, coins: String, millisLeft: Long) =
        centered(activity, R.layout.dialog_center_clock_reward) {
            text(R.id.dlg_value, "+${coins}金币")
            click(R.id.dlg_ok, CenterDialogClockRewardClick(this))
            click(R.id.iv_close, CenterDialogClockRewardClick(this))
            // The timer ticks once every 1000 ms starting from millisLeft.
            val timer = CenterDialogCountDownTimer(0, findViewById(R.id.dlg_time), millisLeft, millisLeft, 1000)
            // The timer starts during setup, before the dialog is shown.
            timer.start()
            // Cancelling on dismiss stops the ticks from writing into the closed dialog's label.
            setOnDismissListener { timer.cancel() }
        }

    fun showCrushChangeDialog(activity: Activity, money: String) = centered(activity, R.layout.dialog_center_crush_change) {
        text(R.id.dlg_value, "${money}元")
        click(R.id.dlg_ok, CenterDialogCrushChangeClick(this))
        click(R.id.iv_close, CenterDialogCrushChangeClick(this))
    }

    /** Reward dialog over a web page; h5Page 1 closes that page too (see CenterDialogH5OkClick). */
    fun showH5Dialog(activity: Activity, coins: String, type: Int, h5Page: Int, listener: H5Listener) =
        centered(activity, R.layout.dialog_center_h5) {
            text(R.id.dlg_value, "+${coins}金币")
            // The OK and second buttons behave the same; only these two call listener, while the
            // close button can finish the activity but reports nothing.
            click(R.id.dlg_ok, CenterDialogH5OkClick(this, type, h5Page, activity, listener))
            click(R.id.dlg_second, CenterDialogH5SecondClick(this, type, h5Page, activity, listener))
            click(R.id.iv_close, CenterDialogH5CloseClick(this, type, h5Page, activity))
            setOnDismissListener(CenterDialogH5Dismiss)
            // Posted like the style 1 loader, so it runs after the dialog has been shown.
            Handler(Looper.getMainLooper()).post(CenterDialogH5LoadAdRunnable(activity))
        }

    /** Invite card with the code; its buttons share the card to WeChat friends or Moments. */
    fun showInviteShareDialog(activity: Activity, code: String) = centered(activity, R.layout.dialog_center_invite_share) {
        text(R.id.dlg_value, code)
        // Each invite dialog replaces the stored card, and the field still refers to the last one
        // after its dialog is dismissed.
        id_rl_share_image = findViewById(R.id.id_rl_share_image)
        click(R.id.dlg_ok, InviteShareImageClickListener(activity))
        click(R.id.dlg_second, InviteShareCircleClickListener(activity))
        click(R.id.iv_close, InviteShareDismissClickListener(this))
        // Queues message 0 to CenterDialogHandlerCallback on the main looper, so it is handled
        // after this setup and the show() that follows.
        Handler(Looper.getMainLooper(), CenterDialogHandlerCallback).sendEmptyMessage(0)
    }

    /** Wheel for turntable task id; its result dialog forwards clicks to listener. */
    fun showTurntableDialog(activity: Activity, id: Int, listener: View.OnClickListener) =
        centered(activity, R.layout.dialog_center_turntable) {
            // The wheel image view and the task id go to the listener, which builds the result
            // dialog that forwards to listener.
            click(R.id.dlg_ok, TurntableClickListener(id, this, activity, listener, findViewById(R.id.dlg_img)))
            click(R.id.iv_close, TurntableDismissClickListener(this))
            setOnDismissListener(TurntableDismissListener)
        }

    /**
     * setUp is an extension lambda, so inside each show method's block `this` is the new dialog
     * and click, text and findViewById act on it.
     */
    private inline fun centered(activity: Activity, layout: Int, setUp: Dialog.() -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.UpdateVersionCompatDialogTheme)
        // The content must be set before setUp runs, because setUp looks up views by id in this
        // layout.
        dialog.setContentView(layout)
        dialog.setUp()
        // When the activity is finishing the dialog is returned fully set up but never shown.
        if (!activity.isFinishing) dialog.show()
        return dialog
    }

    /**
     * Every id passed here must exist in the dialog's layout, because a missing view makes
     * setOnClickListener fail on null.
     */
    private fun Dialog.click(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    /**
     * The same rule applies here: the id must name a TextView in the current layout.
     */
    private fun Dialog.text(id: Int, text: CharSequence) {
        findViewById<TextView>(id).text = text
    }
}
