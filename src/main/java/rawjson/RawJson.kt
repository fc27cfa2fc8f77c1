package rawjson

import org.json.JSONObject

/** A JSON object stored under an id. */
class RawJson(val id: String, val data: JSONObject)
