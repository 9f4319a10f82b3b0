package com.ym.modulecommon.router

/**
 * The route ("answer://host") a RounterApi function builds an Intent for.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RounterUri(val value: String)
