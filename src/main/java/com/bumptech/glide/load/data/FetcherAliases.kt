package com.bumptech.glide.load.data

typealias e_2 = DataFetcher<*>

/** A factory of fetchers for content Uris (Glide's UriLoader.LocalUriFetcherFactory role). */
interface g_2
