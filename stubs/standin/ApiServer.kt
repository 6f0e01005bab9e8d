// Stand-in for the app's backend API (network/ApiService.kt): not the real service. A small
// loopback HTTP server that answers every ApiService endpoint from the state it keeps and from
// the data files in stubs/standin/data/, and keeps what it receives so tests can check it.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

private val gson = Gson()

/** Folder of the data files: property standin.data.dir, else stubs/standin/data under the working directory. */
internal fun readData(name: String): JsonElement {
    val dir = System.getProperty("standin.data.dir") ?: "stubs/standin/data"
    return JsonParser.parseString(File(dir, name).readText())
}

internal fun newServer(port: Int = 0): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

internal fun reply(exchange: HttpExchange, status: Int, json: JsonElement) {
    val bytes = json.toString().toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/** Builds a JSON object; values that are not JsonElements go through Gson, null becomes JSON null. */
internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    for ((key, value) in pairs) add(key, value as? JsonElement ?: gson.toJsonTree(value))
}

internal fun arr(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.long(key: String): Long? = get(key)?.takeUnless { it.isJsonNull }?.asLong
internal fun JsonObject.int(key: String): Int? = get(key)?.takeUnless { it.isJsonNull }?.asInt
internal fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean == true
internal fun JsonObject.objects(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()

/** One request as a route sees it: query parameters, JSON body (empty for GET) and caller address. */
class Call(val query: Map<String, String>, val body: JsonObject, val remoteAddress: String) {
    val guid: String get() = query["guid"] ?: body.str("guid") ?: ""
}

class ApiServer {
    private val server = newServer()
    val port: Int get() = server.address.port

    // Data read at start from stubs/standin/data/.
    val settings: JsonObject = readData("settings.json").asJsonObject
    private val defaultTags = readData("tags.json").asJsonArray.map { it.asJsonObject }
    private val tips = readData("tips.json")
    private val appContent = readData("appcontent.json")
    /** The referral config (invite.json); tests may change it, e.g. isEnabled. */
    val invite: JsonObject = readData("invite.json").asJsonObject
    private val adCampaigns = readData("adcampaigns.json").asJsonArray.map { it.asJsonObject }
    private val surveys = readData("surveys.json").asJsonArray.map { it.asJsonObject }
    private val reviewConfig = readData("reviewconfig.json")
    private val providers = readData("providers.json").asJsonArray.map { it.asJsonObject }
    private val zipCodes = readData("zipcodes.json").asJsonObject

    // State, public so tests can check it.
    private val received = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Bodies received on a path such as "hsi/createtag" (for GETs: the query parameters). */
    fun requests(path: String): List<JsonObject> = received[path.trim('/')].orEmpty()
    val devices = ConcurrentHashMap<String, JsonObject>()         // guid -> {deviceId, vid, guid, model, ...}
    val profiles = ConcurrentHashMap<String, JsonObject>()        // guid -> {email, isVerified, verificationCount}
    val tags = ConcurrentHashMap<String, MutableList<JsonObject>>() // guid -> [{tagId, name, type, isCustom}]
    val speedTestStarts = ConcurrentHashMap<Long, String>()       // speedTestId -> guid
    val speedTestResults = ConcurrentHashMap<Long, JsonObject>()  // speedTestId -> complete body
    val speedTestTags = ConcurrentHashMap<Long, Long>()           // speedTestId -> tagId
    val videoTestStarts = ConcurrentHashMap<Long, String>()       // videoStreamTestId -> guid
    val videoTestResults = ConcurrentHashMap<Long, JsonObject>()  // videoStreamTestId -> complete body
    val videoTestTags = ConcurrentHashMap<Long, Long>()           // videoStreamTestId -> tagId
    val rawData = CopyOnWriteArrayList<JsonObject>()
    val errorReports = CopyOnWriteArrayList<JsonObject>()
    val shareRequests = CopyOnWriteArrayList<JsonObject>()
    val downloadRequests = CopyOnWriteArrayList<JsonObject>()
    val reviews = CopyOnWriteArrayList<JsonObject>()              // oldest first
    val adImpressions = CopyOnWriteArrayList<JsonObject>()
    val surveyImpressions = CopyOnWriteArrayList<JsonObject>()
    val surveyResponses = CopyOnWriteArrayList<JsonObject>()
    val inviteShares = CopyOnWriteArrayList<JsonObject>()

    private val nextDeviceId = AtomicLong(1)
    private val nextTagId = AtomicLong(1)
    private val nextSpeedTestId = AtomicLong(1)
    private val nextVideoTestId = AtomicLong(1)
    private val nextReviewId = AtomicLong(1)

    /** Test hook: what hsi/profile answers for this guid. */
    fun setProfile(guid: String, email: String?, isVerified: Boolean) {
        profiles[guid] = obj("email" to email, "isVerified" to isVerified, "verificationCount" to if (isVerified) 1 else 0)
    }

    private fun profile(guid: String) = profiles[guid] ?: obj("email" to null, "isVerified" to false, "verificationCount" to 0)

    private fun deviceId(call: Call) = devices[call.guid]?.int("deviceId")

    private fun tagsOf(guid: String) = tags.getOrPut(guid) {
        CopyOnWriteArrayList(defaultTags.map { tag ->
            obj("tagId" to nextTagId.getAndIncrement()).apply { tag.entrySet().forEach { (key, value) -> add(key, value.deepCopy()) } }
        })
    }

    private fun tagList(guid: String, success: Boolean = true, message: String? = null) =
        obj("data" to arr(tagsOf(guid)), "success" to success, "message" to message)

    private fun ok(message: String? = null) = obj("success" to true, "message" to message)

    /** Speed and video test completion: stored when the id came from a start call. */
    private fun complete(call: Call, idKey: String, starts: Map<Long, String>, results: MutableMap<Long, JsonObject>): JsonObject {
        val id = call.body.long(idKey)
        val known = id != null && starts.containsKey(id)
        if (known) results[id!!] = call.body
        return obj("data" to obj(idKey to id, "deviceId" to deviceId(call)), "success" to known,
            "message" to if (known) null else "Unknown $idKey")
    }

    /** Share and download by email: answered from the guid's profile. */
    private fun emailAnswer(call: Call, limitExceeded: Boolean): JsonObject {
        val profile = profile(call.guid)
        val verified = profile.bool("isVerified") && profile.str("email").equals(call.body.str("userEmail"), true)
        return obj("isVerified" to verified, "success" to !limitExceeded, "isLimitExceeds" to limitExceeded,
            "message" to when {
                limitExceeded -> "At most 30 results can be sent at once"
                verified -> "Results sent"
                else -> "Please verify your email address to receive the results"
            })
    }

    /** Survey details with answer counts computed from the stored responses. */
    private fun surveyDetail(survey: JsonObject): JsonObject {
        val copy = survey.deepCopy().apply { remove("triggerType"); remove("triggerInterval") }
        val answered = surveyResponses.filter { it.long("surveyId") == copy.long("surveyId") }
            .flatMap { it.objects("surveyResponses") }
        for (question in copy.objects("content")) {
            val forQuestion = answered.filter { it.long("surveyQuestionId") == question.long("surveyQuestionId") }
            question.addProperty("totalNoOfUsers", forQuestion.size)
            for (answer in question.objects("answers")) {
                answer.addProperty("userCount", forQuestion.count { r ->
                    r.get("answerIds")?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asLong == answer.long("surveyAnswerId") } == true
                })
            }
        }
        return copy
    }

    /** Stored reviews for the ProviderSlugs (comma-separated) and ProviderType query parameters. */
    private fun reviewsFor(call: Call): List<JsonObject> {
        val slugs = call.query["ProviderSlugs"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val type = call.query["ProviderType"].orEmpty()
        return reviews.filter {
            (slugs.isEmpty() || it.str("providerSlug") in slugs) && (type.isEmpty() || it.str("providerType").equals(type, true))
        }
    }

    private fun average(values: List<Int>): Float? = if (values.isEmpty()) null else values.average().toFloat()

    private fun createReview(call: Call): JsonObject {
        val body = call.body
        val rating = body.int("overallRating") ?: 0
        if (body.str("email").isNullOrEmpty() || body.str("providerSlug").isNullOrEmpty() || rating !in 1..100) {
            return obj("data" to false, "message" to "email, providerSlug and an overallRating of 1-100 are required", "success" to false)
        }
        val profile = profile(call.guid)
        val verified = profile.bool("isVerified") && profile.str("email").equals(body.str("email"), true)
        val review = body.deepCopy().apply {
            listOf("reviewSubRatings", "enableOptIn", "isWeb", "clientId", "platform").forEach { remove(it) }
            addProperty("reviewId", "R${nextReviewId.getAndIncrement()}")
            addProperty("createdDate", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date()))
            add("subRatings", body.get("reviewSubRatings")?.takeIf { it.isJsonArray } ?: JsonArray())
            addProperty("enableEmail", body.get("enableOptIn")?.takeUnless { it.isJsonNull }?.asBoolean ?: true)
            addProperty("isEmailVerified", verified)
            addProperty("isVerified", verified)
            addProperty("featured", false)
            addProperty("status", "Published")
        }
        reviews.add(review)
        return obj("data" to true, "message" to "Thank you for your review", "success" to true)
    }

    private val routes: Map<String, (Call) -> JsonObject> = mapOf(
        "POST hsi/deviceregistration" to { c ->
            val device = devices.getOrPut(c.guid) {
                val id = nextDeviceId.getAndIncrement()
                obj("deviceId" to id, "vid" to "V${100000 + id}", "guid" to c.guid)
            }
            listOf("model", "osVersion", "appVersion", "brand").forEach { key -> c.body.get(key)?.let { device.add(key, it) } }
            obj("data" to obj("deviceId" to device.get("deviceId"), "vid" to device.get("vid"), "guid" to c.guid),
                "success" to true, "message" to "Device registered")
        },
        "GET hsi/profile" to { c -> profile(c.guid) },
        "GET hsi/tips" to { _ -> obj("data" to tips, "success" to true) },
        "POST hsi/speedteststart" to { c ->
            val id = nextSpeedTestId.getAndIncrement()
            speedTestStarts[id] = c.guid
            obj("data" to obj("speedTestId" to id, "deviceId" to deviceId(c)), "success" to true)
        },
        "POST hsi/speedtestcomplete" to { c -> complete(c, "speedTestId", speedTestStarts, speedTestResults) },
        "PUT hsi/updatespeedtesttag" to { c ->
            val id = c.body.long("speedTestId") ?: c.body.long("testId")
            val tagId = c.body.long("tagId")
            val known = id != null && tagId != null && speedTestStarts.containsKey(id)
            if (known) speedTestTags[id!!] = tagId!!
            obj("data" to obj("speedTestId" to id, "deviceId" to deviceId(c)), "success" to known)
        },
        "POST hsi/videostreamteststart" to { c ->
            val id = nextVideoTestId.getAndIncrement()
            videoTestStarts[id] = c.guid
            obj("data" to obj("videoStreamTestId" to id, "deviceId" to deviceId(c)), "success" to true)
        },
        "POST hsi/videostreamtestcomplete" to { c -> complete(c, "videoStreamTestId", videoTestStarts, videoTestResults) },
        "PUT hsi/updatestreamtesttag" to { c ->
            val id = c.body.long("videoStreamTestId")
            val tagId = c.body.long("tagId")
            val known = id != null && tagId != null && videoTestStarts.containsKey(id)
            if (known) videoTestTags[id!!] = tagId!!
            obj("success" to known)
        },
        "POST hsi/savetestrawdata" to { c -> rawData.add(c.body); ok("Saved") },
        "POST hsi/errorreport" to { c -> errorReports.add(c.body); ok("Saved") },
        "GET hsi/location" to { c ->
            obj("data" to obj("deviceGuid" to c.guid, "ipAddress" to c.remoteAddress, "country" to settings.str("country"),
                "state" to settings.str("state"), "city" to settings.str("city"), "provider" to settings.str("provider"),
                "organization" to settings.str("provider"), "pincode" to settings.str("pincode")), "success" to true)
        },
        "GET hsi/tags" to { c -> tagList(c.guid) },
        "GET hsi/appcontent" to { _ -> obj("data" to appContent, "success" to true) },
        "POST hsi/createtag" to { c ->
            tagsOf(c.guid).add(obj("tagId" to nextTagId.getAndIncrement(), "name" to c.body.str("name"),
                "type" to c.body.int("type"), "isCustom" to true))
            tagList(c.guid, message = "Tag created")
        },
        "PUT hsi/updatetag" to { c ->
            val tag = tagsOf(c.guid).firstOrNull { it.long("tagId") == c.body.long("tagId") }
            tag?.addProperty("name", c.body.str("name"))
            tagList(c.guid, tag != null, if (tag != null) "Tag updated" else "Tag not found")
        },
        "POST hsi/shareresultsbyemail" to { c -> shareRequests.add(c.body); emailAnswer(c, false) },
        "POST hsi/downloadresultsbyemail" to { c ->
            downloadRequests.add(c.body)
            val count = (c.body.get("speedtest")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) +
                (c.body.get("videotest")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0)
            emailAnswer(c, count > 30)
        },
        "GET hsi/getlivesurvey" to { _ ->
            obj("survey" to arr(surveys.map {
                obj("surveyId" to it.get("surveyId"), "triggerType" to it.get("triggerType"), "triggerInterval" to it.get("triggerInterval"))
            }), "success" to true)
        },
        "GET hsi/getsurveydetails" to { c ->
            val survey = surveys.firstOrNull { it.long("surveyId").toString() == c.query["surveyId"] }
            obj("survey" to survey?.let { surveyDetail(it) }, "success" to (survey != null),
                "message" to if (survey == null) "Survey not found" else null)
        },
        "POST hsi/livesurveyuserresponse" to { c -> surveyResponses.add(c.body); ok("Response saved") },
        "POST hsi/surveyuserimpressions" to { c -> surveyImpressions.add(c.body); ok() },
        "GET hsi/getadcampaign" to { c ->
            val trigger = c.query["trigger"]?.toIntOrNull()
            obj("data" to arr(adCampaigns.filter { trigger == null || it.int("campaignTrigger") == trigger }), "success" to true)
        },
        "POST hsi/adcampaignuserimpression" to { c -> adImpressions.add(c.body); ok() },
        "GET referral/config" to { _ -> obj("data" to invite, "success" to true) },
        "POST referral/share" to { c -> inviteShares.add(c.body); ok() },
        "GET review/configurations" to { _ -> obj("configuration" to reviewConfig, "success" to true) },
        "GET review/location" to { c ->
            val data = zipCodes.get(c.query["zipCode"].orEmpty())
            obj("zipCodeData" to data, "success" to (data != null))
        },
        "GET review/providers" to { _ -> obj("data" to arr(providers), "success" to true) },
        "GET review/configuration/provider/details" to { c ->
            val name = c.query["providerName"].orEmpty()
            val provider = providers.firstOrNull { it.str("name").equals(name, true) || it.str("providerSlug").equals(name, true) }
            obj("data" to provider, "success" to (provider != null), "message" to if (provider == null) "Provider not found" else null)
        },
        "GET review/provider/ratings" to { c ->
            val found = reviewsFor(c)
            val subRatings = found.flatMap { it.objects("subRatings") }.filter { it.int("rating") != null }.groupBy { it.str("ratingName") }
            obj("data" to obj("averageOverallRating" to average(found.mapNotNull { it.int("overallRating") }),
                "aiSummary" to null, "totalReviews" to found.size,
                "subRatings" to arr(subRatings.map { (name, list) ->
                    obj("averageRating" to average(list.map { it.int("rating")!! }), "ratingName" to name)
                })), "success" to true)
        },
        "GET review/list" to { c ->
            val page = (c.query["PageNumber"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (c.query["PageSize"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
            val newestFirst = reviewsFor(c).reversed()
            val sorted = when (c.query["OrderBy"]) {
                "2" -> newestFirst.sortedBy { it.int("overallRating") ?: 0 }           // low to high
                "3" -> newestFirst.sortedByDescending { it.int("overallRating") ?: 0 } // high to low
                else -> newestFirst                                                     // 0: most recent
            }
            obj("reviews" to arr(sorted.drop((page - 1) * size).take(size)), "success" to true)
        },
        "GET review/user" to { c ->
            val slug = c.query["providerSlug"].orEmpty()
            obj("reviews" to arr(reviews.filter {
                it.str("email").equals(c.query["email"], true) && (slug.isEmpty() || it.str("providerSlug") == slug)
            }.reversed()), "success" to true)
        },
        "POST review/create" to { c -> createReview(c) },
    )

    /** Every route, as "METHOD path"; for checking coverage. */
    val endpoints: Set<String> get() = routes.keys

    init {
        server.createContext("/") { exchange ->
            try {
                val path = exchange.requestURI.path.trim('/')
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                    val key = it.substringBefore('=')
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
                received.getOrPut(path) { CopyOnWriteArrayList() }
                    .add(if (exchange.requestMethod == "GET") obj(*query.toList().toTypedArray()) else body)
                val route = routes["${exchange.requestMethod} $path"]
                val call = Call(query, body, exchange.remoteAddress.address.hostAddress)
                if (route == null) reply(exchange, 404, obj("success" to false, "message" to "No route ${exchange.requestMethod} /$path"))
                else reply(exchange, 200, route(call))
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, obj("success" to false, "message" to e.toString()))
            }
        }
    }

    fun start(): ApiServer = apply { server.start() }

    fun stop() = server.stop(0)
}
