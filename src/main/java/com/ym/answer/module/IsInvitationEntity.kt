package com.ym.answer.module

/** canWrite: whether the user may still write an invitation code. */
class IsInvitationEntity {
    var canWrite: Boolean? = null
}
