package schema

/** Room's description of a table, its columns, foreign keys and indices. */
typealias TableInfo = androidx.room.util.TableInfo
typealias Column = androidx.room.util.TableInfo.Column
typealias ForeignKey = androidx.room.util.TableInfo.ForeignKey
typealias Index = androidx.room.util.TableInfo.Index
