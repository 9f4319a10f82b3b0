/*
 * Declares an empty class that carries no fields or behavior.
 */
package com.ym.library.module

class CoinEntity
