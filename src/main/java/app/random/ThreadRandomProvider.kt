/*
 * Supplies the Random held by a RandomHolder created with argument 0.
 */
package app.random

import java.util.Random

class ThreadRandomProvider : RandomProvider() {

    val randomHolder = RandomHolder(0)

    override fun getRandom(): Random {
        return randomHolder.get()
    }
}
