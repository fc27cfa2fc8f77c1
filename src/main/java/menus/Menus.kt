package menus

/** appcompat's menu, its callback and its presenter callback. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
