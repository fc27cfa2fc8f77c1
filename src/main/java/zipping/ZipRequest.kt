package zipping

/** Zips the values of several sources with zipper (a combiners.ArrayFunction). */
class ZipRequest(val zipper: Any)
