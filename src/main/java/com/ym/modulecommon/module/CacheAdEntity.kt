/*
 * Declares an empty class that carries no fields or behavior.
 */
package com.ym.modulecommon.module

class CacheAdEntity
