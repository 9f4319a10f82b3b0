package com.ym.admodule.config

/** Accepted ad size in dp. */
class ZXADSizeConfig(val width: Int, val height: Int)
