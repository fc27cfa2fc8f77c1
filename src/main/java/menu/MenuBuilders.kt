package menu

/** appcompat's menu and its callback. */
typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
typealias MenuBuilderCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
