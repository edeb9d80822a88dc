/*
 * Declares no methods; the adapter only stores an instance of it.
 */
package com.garrorix.app.ui.custom;

public interface AmazingAdapter$HasMorePagesListener {
}
