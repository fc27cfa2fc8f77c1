/*
 * Builds a dispatcher from an Executor that it fetches out of a component container. The Int kind
 * selects the qualifier for the lookup: 0 for background, 1 for IO, 2 for network, and any other
 * value for the default qualifier. The companion holds one shared instance per kind. create can
 * only run once the container holds an Executor under the chosen qualified key, because the result
 * is cast to Executor.
 */
package app.executors

import components.ComponentFactory
import components.QualifiedKey

import container.ComponentContainer

import dispatch.ExecutorDispatchers

import qualifiers.BackgroundQualifier
import qualifiers.DefaultQualifier
import qualifiers.IoQualifier
import qualifiers.NetworkQualifier

import java.util.concurrent.Executor

class ExecutorProvider(
    @JvmField val kind: Int
) : ComponentFactory {

    /**
     * Every branch follows the same steps: look up by qualifier and Executor type, then wrap with
     * ExecutorDispatchers.fromExecutor. Only the qualifier differs, so kind 3 and out-of-range
     * values such as -1 or 7 all resolve the default executor.
     */
    override fun create(container: ComponentContainer): Any =
        when (kind) {
            0 -> {
                val executor: Executor =
                    container.get(
                        QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)
                    ) as Executor
                ExecutorDispatchers.fromExecutor(executor)
            }
            1 -> {
                val executor: Executor =
                    container.get(
                        QualifiedKey(IoQualifier::class.java, Executor::class.java)
                    ) as Executor
                ExecutorDispatchers.fromExecutor(executor)
            }
            2 -> {
                val executor: Executor =
                    container.get(
                        QualifiedKey(NetworkQualifier::class.java, Executor::class.java)
                    ) as Executor
                ExecutorDispatchers.fromExecutor(executor)
            }
            else -> {
                val executor: Executor =
                    container.get(
                        QualifiedKey(DefaultQualifier::class.java, Executor::class.java)
                    ) as Executor
                ExecutorDispatchers.fromExecutor(executor)
            }
        }

    companion object {

        @JvmField
        val backgroundExecutor = ExecutorProvider(0)

        @JvmField
        val ioExecutor = ExecutorProvider(1)

        @JvmField
        val networkExecutor = ExecutorProvider(2)

        /**
         * The value 3 matches no explicit branch in create, so this instance reaches the default
         * executor through the else fallback.
         */
        @JvmField
        val defaultExecutor = ExecutorProvider(3)
    }
}
