package com.ym.library.router

import android.content.Intent

import com.ym.modulecommon.router.RounterParam
import com.ym.modulecommon.router.RounterUri

/**
 * Every argument is a String except showToolbar, topVisibleFlag and ifnex, which are Boolean.
 */
interface RounterApi {
    /**
     * 生成主页面的 Intent
     */
    @RounterUri("answer://main")
    fun getIntentMain(): Intent

    @RounterUri("answer://main")
    fun getIntentActivityMain(): Intent

    /**
     * Sends six keys: url, albumId, id, title, pid and cChannel. The last has a lowercase c,
     * unlike the CChannel key in getIntentActivityGather and getIntentActivityStarList.
     */
    @RounterUri("answer://videoplay")
    fun getIntentActivityVideoPlay(@RounterParam("url") url: String,
                                   @RounterParam("albumId") albumId: String,
                                   @RounterParam("id") id: String,
                                   @RounterParam("title") title: String,
                                   @RounterParam("pid") pid: String,
                                   @RounterParam("cChannel")cChannel: String): Intent

    @RounterUri("answer://audioplay")
    fun getIntentActivityAudioPlay(@RounterParam("url") url: String,
                                   @RounterParam("albumId") albumId: String,
                                   @RounterParam("id") id: String,
                                   @RounterParam("title") title: String,
                                   @RounterParam("pid") pid: String,
                                   @RounterParam("cChannel")cChannel: String,
                                   @RounterParam("jumpTag")jumpTag: String): Intent

    /**
     * isV2 is typed String, unlike the Boolean showToolbar in getIntentActivityWeb, so the caller
     * chooses its text form.
     */
    @RounterUri("answer://video_detail")
    fun getIntentActivityVideoDatail(@RounterParam("videoId") videoId: String,
                                     @RounterParam("url") url: String,
                                     @RounterParam("isV2") isV2: String,
                                     @RounterParam("image") image: String,
                                     @RounterParam("from") from: String): Intent

    @RounterUri("answer://search")
    fun getIntentActivitySearch(): Intent

    @RounterUri("answer://local_login")
    fun getIntentActivityLocalLogin(): Intent

    @RounterUri("answer://login")
    fun getIntentActivityLogin(): Intent

    @RounterUri("answer://invite_code")
    fun getIntentActivityInviteCode(): Intent

    @RounterUri("answer://nomal_web")
    fun getIntentActivityWeb(@RounterParam("title") title: String,
                             @RounterParam("url") url: String,
                             @RounterParam("showToolbar") showToolbar: Boolean): Intent

    @RounterUri("answer://about")
    fun getIntentAbout(): Intent

    @RounterUri("answer://how_play")
    fun getIntentHowPlay(): Intent

    @RounterUri("answer://history")
    fun getIntentActivityHistory(): Intent

    @RounterUri("answer://feedback")
    fun getIntentActivityFeedBack(): Intent

    @RounterUri("answer://setting")
    fun getIntentActivitySetting(): Intent

    @RounterUri("answer://choice_city")
    fun getIntentActivityChoiceCity(): Intent

    @RounterUri("answer://message")
    fun getIntentActivityMessage(): Intent

    @RounterUri("answer://splash")
    fun getIntentActivitySplash(): Intent

    @RounterUri("answer://read_and_timer")
    fun getIntentActivityRead(@RounterParam("type") type: String): Intent

    @RounterUri("answer://click_ad")
    fun getIntentActivityTaskNav(@RounterParam("type") type: String): Intent

    /**
     * The single data key takes a String, so any structured payload has to be turned into text
     * before the call.
     */
    @RounterUri("answer://adshare")
    fun getIntentActivityAdShare(@RounterParam("data") data: String): Intent

    /**
     * Takes five String keys; images is one String rather than a list.
     */
    @RounterUri("answer://news_detail")
    fun getIntentActivityNewsDatail(@RounterParam("title") title: String,
                                    @RounterParam("url") url: String,
                                    @RounterParam("shareUrl") shareUrl: String,
                                    @RounterParam("images") images: String,
                                    @RounterParam("tabid") tabid: String): Intent

    /**
     * Kotlin names and keys are shifted here: url is sent under CChannel, albumId under pid, and
     * id under albumId. Callers must match each argument by position and key, not by parameter
     * name. Of its thirteen arguments, only topVisibleFlag is Boolean.
     */
    @RounterUri("answer://gather")
    fun getIntentActivityGather(@RounterParam("CChannel") url: String,
                                @RounterParam("pid") albumId: String,
                                @RounterParam("albumId") id: String,
                                @RounterParam("description") description: String,
                                @RounterParam("area") area: String,
                                @RounterParam("tvYear") tvYear: String,
                                @RounterParam("score") score: String,
                                @RounterParam("contentType") contentType: String,
                                @RounterParam("name") name: String,
                                @RounterParam("image") image: String,
                                @RounterParam("topVisibleFlag") topVisibleFlag: Boolean,
                                @RounterParam("availableMediaNum") availableMediaNum: String,
                                @RounterParam("playCnt") playCnt: String): Intent

    /**
     * Repeats the shifted mapping of getIntentActivityGather for its first three arguments, then
     * adds name.
     */
    @RounterUri("answer://starlist")
    fun getIntentActivityStarList(@RounterParam("CChannel") url: String,
                                  @RounterParam("pid") albumId: String,
                                  @RounterParam("albumId") id: String,
                                  @RounterParam("name") name: String): Intent

    @RounterUri("answer://news_history")
    fun getIntentActivityNewsHistory(): Intent

    @RounterUri("answer://collect")
    fun getIntentActivityCollect(): Intent

    @RounterUri("answer://redpackage")
    fun getIntentActivityRedPackage(): Intent

    @RounterUri("answer://activity_reward")
    fun getIntentActivityReward(): Intent

    @RounterUri("answer://new_user_withdraw")
    fun getIntentActivityNewUserWithdraw(): Intent

    @RounterUri("answer://withdraw")
    fun getIntentActivityWithdraw(): Intent

    /**
     * Sends slot_id and sid under the same names that IUserApi.addCoins uses as query parameters.
     */
    @RounterUri("answer://new_web")
    fun getIntentReadH5(@RounterParam("url") url: String,
                        @RounterParam("title") title: String,
                        @RounterParam("slot_id") slot_id: String,
                        @RounterParam("sid") sid: String): Intent

    /**
     * Takes eleven String keys. url, title, slot_id and sid match getIntentReadH5, and delay,
     * timeTrigger and visible also travel as text.
     */
    @RounterUri("answer://ad_web")
    fun getIntentAdWeb(@RounterParam("incentive_level") incentive_level: String,
                        @RounterParam("alert") alert: String,
                        @RounterParam("alertRenderType") alertRenderType: String,
                        @RounterParam("timeTrigger") timeTrigger: String,
                        @RounterParam("delay") delay: String,
                        @RounterParam("deep_url_re") deep_url_re: String,
                        @RounterParam("url") url: String,
                        @RounterParam("title") title: String,
                        @RounterParam("slot_id") slot_id: String,
                       @RounterParam("sid") sid: String,
                       @RounterParam("visible") visible: String): Intent

    @RounterUri("answer://wechat_share")
    fun getIntentActivityAdShareList(): Intent

    @RounterUri("answer://baidu_video")
    fun getIntentBaiduVideo(@RounterParam("url") url: String): Intent
    //账户余额
    @RounterUri("answer://mymoney")
    fun getIntentMyMoney(): Intent
    @RounterUri("answer://my_task")
    fun getIntentMyTask(): Intent
    @RounterUri("answer://my_setting")
    fun getIntentSetting(): Intent

    @RounterUri("answer://gold_details")
    fun getIntentGoldDetails(): Intent
    @RounterUri("answer://fragment_details")
    fun getIntentFragmentDetails(): Intent
    @RounterUri("answer://rank")
    fun getIntentRank(): Intent


    //任务models
    @RounterUri("answer://task")
    fun getIntentTask(): Intent
    @RounterUri("answer://my")
    fun getIntentMy(): Intent
    @RounterUri("answer://soundsearch")
    fun getIntentSoundSearch(): Intent
    @RounterUri("answer://my_address")
    fun getIntentMyAddress(): Intent
    @RounterUri("answer://my_bank")
    fun getIntentMyBank(): Intent
    @RounterUri("answer://posting")
    fun getIntentPosting(): Intent
    @RounterUri("answer://set_info")
    fun getIntentSetInfo(): Intent
    @RounterUri("answer://incomingtelegram")
    fun getIntentIncomingTelegram(): Intent

    //我的钱包
    @RounterUri("answer://withdrawcash")
    fun getWithDrawCash(): Intent
    @RounterUri("answer://withdrawals_record")
    fun getIntentSWithdrawalsRecord(): Intent
    @RounterUri("answer://lotmall")
    fun getIntentLotMall(): Intent
    @RounterUri("answer://luckydraw")
    fun getIntentLuckyDraw(): Intent
    //游戏

    @RounterUri("answer://clock_crush")
    fun getIntentClockCrush(): Intent
    @RounterUri("answer://dimond_crash")
    fun getIntentDimoneCrash(): Intent
    @RounterUri("answer://coin_crash")
    fun getIntentCoinCrash(): Intent
    @RounterUri("answer://task_crash")
    fun getIntentTaskCrash(): Intent
    @RounterUri("answer://pig_paly")
    fun getIntentPlay(): Intent

    /**
     * Takes only a title key.
     */
    @RounterUri("answer://waite")
    fun getIntentWaite(@RounterParam("title") title: String): Intent
    /**
     * Takes url then title, the reverse of the title-then-url order in getIntentActivityWeb; both
     * are Strings, so swapped arguments still compile.
     */
    @RounterUri("answer://web")
    fun getIntentWeb(@RounterParam("url") url: String,
                     @RounterParam("title") title: String): Intent
    @RounterUri("answer://slotmachine")
    fun getIntentSlotMachine(): Intent
    /**
     * ifnex is the only argument and is Boolean.
     */
    @RounterUri("answer://double_color")
    fun getIntentDoubleColor(@RounterParam("ifnex") ifnex: Boolean): Intent
    @RounterUri("answer://wx_login")
    fun getIntentWxLogin(): Intent
    @RounterUri("answer://history")
    fun getIntentHistory(): Intent
    @RounterUri("answer://xiaoman")
    fun getIntentXiaoMan(@RounterParam("title") title: String): Intent
    @RounterUri("answer://best_mining_friend")
    fun getIntentBestMiningFriend(): Intent
    @RounterUri("answer://upgrade_mining_machine_reward")
    fun getIntentUpgradeMiningMachine(): Intent

    @RounterUri("answer://ore_details")
    fun getIntentOreDetails(): Intent

    @RounterUri("answer://mining_machine_upgrade")
    fun getIntentMiningMachineUpgrade(): Intent
    @RounterUri("answer://invite_mine_friend")
    fun getIntentInviteMineFriend(): Intent
    @RounterUri("answer://sell_ore")
    fun getIntentSellOre(): Intent
    @RounterUri("answer://scraping_card")
    fun getIntentScratchCard(): Intent
    @RounterUri("answer://shave")
    fun getIntentShave(): Intent
    @RounterUri("answer://my_mining_team")
    fun getIntentMyMiningTeam(): Intent
    @RounterUri("answer://slot_machine_record")
    fun getIntentSlotMachineRecord(): Intent

    @RounterUri("answer://run_lottery")
    fun getIntentRunLottery(): Intent
    @RounterUri("answer://dialogpermission")
    fun getDialogPermission(): Intent
}
