// Stand-in for Umeng share's (com.umeng.socialize.media) image to share: holds the bitmap.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

class UMImage(context: Context, val bitmap: Bitmap)
