package com.ym.modulecommon.router

/**
 * The extra key under which a RounterApi argument is put into the Intent.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class RounterParam(val value: String)
