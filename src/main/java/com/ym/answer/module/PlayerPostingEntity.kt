/*
 * Declares an empty model type with no fields or members.
 */
package com.ym.answer.module

class PlayerPostingEntity
