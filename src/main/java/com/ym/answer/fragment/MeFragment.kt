package com.ym.answer.fragment

import android.content.Intent
import android.view.View
import com.ym.answer.R
import com.ym.answer.activity.TaskActivity
import com.ym.answer.adapter.TabRowAdapter
import com.ym.answer.contract.UserContract
import com.ym.answer.presenter.UserPresenter
import com.ym.library.Constant
import com.ym.library.module.UserInfoEntity
import com.ym.library.router.RounterApi
import com.ym.modulecommon.base.BaseFragment
import com.ym.modulecommon.router.Rounter
import kotlinx.android.synthetic.main.fragment_me.*

/**
 * Me tab: the user's info, the invitation-code field while one may still be written, and rows to
 * the screens nothing else opens. Info and invitation state are asked again each time it is shown.
 */
class MeFragment : BaseFragment(), UserContract.View {
    private var presenter: UserPresenter? = null
    private var signDays = 0

    override fun init(rootView: View) {
        presenter = UserPresenter(this)
        load()
        TabRowAdapter.click(me_tv_invite_send) {
            val code = me_et_invite.text.toString().trim()
            // The presenter reports no outcome: the field hides once a code is sent and comes back
            // on the next show if the server still lets one be written.
            if (code.isNotEmpty()) {
                presenter?.getInvitation(code)
                me_ll_invite.visibility = View.GONE
            }
        }
        val api = Rounter.create(RounterApi::class.java)
        TabRowAdapter.click(me_tv_sign) {
            startActivity(Intent(requireContext(), TaskActivity::class.java)
                .putExtra("videoNum", Constant.videoNumber)
                .putExtra("videoCount", Constant.videoCount)
                .putExtra("signDays", signDays))
        }
        TabRowAdapter.click(me_tv_rank) { startActivity(api.getIntentRank()) }
        TabRowAdapter.click(me_tv_history) { startActivity(api.getIntentActivityHistory()) }
        TabRowAdapter.click(me_tv_withdraw_record) { startActivity(api.getIntentSWithdrawalsRecord()) }
        TabRowAdapter.click(me_tv_luckydraw) { startActivity(api.getIntentLuckyDraw()) }
        TabRowAdapter.click(me_tv_setting) { startActivity(api.getIntentActivitySetting()) }
    }

    private fun load() {
        presenter?.getUserInfo()
        presenter?.getIsInvitation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) load()
    }

    override fun setUserInfo(result: UserInfoEntity?) {
        me_tv_name?.text = result?.nickname ?: ""
        me_tv_uid?.text = result?.uid?.let { "ID：$it" } ?: ""
        me_tv_coins?.text = if (result == null) "" else "金币：${result.coins ?: 0}  余额：${result.cash ?: "0"}元"
        signDays = result?.signDays ?: 0
    }

    override fun onIsVitation(isYes: Boolean) {
        me_ll_invite?.visibility = if (isYes) View.VISIBLE else View.GONE
    }

    override fun className(): String {
        return MeFragment::class.java.simpleName
    }

    override fun layoutID(): Int {
        return R.layout.fragment_me
    }
}
