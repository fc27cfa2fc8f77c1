package io

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/** Reads a stream line by line in the given charset. */
class StreamReader(input: InputStream, charset: Charset) : BufferedReader(InputStreamReader(input, charset))
