/*
 * Empty module class; its injection list is held by UiModule$$ModuleAdapter.
 */
package com.garrorix.app.modules;

public class UiModule {
}
