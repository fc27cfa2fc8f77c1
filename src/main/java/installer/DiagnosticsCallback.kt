package installer

/** Told the results and diagnostics of a profile install. */
typealias DiagnosticsCallback = androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
