package modelloaders

import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream

/** Glide's model loaders that give streams, their factories and the url cache of the http loader. */
typealias ModelLoader = com.bumptech.glide.load.model.ModelLoader<Any, InputStream>
typealias LoaderFactory = com.bumptech.glide.load.model.ModelLoaderFactory<Any, InputStream>
typealias MultiLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
typealias FetcherFactory = com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory<InputStream>
typealias AssetLoader = com.bumptech.glide.load.model.AssetUriLoader<InputStream>
typealias ModelCache = com.bumptech.glide.load.model.ModelCache<GlideUrl, GlideUrl>
