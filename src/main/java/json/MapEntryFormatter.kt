package json

/** One object entry as JSON text: the quoted key, a colon, then the value's text. */
fun MapEntryFormatter(entry: Map.Entry<String, JsonElement>): CharSequence = "\"${entry.key}\":${entry.value}"
