/*
 * Marks the host of the rank-list search tab.
 */
package com.garrorix.app.ui.explore.search;

public interface ExploreRanklistSearchFragment$onContentEmptyListener {
}
