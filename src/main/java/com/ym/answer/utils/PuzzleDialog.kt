/*
 * Runs a card-puzzle dialog from a single shared object. showPuzzleDialog builds the dialog and
 * two grids and asks PuzzlePresenter for data, and the presenter answers through the
 * PuzzleContract.View callbacks below. PutPuzzDataResult refills both grids and, when isWin is 1,
 * plays a win animation and opens a reward dialog. cardsFlyUp moves one card from the bottom grid
 * to the top one before it refills the grids. Tapping a bottom card places it at once, or first
 * plays a rewarded video when its number is 0. The views, presenter and context are fields of the
 * object that each showPuzzleDialog call overwrites, so only one dialog is tracked at a time.
 */
package com.ym.answer.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Path
import android.graphics.PathMeasure
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ym.admodule.config.AdManager
import com.ym.admodule.listener.ZXADVideoListener
import com.ym.answer.R
import com.ym.answer.adapter.PuzzleBottomAdapter
import com.ym.answer.adapter.PuzzleTopAdapter
import com.ym.answer.contract.PuzzleContract
import com.ym.answer.listener.OnRecycleItemClickListener
import com.ym.answer.module.PuzzleEntity
import com.ym.answer.presenter.PuzzlePresenter
import com.ym.answer.presenter.ReportPresenter
import com.ym.library.ADConfig
import com.ym.library.rxbus.RxBusUtil
import com.ym.library.utils.EventUtils
import com.ym.library.utils.VideoTimeUtils

/**
 * As an object, it is the one View passed to PuzzlePresenter and the one click listener passed to
 * PuzzleBottomAdapter, for as long as the process runs.
 */
object PuzzleDialog : PuzzleContract.View, OnRecycleItemClickListener<PuzzleEntity.PuzzleData> {

    private var mPresenter: PuzzlePresenter? = null
    private var mDialog: Dialog? = null
    var rl: RelativeLayout? = null //父布局
    var rlbottom: RecyclerView? = null //下面的recycle
    var rltop: RecyclerView? = null //上面的recycle
    var rlredbg: RelativeLayout? = null //上面的红色背景
    var lottieView: LottieAnimationView? = null //动画

    private var topAdapter: PuzzleTopAdapter? = null //顶部的
    private var bottomAdapter: PuzzleBottomAdapter? = null //底部的

    private var clickListener: View.OnClickListener? = null
    /**
     * A new PathMeasure is assigned for each flight in cardsFlyUp, and that flight's update
     * listener reads it.
     */
    var mPathMeasure: PathMeasure? = null //贝塞尔曲线的动画路径测量类
    /**
     * getPosTan fills this on every animation frame: index 0 is x and index 1 is y, both inside
     * rl.
     */
    val mCurrentPosition = FloatArray(2) //记录当前贝塞尔曲线动画路径上的坐标
    /**
     * Later callbacks cast this to Activity, so callers must pass an Activity; any other Context
     * type throws ClassCastException there.
     */
    private var context: Context? = null

    fun showPuzzleDialog(context: Context?, clickListener: View.OnClickListener) {
        if (null == context) {
            return
        }
        this.clickListener = clickListener
        this.context = context
        // Each show makes a new presenter, and the result of getPuzzleData comes back through
        // PutPuzzDataResult.
        mPresenter = PuzzlePresenter(this)
        mPresenter?.getPuzzleData()
        //注册
        RxBusUtil.getDefault().register(this)
        mDialog = Dialog(context, R.style.UpdateVersionCompatDialogTheme75)
        val view =
            CenterDialog.showBottomDialog(R.layout.dialog_layout_puzzle, context, mDialog!!, 0, Gravity.CENTER)
        rl = mDialog?.findViewById(R.id.id_rl_parent)
        rlredbg = mDialog?.findViewById(R.id.id_rl_red_bg)
        lottieView = view.findViewById(R.id.lottie_view)
        rltop = mDialog?.findViewById<RecyclerView>(R.id.id_rl_top)
        rlbottom = mDialog?.findViewById<RecyclerView>(R.id.id_rl_bottom)
        // The top grid has three columns and the bottom grid five; cardsFlyUp looks up the same
        // adapter position, index - 1, in both.
        rltop?.layoutManager = GridLayoutManager(context, 3)
        rlbottom?.layoutManager = GridLayoutManager(context, 5)
        topAdapter = PuzzleTopAdapter()
        bottomAdapter = PuzzleBottomAdapter(this)
        rltop?.adapter = topAdapter
        rlbottom?.adapter = bottomAdapter
        view.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // cancel() fires the cancel listener, which unregisters from RxBus, and then
                // dismisses, which calls the caller's listener.
                mDialog?.cancel()
            }
        })
        view.findViewById<ImageView>(R.id.id_img_one_click_puzzle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter?.automatic()
            }
        })
        view.findViewById<ImageView>(R.id.id_img_desc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CenterDialog.showActivityDesc(context as Activity)
            }
        })
        mDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                RxBusUtil.getDefault().unregister(PuzzleDialog)
            }
        })
        // Touching outside and pressing back both leave the dialog open, so the close icon is the
        // way out this dialog offers.
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.setCancelable(false)
        mDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                // Each dismiss hands the caller's listener the inflated dialog view, not the close
                // icon.
                clickListener.onClick(view)
            }
        })
        mDialog?.show()
    }

    /**
     * Both grids are replaced, not merged: clear, append, then notify, so they match the latest
     * PuzzleEntity.
     */
    override fun PutPuzzDataResult(mdata: PuzzleEntity) {
        topAdapter?.clear()
        topAdapter?.appendToList(mdata.lockCardList)
        topAdapter?.notifyDataSetChanged()


        bottomAdapter?.clear()
        bottomAdapter?.appendToList(mdata.storeCardList)
        bottomAdapter?.notifyDataSetChanged()


        // The win sequence runs only when isWin is 1; any other value just refreshes the grids.
        if (mdata.isWin == 1) {
            mPresenter?.openBox()
            // The background is black while the Lottie view plays and goes back to transparent
            // when it finishes.
            rlredbg?.setBackgroundResource(R.color.black)
            lottieView?.visibility = View.VISIBLE //显示动画
            lottieView?.imageAssetsFolder = "puzzle/images/"
            lottieView?.setAnimation("puzzle/data.json")
            // A repeatCount of 1 plays the animation twice in total.
            lottieView?.repeatCount = 1
            lottieView?.playAnimation()
            playSound("collect.mp3")
            // The first time animatedFraction equals 1f, the listener removes all update
            // listeners, so each win opens the reward dialog at most once.
            lottieView?.addAnimatorUpdateListener { animation ->
                if (animation.animatedFraction == 1f) {
                    lottieView?.visibility = View.GONE //隐藏动画
                    rlredbg?.setBackgroundResource(R.color.transparent)
                    //remove update listener
                    lottieView?.removeAllUpdateListeners()
                    // The reward dialog gets mdata.winCoin, and its click listener is empty, so
                    // this dialog stays as it is.
                    CenterDialog.showHomeDialogStyle1(
                        context as Activity,
                        3,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                            }
                        },
                        mdata.winCoin,
                        "1",
                        ""
                    )
                }
            }
        }
    }

    //模拟卡片飞出的动画
    override fun cardsFlyUp(result: PuzzleEntity, index: Int) {

        // This is a temporary copy of the moving card; it is removed from rl when the flight ends.
        val newImageView = ImageView(context)

        // An index from 1 to 9 picks the matching gray drawable; any other index leaves the view
        // without an image, but it still flies.
        when (index) {
            1 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_one_gray)
            }
            2 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_two_gray)
            }
            3 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_three_gray)
            }
            4 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_four_gray)
            }
            5 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_five_gray)
            }
            6 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_six_gray)
            }
            7 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_seven_gray)
            }
            8 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_eight_gray)
            }
            9 -> {
                newImageView.setImageResource(R.drawable.icon_bottom_nine_gray)
            }
        }

        // The size is 100 by 100 pixels, not dp. With no layout rules the view sits at rl's
        // top-left, so its translation values are positions inside rl.
        val params = RelativeLayout.LayoutParams(100, 100)
        rl!!.addView(newImageView, params)

        //父布局的坐标
        val parentLoc = IntArray(2)
        rl!!.getLocationOnScreen(parentLoc)


        //开始移动图片的位置信息
        val fromLoc = IntArray(2)
        // If no holder is bound at index - 1, for example because it is scrolled off, the array
        // stays {0, 0}, so the start point becomes minus rl's screen position.
        rlbottom?.findViewHolderForAdapterPosition(index - 1)?.itemView?.getLocationOnScreen(fromLoc)


        //目标位置的数据
        val toLoc = IntArray(2)
        rltop?.findViewHolderForAdapterPosition(index - 1)?.itemView?.getLocationOnScreen(toLoc)


        // Subtracting the parent's screen position gives coordinates inside rl, which is where the
        // translation is applied. For example, a card at screen (300, 1200) with rl at (40, 200)
        // gives (260, 1000). fromX/fromY is the bottom card, where the flight starts.
        val fromX: Float = (fromLoc[0] - parentLoc[0]).toFloat() + newImageView.width

        // Like fromX, this adds the new view's size, which reads 0 because the view has not been
        // laid out yet, so the flight starts at the card's top-left corner.
        val fromY: Float = (fromLoc[1] - parentLoc[1]).toFloat() + newImageView.height

        // toX/toY is the matching top card, where the flight ends.
        val toX: Float = (toLoc[0] - parentLoc[0]).toFloat()

        val toY: Float = (toLoc[1] - parentLoc[1]).toFloat()


        // 开始绘制贝塞尔曲线
        val path = Path()
        //移动到底部卡片的坐标
        path.moveTo(fromX, fromY)
        //绘制贝塞尔曲线，终点为顶部卡片的坐标
        path.quadTo((fromX + toX) / 2, toY, toX, toY)
        // mPathMeasure用来计算贝塞尔曲线的曲线长度和贝塞尔曲线中间插值的坐标，
        // 如果是true，path会形成一个闭环
        // 创建属性动画
        //创建路径变换动画，这里主要就是点的坐标如何随着时间变化
        mPathMeasure = PathMeasure(path, false)
        // 属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        // 0 ~ mPathMeasure.getLength()代表路径的整个长度
        val valueAnimator =
            ValueAnimator.ofFloat(0.0f, mPathMeasure!!.length)
        // The control point sits at the target's height, halfway across, so the card rises fast
        // and then levels off. For example, a flight from (260, 1000) to (100, 200) has its
        // control point at (180, 200). A linear run over the full path length in 300 ms gives a
        // steady speed along the curve.
        valueAnimator.duration = 300
        valueAnimator.interpolator = LinearInterpolator()

        // Each frame turns the animated distance into a point on the curve and moves the card
        // there.
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // 获取当前点坐标封装到mCurrentPosition
            // boolean getPosTan(float distance, float[] pos, float[] tan) ：
            // 传入一个距离distance(0~getLength)，然后会计算当前距离的坐标点和切线，
            // pos会自动填充上坐标，这个方法很重要。
            // mCurrentPosition此时就是中间距离点的坐标值
            mPathMeasure!!.getPosTan(value, mCurrentPosition, null)
            // 移动的卡片图片（动画图片）的坐标设置为该中间点的坐标
            newImageView.translationX = mCurrentPosition[0]
            newImageView.translationY = mCurrentPosition[1]


        }
        // The end listener is added right after start(), and it still sees the end because the
        // animation advances on later frames.
        valueAnimator.start()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                //移除ImageView
                rl!!.removeView(newImageView)
                // The grids refresh only after the card lands, so the bottom grid stays unchanged
                // during the flight; a win in result is then handled by PutPuzzDataResult.
                PutPuzzDataResult(result)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

    }

    /**
     * With zero missing cards nothing is shown. Otherwise a prompt shows diffCardsNum, and its
     * button plays a rewarded video.
     */
    override fun getPuzzlelookAd(diffCardsNum: Int) {
        if (diffCardsNum != 0) {
            CenterDialog.showDialoggetPuzzle(
                context as Activity,
                diffCardsNum,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // When VideoTimeUtils refuses, the tap does nothing.
                        if (VideoTimeUtils.isCanShowReward()) {
                            AdManager.playRewardAd(
                                ADConfig.AD_VIDEO,
                                "picture_puzzle_video",
                                context as Activity,
                                object : ZXADVideoListener {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(errorMsg: String?) {
                                    }

                                    // Logs the show and loads the next rewarded video while this
                                    // one plays.
                                    override fun onAdShow() {
                                        EventUtils.onEvent(
                                            "show_picture_puzzle_video",
                                            "\u62fc\u56fe\u9886\u7ea2\u5305\u6fc0\u52b1\u89c6\u9891"
                                        )
                                        //激励视频弹窗显示时所执行
                                        AdManager.loadNextCacheRewardVideoAd(
                                            ADConfig.AD_VIDEO,
                                            context as Activity
                                        )
                                    }

                                    // Only closing the video credits the user: the video count and
                                    // time are recorded, a report is sent and onecleanPuzzle is
                                    // requested. onError and onSuccess are empty, so a failed ad
                                    // changes no state.
                                    override fun onAdClose() {
                                        //激励视频关闭时所执行
                                        VideoNumberUtils.setVideoNumber()
                                        VideoTimeUtils.setVideoTime()
                                        ReportPresenter.report()
                                        mPresenter?.onecleanPuzzle()
                                    }

                                    override fun onAdVideoBarClick() {
                                    }

                                })
                        }
                    }
                }
            )
        }
    }

    /**
     * Handles taps on the bottom grid. The presenter gets data.index, not the adapter position.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        data: PuzzleEntity.PuzzleData
    ) {
        // A card whose number is 0 must be earned with a rewarded video, and only if
        // VideoTimeUtils allows one; otherwise the tap does nothing.
        if (data.number == 0) {
            if (VideoTimeUtils.isCanShowReward()) {
                AdManager.playRewardAd(
                    ADConfig.AD_VIDEO,
                    "start_puzzle_video",
                    context as Activity,
                    object : ZXADVideoListener {
                        override fun onSuccess() {
                        }

                        override fun onError(errorMsg: String?) {

                        }

                        override fun onAdShow() {
                            EventUtils.onEvent(
                                "show_start_puzzle_video",
                                "\u542f\u52a8\u62fc\u56fe\u7684\u6fc0\u52b1\u89c6\u9891"
                            )
                            //激励视频弹窗显示时所执行
                        }

                        override fun onAdClose() {
                            //激励视频关闭时所执行
                            ReportPresenter.report()
                            // noputPuzzleData runs only after the video closes; here the next
                            // video loads on close, not on show.
                            mPresenter?.noputPuzzleData(data.index)
                            AdManager.loadNextCacheRewardVideoAd(
                                ADConfig.AD_VIDEO,
                                context as Activity
                            )
                            VideoNumberUtils.setVideoNumber()
                            VideoTimeUtils.setVideoTime()
                        }

                        override fun onAdVideoBarClick() {
                        }

                    })
            }
        } else {
            // A card with a nonzero number is placed at once, and the outcome returns through the
            // View callbacks.
            mPresenter?.putPuzzleData(data.index)
        }

    }

    /**
     * Each call creates a new MediaPlayer and plays the named asset once.
     */
    private fun playSound(adSoundName: String) {
        // With a null context, fileDescriptor is null and the !! below throws
        // NullPointerException; openFd also throws if the asset is missing or compressed.
        val fileDescriptor = context?.assets?.openFd(adSoundName)
        val player = MediaPlayer()
        player.setDataSource(
            fileDescriptor?.fileDescriptor,
            fileDescriptor?.startOffset!!,
            fileDescriptor.length
        )
        // The player holds its own copy of the descriptor, so the asset's one is closed here.
        fileDescriptor.close()
        // Preparation is asynchronous, so start() runs in onPrepared. The listener is set after
        // this call, but the prepared callback arrives later on the looper.
        player.prepareAsync()
        player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                player.start()
            }
        })
        // The player is released if playback fails. Once playback ends it is stopped and
        // released, and any error from that is ignored.
        player.setOnErrorListener { mediaPlayer, _, _ -> mediaPlayer.release(); true }
        player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mediaPlayer: MediaPlayer) {
                try {
                    player.stop()
                    player.release()
                } catch (e: java.lang.Exception) {
                }
            }
        })
    }
}
