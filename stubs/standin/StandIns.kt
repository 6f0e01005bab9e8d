// Starts the stand-in servers (not real services) on loopback and points the app at them through
// the system properties speedtest.api.url and speedtest.locate.url. One set per JVM.
package standin

object StandIns {
    lateinit var api: ApiServer
        private set
    lateinit var locate: LocateServer
        private set
    lateinit var ndt7: Ndt7Server
        private set
    lateinit var dash: DashServer
        private set
    private var started = false

    @Synchronized
    fun start(): StandIns {
        if (started) return this
        ndt7 = Ndt7Server()
        dash = DashServer()
        val ndt7Port = ndt7.start()
        dash.start()
        api = ApiServer().start()
        locate = LocateServer(ndt7Port).start()
        System.setProperty("speedtest.api.url", "http://127.0.0.1:${api.port}/")
        System.setProperty("speedtest.locate.url", "http://127.0.0.1:${locate.port}/")
        started = true
        return this
    }

    @Synchronized
    fun stop() {
        if (!started) return
        api.stop()
        locate.stop()
        ndt7.stop()
        dash.stop()
        started = false
    }
}
