package T

/** Keep-on-screen condition of the splash helper: the splash stays while b() answers true. */
interface t_2 {
    fun b(): Boolean
}
