// Part of the stand-in for the app's server (see StubServer.kt): its in-memory state and the route
// table. JSON keys equal the field names of the app's entities (com.ym.answer.module and others).
package com.ym.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** A player; seed.json gives the first fields, the rest is what the player did since start. */
class User(
    var uid: String = "", var openid: String = "", var wxName: String = "", var cash: Double = 0.0,
    var coins: Int = 0, var progress: Int = 0, var signDays: Int = 1, var clockDays: Int = 0,
    var orders: MutableList<JsonObject> = ArrayList(), var records: MutableList<JsonObject> = ArrayList(),
    var yCash: Double = -1.0, var lastClock: String = "", var qCursor: Int = 0, var spins: Int = 0,
    var reports: Int = 0, var invitedBy: String? = null, var done: MutableSet<String> = HashSet()
) {
    val token get() = "tk-$uid"
    val inviteCode get() = "YM$uid"
}

/** Puzzle board of one user: lock = the 9 board slots (1 = placed), store = cards held per index. */
class Puzzle(val lock: IntArray, val store: IntArray)

class State(private val seed: JsonObject) {
    private val users = Gson().fromJson(seed["users"], Array<User>::class.java).toMutableList()
    private val puzzles = HashMap<String, Puzzle>()

    init {
        users.forEach { it.yCash = it.cash }
    }

    /** The user of token: the first one for an empty token; "tk-<uid>" of an unknown uid is made anew. */
    fun user(token: String): User {
        if (token.isEmpty()) return users[0]
        return users.find { it.token == token }
            ?: token.removePrefix("tk-").takeIf { token.startsWith("tk-") && it.toIntOrNull() != null }?.let { newUser(it, "") }
            ?: throw Fail(401, "登录已失效，请重新登录")
    }

    private fun newUser(uid: String, openid: String) = User(uid, openid, "用户$uid").also { users.add(it) }

    val routes: Map<String, (Call) -> Any?> = mapOf(
        r("app/v1/answer/home") { c -> home(c) },
        r("app/v1/answer/questionList") { c -> questions(c) },
        r("app/v1/answer/answer") { c -> answer(c) },
        r("app/v1/pigbox/ranking") { c ->
            val rows = ranked(c, users) { it.cash }
            mapOf("list" to c.page(rows.map { it.second }), "my" to rows.first { it.first === c.user }.second)
        },
        r("app/v1/pigbox/ranking_yesterday") { c -> c.page(ranked(c, users.filter { it.yCash >= 0 }) { it.yCash }.map { it.second }) },
        r("app/v1/pigbox/signList") { c -> list("signs").map { it.status(if ("r:" + it.s("id") in c.user.done) 1 else 0) } },
        r("app/v1/pigbox/hongbao/receive") { c -> receive(c) },
        r("app/v1/pigbox/shop/order") { c -> c.user.orders.reversed() },
        r("app/v1/answer/wdTaskList") { c -> mapOf("list" to crushList(c, "every", "configId", "e:", today())) },
        r("app/v1/answer/wd_list") { c -> crushList(c, "nomal", "configId", "n:") },
        r("app/v1/pigbox/shop/list") { c -> mapOf("list" to crushList(c, "upgrade", "id", "u:")) },
        r("app/v1/bonus/list") { c ->
            val got = list("signs").filter { "r:" + it.s("id") in c.user.done }
            mapOf("list" to got.map { mapOf("id" to it.i("id"), "title" to "第${it.i("day")}天红包", "money" to it.s("money"), "status" to 1) })
        },
        r("app/v1/answer/do_wd_everyDay") { c -> withdraw(c, "every", "configId", "e:", today()) },
        r("app/v1/answer/do_wd") { c -> withdraw(c, "nomal", "configId", "n:") },
        r("app/v1/pigbox/do_wd_sign") { c -> withdraw(c, "upgrade", "id", "u:") },
        r("app/v1/pigbox/wd_history") { c -> c.page(c.user.records.reversed()) },
        r("app/v1/answer/clockList") { c -> clock(c.user) },
        r("app/v1/collect-card/list") { c -> puzzle(c) { } },
        r("app/v1/collect-card/put") { c ->
            puzzle(c) {
                val i = card(c)
                if (lock[i] == 1) throw Fail(400, "这个位置已经放好了")
                if (store[i] == 0) throw Fail(400, "没有这张卡片")
                store[i]--
                lock[i] = 1
            }
        },
        r("app/v1/collect-card/advPutOrAdd") { c ->
            puzzle(c) {
                // Puts the card when its slot is empty, else adds it to the hand.
                val i = card(c)
                store[i] += lock[i]
                lock[i] = 1
            }
        },
        r("app/v1/collect-card/automatic") { c ->
            puzzle(c) { for (i in 0..8) if (lock[i] == 0 && store[i] > 0) { store[i]--; lock[i] = 1 } }
        },
        r("app/v1/collect-card/adv") { c -> puzzle(c) { if (0 in lock) lock[lock.indexOf(0)] = 1 } },
        r("app/v1/collect-card/open") { c ->
            val p = puzzles[c.user.uid]
            if (p == null || 0 in p.lock) throw Fail(400, "拼图还没有完成")
            c.user.coins += seed.getAsJsonObject("puzzle").i("winCoin")
            puzzles.remove(c.user.uid)
            puzzle(c) { }
        },
        r("app/v1/pigbox/mammon/list") { _ -> mapOf("list" to list("turntable")) },
        r("app/v1/pigbox/mammon/turn") { c -> spin(c.user, c.int("guide", -1).takeIf { it in 1..6 }) },
        r("app/v1/pigbox/mammon/turnV2") { c ->
            if (seed.getAsJsonArray("turnTasks").none { it.asInt == c.int("taskId") }) throw Fail(404, "转盘任务不存在")
            spin(c.user, null)
        },
        r("app/v1/pigbox/wxLogin") { c -> login(c) },
        r("app/v1/auth/wxLogintest") { c -> login(c) },
        r("app/v1/pigbox/myInfo") { c -> info(c, c.user) },
        r("app/v1/pigbox/check_invitation_code") { c ->
            if (c.user.invitedBy != null) throw Fail(400, "已填写过邀请码")
            mapOf("canWrite" to true)
        },
        r("app/v1/pigbox/write_invitation_code") { c -> invite(c) },
        r("app/v1/init-push") { c -> mapOf("clientId" to c.str("clientId").ifEmpty { throw Fail(400, "clientId为空") }) },
        r("app/v1/task/list") { c -> tasks(c, "highTasks") },
        r("app/v1/game/pigbox/taskList") { c -> tasks(c, "todayTasks") },
        r("app/v1/game/pigbox/taskReward") { c -> taskReward(c) },
        r("app/v1/pigbox/reporting") { c -> mapOf("reports" to ++c.user.reports) },
        r("v4/ads") { c -> seed.getAsJsonObject("ads").getAsJsonArray(c.str("slotName")) ?: throw Fail(404, "没有这个广告位") },
        r("v1/ad/init") { _ -> mapOf("slots" to seed.getAsJsonObject("ads").keySet().toList()) }
    )

    private fun home(c: Call) = c.user.let {
        mapOf("cash" to money(it.cash), "maxProgress" to it.progress, "uid" to it.uid, "wxName" to it.wxName, "wxHeadImg" to c.img(it))
    }

    /** The next `size` questions of the bank for this user, round and round. */
    private fun questions(c: Call): List<Map<String, Any>> {
        val bank = list("questions")
        return (1..c.int("size", 10).coerceIn(1, 50)).map {
            val q = bank[c.user.qCursor++ % bank.size]
            mapOf("id" to q.i("id"), "question" to q.s("question"), "rightAnswer" to q.i("right"),
                "answer" to q.getAsJsonArray("answer").mapIndexed { i, a -> mapOf("index" to i + 1, "answer" to a.asString) })
        }
    }

    private fun answer(c: Call): Map<String, Any> {
        val q = list("questions").find { it.i("id") == c.int("qid") } ?: throw Fail(404, "题目不存在")
        val aid = c.int("aid")
        if (aid !in 1..q.getAsJsonArray("answer").size()) throw Fail(400, "选项不存在")
        val right = aid == q.i("right")
        val reward = if (right) seed["answerReward"].asDouble else 0.0
        c.user.cash += reward
        if (right) c.user.progress++
        return mapOf("answerStatus" to if (right) 1 else 2, "money" to money(reward), "cash" to money(c.user.cash))
    }

    /** RankingEntity.ListBean rows, best first by key (ties by uid), each with its user. */
    private fun ranked(c: Call, of: List<User>, key: (User) -> Double) =
        of.sortedWith(compareByDescending(key).thenBy { it.uid }).mapIndexed { i, u ->
            u to mapOf("number" to i + 1, "headImg" to c.img(u), "name" to u.wxName, "countProfit" to money(key(u)), "countOre" to "${u.coins}")
        }

    /** Red pack of a sign-in day: once per id and only up to the user's sign-in days. */
    private fun receive(c: Call): Map<String, Any> {
        val sign = list("signs").find { it.i("id") == c.int("id") } ?: throw Fail(404, "红包不存在")
        val u = c.user
        if (sign.i("day") > u.signDays) throw Fail(400, "签到${sign.i("day")}天后才能领取")
        if (!u.done.add("r:" + sign.s("id"))) return mapOf("status" to 105, "reason" to "这个红包已经领过了")
        u.cash += sign["money"].asDouble
        return mapOf("status" to 200, "reason" to "领取成功，获得${sign.s("money")}元")
    }

    /** NomalCrushEntity rows of a withdraw list; status 1 once withdrawn (every-day ones per day). */
    private fun crushList(c: Call, name: String, idKey: String, kind: String, day: String = "") =
        list(name).map { it.status(if (kind + it.s(idKey) + day in c.user.done) 1 else 0) }

    /** Withdraws the item of list name whose idKey is the call's idKey param: once, within the balance. */
    private fun withdraw(c: Call, name: String, idKey: String, kind: String, day: String = ""): Map<String, Any> {
        val item = list(name).find { it.s(idKey) == c.str(idKey) } ?: throw Fail(404, "提现档位不存在")
        val u = c.user
        val m = item["money"].asDouble
        if (kind + item.s(idKey) + day in u.done) throw Fail(400, "这一档已经提现过了")
        if (m > u.cash) throw Fail(400, "余额不足：需要${money(m)}元，当前余额${money(u.cash)}元")
        u.cash -= m
        u.done.add(kind + item.s(idKey) + day)
        val row = JsonObject().apply { addProperty("createTime", now()) }
        if (name == "upgrade") {
            u.orders.add(row.apply { addProperty("goodsName", item.s("title")); addProperty("price", money(m)); addProperty("status", "兑换成功") })
        } else {
            u.records.add(row.apply { addProperty("title", item.s("title")); addProperty("money", money(m)); addProperty("status", "审核中") })
        }
        if (name == "nomal" && u.lastClock != today()) {
            u.clockDays++
            u.lastClock = today()
        }
        return mapOf("reason" to "提现${money(m)}元成功，余额${money(u.cash)}元")
    }

    /** The 7-day check-in cycle the user is in; days done so far have status 1. */
    private fun clock(u: User): Map<String, Any> {
        val done = if (u.clockDays == 0) 0 else (u.clockDays - 1) % 7 + 1
        val first = LocalDate.now().minusDays((done - 1).coerceAtLeast(0).toLong())
        return mapOf("clockNumber" to u.clockDays, "clockList" to (1..7).map {
            mapOf("day" to it, "date" to first.plusDays(it - 1L).toString().substring(5), "status" to if (it <= done) 1 else 0)
        })
    }

    /** The 0-based card of the call's `index` (1..9). */
    private fun card(c: Call) = (c.int("index") - 1).also { if (it !in 0..8) throw Fail(404, "卡片不存在") }

    /** Applies move to the user's board and answers the board (PuzzleEntity). */
    private fun puzzle(c: Call, move: Puzzle.() -> Unit): Map<String, Any> {
        val tpl = seed.getAsJsonObject("puzzle")
        val p = puzzles.getOrPut(c.user.uid) {
            Puzzle(tpl.getAsJsonArray("lock").map { it.asInt }.toIntArray(), tpl.getAsJsonArray("store").map { it.asInt }.toIntArray())
        }
        p.move()
        val missing = (0..8).count { p.lock[it] == 0 && p.store[it] == 0 }
        return mapOf("lockCardList" to cards(p.lock), "storeCardList" to cards(p.store), "isWin" to if (0 in p.lock) 0 else 1,
            "winCoin" to tpl.s("winCoin"), "advert" to if (missing > 0) 1 else 0, "diffCardsNum" to missing)
    }

    private fun cards(a: IntArray) = a.mapIndexed { i, n -> mapOf("index" to i + 1, "number" to n) }

    /** A turntable spin: sector `guide`, or the next of turnOrder; limited to turnTimes per user. */
    private fun spin(u: User, guide: Int?): JsonObject {
        if (u.spins >= seed["turnTimes"].asInt) throw Fail(400, "抽奖次数已用完")
        val order = seed.getAsJsonArray("turnOrder")
        val sector = list("turntable")[(guide ?: order[u.spins % order.size()].asInt) - 1]
        u.spins++
        u.coins += sector.i("coins")
        u.cash += sector["cash"].asDouble
        return sector
    }

    private fun login(c: Call): Map<String, Any> {
        if (c.str("accessToken").isEmpty()) throw Fail(401, "微信授权失败")
        val openid = c.str("openid").ifEmpty { throw Fail(400, "openid为空") }
        val u = users.find { it.openid == openid } ?: newUser("${users.maxOf { it.uid.toIntOrNull() ?: 0 } + 1}", openid)
        return info(c, u)
    }

    private fun info(c: Call, u: User) = mapOf("token" to u.token, "uid" to u.uid, "nickname" to u.wxName, "headImg" to c.img(u),
        "coins" to u.coins, "cash" to money(u.cash), "signDays" to u.signDays)

    private fun invite(c: Call): Map<String, Any> {
        val code = c.str("inviteCode").trim()
        if (code.isEmpty()) throw Fail(400, "请输入邀请码")
        if (c.user.invitedBy != null) throw Fail(400, "已填写过邀请码")
        val inviter = users.find { it.inviteCode.equals(code, true) } ?: throw Fail(404, "邀请码不存在")
        if (inviter === c.user) throw Fail(400, "不能填写自己的邀请码")
        c.user.invitedBy = inviter.uid
        c.user.coins += seed["inviteReward"].asInt
        return mapOf("canWrite" to false)
    }

    private fun tasks(c: Call, name: String) = list(name).map { it.status(if ("t:" + it.s("sid") in c.user.done) 1 else 0) }

    private fun taskReward(c: Call): JsonObject {
        val sid = c.str("sid")
        val task = (list("highTasks") + list("todayTasks")).find { it.s("sid") == sid } ?: throw Fail(404, "任务不存在")
        if (!c.user.done.add("t:$sid")) throw Fail(400, "奖励已经领过了")
        c.user.coins += task.i("coins")
        return task.status(1)
    }

    private fun list(name: String) = seed.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.s(key: String): String = get(key).asString
    private fun JsonObject.i(key: String) = get(key).asInt
    private fun JsonObject.status(value: Int) = deepCopy().apply { addProperty("status", value) }
    private fun r(path: String, f: (Call) -> Any?) = path to f
    private fun money(d: Double) = String.format(Locale.US, "%.2f", d)
    private fun today() = LocalDate.now().toString()
    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
}
