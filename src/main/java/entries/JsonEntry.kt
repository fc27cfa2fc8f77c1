package entries

/** A stored value entry: a JSON object under its id. */
typealias JsonEntry = rawjson.RawJson
