package app.dispatch

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** One row of a WorkManager table: its column values in the table's column order. */
class WorkRecord(vararg val values: Any?)

/**
 * Room insertion of WorkRecords into the WorkManager table that mode names: 1 WorkTag,
 * 3 Preference, 6 WorkName, any other Dependency.
 */
class RecordInserter(database: RoomDatabase, private val mode: Int) : EntityInsertionAdapter<WorkRecord>(database) {
    override fun createQuery(): String = when (mode) {
        1 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        3 -> "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
        6 -> "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
        else -> "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement?, entity: WorkRecord) {
        val target = statement!!
        entity.values.forEachIndexed { i, value ->
            when (value) {
                null -> target.bindNull(i + 1)
                is Number -> target.bindLong(i + 1, value.toLong())
                else -> target.bindString(i + 1, value.toString())
            }
        }
    }
}
