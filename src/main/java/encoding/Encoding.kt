package encoding

/** Glide's encoder of data to a file, its options and its cache key updater. */
typealias Encoder = com.bumptech.glide.load.Encoder<Any>
typealias EncodeOptions = com.bumptech.glide.load.Options
typealias CacheKeyUpdater = com.bumptech.glide.load.Option.CacheKeyUpdater<Any>
