// Stand-in for Umeng share's (com.umeng.socialize.bean) platform list: only the platforms the app uses.
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
