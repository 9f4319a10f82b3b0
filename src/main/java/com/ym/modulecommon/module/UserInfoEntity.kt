/*
 * Empty class, separate from com.ym.library.module.UserInfoEntity, which holds the fields.
 */
package com.ym.modulecommon.module

class UserInfoEntity
