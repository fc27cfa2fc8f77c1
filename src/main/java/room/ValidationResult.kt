package room

/** Room's schema check result: valid, or the expected and found description. */
typealias ValidationResult = androidx.room.RoomOpenHelper.ValidationResult
