/*
 * Keeps a list of download URLs in a copy-on-write list and mirrors it to the download_queue
 * preference as JSON. init reloads that list and retries it, and onNetworkConnected retries it on
 * a background coroutine. Each pass tries every URL, drops the ones whose download returns, and
 * writes the rest back.
 */
package com.lanneno.library_download.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanneno.common.base.BaseApplication
import com.lanneno.common.ext.getPrefString
import com.lanneno.common.ext.putPrefString
import com.lanneno.common.helper.http.HttpHelper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Book downloads: the files waiting for the network are kept in the preferences. */
object DownloadHelper {
    private const val QUEUE = "download_queue"
    private val queue = CopyOnWriteArrayList<String>()

    val downloadDir: File
        get() = File(BaseApplication.instance.filesDir, "download")

    /** Takes up the downloads left from the last run. */
    suspend fun init() = withContext(Dispatchers.IO) {
        queue.clear()
        BaseApplication.instance.getPrefString(QUEUE)?.let {
            queue.addAll(Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type))
        }
        resume()
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun onNetworkConnected() {
        GlobalScope.launch(Dispatchers.IO) { resume() }
    }

    /**
     * Synchronized so the retry from init and the retry from a network callback cannot run passes
     * at the same time.
     */
    @Synchronized
    private fun resume() {
        // The copy-on-write iterator walks a snapshot, so removing an entry inside the loop is
        // allowed.
        for (url in queue) {
            runCatching {
                // Each file is named by the URL's last path segment, so .../books/a.txt lands in
                // download/a.txt. A failure keeps the URL queued for the next pass.
                HttpHelper.download(url, File(downloadDir, url.substringAfterLast('/')))
                queue.remove(url)
            }
        }
        BaseApplication.instance.putPrefString(QUEUE, Gson().toJson(queue))
    }
}
