package app.reporting

/** Reports a set of named parameters. */
interface ParamsReporter {
    fun report(params: HashMap<String, String>)
}
