// Stand-in for the rxsse library (com.saladevs.rxsse), which no registry here serves: a
// Server-Sent Events client over OkHttp, as an RxJava Flowable of events. Only what JWWebSocket
// calls.
package com.saladevs.rxsse

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class RxSSE(private val client: OkHttpClient = OkHttpClient()) {

    /**
     * Opens the stream on subscription and emits one event per blank-line-terminated block; the
     * lines of a block's data fields are joined with newlines. A failed or refused connection is
     * an error; the server closing the stream completes it.
     */
    fun connectTo(url: String): Flowable<ServerSentEvent> = Flowable.create({ emitter ->
        val call = client.newCall(Request.Builder().url(url).header("Accept", "text/event-stream").build())
        emitter.setCancellable { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val source = response.body!!.source()
                var id: String? = null
                var event: String? = null
                val data = StringBuilder()
                while (!emitter.isCancelled) {
                    val line = source.readUtf8Line() ?: break
                    if (line.isEmpty()) {
                        if (data.isNotEmpty()) emitter.onNext(ServerSentEvent(id, event, data.removeSuffix("\n").toString()))
                        data.clear()
                        event = null
                        continue
                    }
                    if (line.startsWith(":")) continue
                    val value = line.substringAfter(':', "").removePrefix(" ")
                    when (line.substringBefore(':')) {
                        "data" -> data.append(value).append('\n')
                        "event" -> event = value
                        "id" -> id = value
                    }
                }
            }
            emitter.onComplete()
        } catch (e: IOException) {
            emitter.tryOnError(e)
        }
    }, BackpressureStrategy.BUFFER)
}

class ServerSentEvent(val id: String?, val event: String?, val data: String)
