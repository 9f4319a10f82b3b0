// Stand-in for the app's own server, which cannot be had: it answers every endpoint the app calls,
// in the envelope BaseObserver reads ({"code": 200, "msg": ..., "data": ...}; a refusal has another
// code, a message and null data), from a small in-memory state seeded from stubs/server/seed.json.
// It listens on 127.0.0.1, port System.getProperty("answer.server.port") or 8631.
package com.ym.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** A refused request, answered with this code and message. */
class Fail(val code: Int, msg: String) : Exception(msg)

/** One request: its query params and, when first asked for, the user its `token` param names. */
class Call(val url: HttpUrl, state: State) {
    val user: User by lazy { state.user(str("token")) }

    fun str(name: String) = url.queryParameter(name) ?: ""

    fun int(name: String, default: Int? = null) =
        url.queryParameter(name)?.toIntOrNull() ?: default ?: throw Fail(400, "参数 $name 无效")

    /** Page `page` (from 1) of `size` rows; an empty list past the end. */
    fun <T> page(rows: List<T>): List<T> {
        val page = int("page", 1)
        val size = int("size", 10)
        if (page < 1 || size < 1) throw Fail(400, "分页参数无效")
        return rows.drop((page - 1) * size).take(size)
    }

    /** The avatar of u, served by this server. */
    fun img(u: User) = "http://${url.host()}:${url.port()}/img/${u.uid}.png"
}

class StubServer(seedFile: File = File("stubs/server/seed.json")) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val state = State(gson.fromJson(seedFile.readText(), JsonObject::class.java))
    private val server = MockWebServer()

    /** Paths answered with code 200 and null data, as a server that sends no data. */
    val noData: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Paths whose answers arrive this many ms late. */
    val late = ConcurrentHashMap<String, Long>()

    fun start(port: Int = System.getProperty("answer.server.port")?.toInt() ?: 8631) {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        })
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = url.encodedPath().trimStart('/')
        if (path.startsWith("img/")) {
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
        }
        val body = try {
            val route = state.routes[path] ?: throw Fail(404, "没有这个接口：$path")
            mapOf("code" to 200, "msg" to "成功", "data" to if (path in noData) null else synchronized(state) { route(Call(url, state)) })
        } catch (e: Exception) {
            mapOf("code" to ((e as? Fail)?.code ?: 500), "msg" to (e.message ?: e.toString()), "data" to null)
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
            .setBodyDelay(late[path] ?: 0, TimeUnit.MILLISECONDS)
    }

    private companion object {
        /** A 1x1 orange PNG: every avatar. */
        val PNG: ByteArray = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4MMEAAAQkAbFW9aAVAAAAAElFTkSuQmCC")
    }
}
