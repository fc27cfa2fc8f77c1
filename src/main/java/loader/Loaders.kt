package loader

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** A model loader (Glide's ModelLoader role). */
interface Loader

/** Builds a loader for a model and data class (Glide's MultiModelLoaderFactory role). */
interface LoaderRequest {
    fun build(model: Class<*>, data: Class<*>): Loader
}

typealias LoaderRegistry = LoaderRequest

/** Makes a loader and tears it down (Glide's ModelLoaderFactory role). */
interface LoaderFactory {
    fun createModelLoader(request: LoaderRequest): Loader

    fun release() {}
}

/** Opens a fetcher for a content Uri (Glide's UriLoader.LocalUriFetcherFactory role). */
interface FetcherFactory {
    fun buildFetcher(uri: Uri): DataFetcher<*>
}

interface UriFetcherSource {
    fun f(uri: Uri): DataFetcher<*>
}

interface ModelSource

class UriLoader(@JvmField val factory: FetcherFactory) : Loader

class FetcherLoader(@JvmField val source: UriFetcherSource) : Loader

class ResourceUriLoader(@JvmField val resources: Resources, @JvmField val uriLoader: Loader) : Loader

class LoaderOptions(@JvmField val kind: Int)

class OptionsLoader(@JvmField val options: LoaderOptions, @JvmField val kind: Int) : Loader

class ContextHolder(@JvmField val context: Context)
