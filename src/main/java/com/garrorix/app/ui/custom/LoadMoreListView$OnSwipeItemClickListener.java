/*
 * Declares no methods; LoadMoreListView only stores an instance of it.
 */
package com.garrorix.app.ui.custom;

public abstract interface LoadMoreListView$OnSwipeItemClickListener
{
}
