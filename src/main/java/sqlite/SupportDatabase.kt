package sqlite

/** The database Room opens. */
typealias SupportDatabase = androidx.sqlite.db.SupportSQLiteDatabase
