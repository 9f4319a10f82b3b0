/*
 * Adds one watched video to Constant.videoNumber and toasts how many remain until
 * Constant.videoCount; at or past that count nothing shows.
 */
package com.ym.answer.utils

import com.ym.library.Constant

object VideoNumberUtils {

     fun setVideoNumber(){
        Constant.videoNumber = Constant.videoNumber + 1
        if (Constant.videoNumber < Constant.videoCount){
            ToastUtils.showTextToast("再观看${Constant.videoCount - Constant.videoNumber}个视频即可完成今日打卡")
        }
    }
}
