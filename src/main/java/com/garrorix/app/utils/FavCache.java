/*
 * Keeps a logged-out user's restaurants and ranking lists in CacheManager, each under its own key
 * and serialised with a Gson type token. Reads never give null: a missing entry yields a fresh
 * empty list. Updates read the whole list, swap in the given item and write the list back.
 * Unfavourited items stay stored, so the favourites getters and counts filter on the favourited
 * flag.
 */
package com.garrorix.app.utils;

import com.google.gson.reflect.TypeToken;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.cache.CacheManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 未登录时的收藏: restaurants and ranking lists a logged-out user (un)favourited, kept in the cache
 * with their favourited flag until the login uploads the favourited ones.
 */
public class FavCache {

    private static final String KEY_RESTAURANTS = "key_collect_restaurant";
    private static final String KEY_RANKINGLISTS = "key_collect_rank";
    /**
     * The TypeToken keeps the generic element type that erasure would drop, so the cache can
     * rebuild a list of the right model class.
     */
    private static final Type RESTAURANTS = new TypeToken<List<GarrorixRestaurant>>() {}.getType();
    private static final Type RANKINGLISTS = new TypeToken<List<GarrorixRankinglist>>() {}.getType();

    private final CacheManager cacheManager;

    public FavCache(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public List<GarrorixRestaurant> getFavoriteRestaurants() {
        List<GarrorixRestaurant> restaurants = cacheManager.get(KEY_RESTAURANTS, RESTAURANTS);
        // A fresh list stands in for a missing entry, so update methods can add to it and callers
        // need no null check.
        return restaurants == null ? GarrorixCollections.<GarrorixRestaurant>newArrayList() : restaurants;
    }

    public List<GarrorixRankinglist> getFavoriteRankinglists() {
        List<GarrorixRankinglist> rankinglists = cacheManager.get(KEY_RANKINGLISTS, RANKINGLISTS);
        return rankinglists == null ? GarrorixCollections.<GarrorixRankinglist>newArrayList() : rankinglists;
    }

    /**
     * The favourited restaurants, to upload.
     */
    public List<GarrorixRestaurant> getFavorites() {
        List<GarrorixRestaurant> favorites = GarrorixCollections.newArrayList();
        for (GarrorixRestaurant restaurant : getFavoriteRestaurants()) {
            if (restaurant.isFavorited())
                favorites.add(restaurant);
        }
        return favorites;
    }

    /**
     * The favourited ranking lists, to upload.
     */
    public List<GarrorixRankinglist> getRankinglists() {
        List<GarrorixRankinglist> favorites = GarrorixCollections.newArrayList();
        for (GarrorixRankinglist rankinglist : getFavoriteRankinglists()) {
            if (rankinglist.isFavorited())
                favorites.add(rankinglist);
        }
        return favorites;
    }

    public long getFavoriteRestaurantCount() {
        // Counts only entries still favourited, not everything stored.
        return getFavorites().size();
    }

    public long getFavoriteRankCount() {
        return getRankinglists().size();
    }

    public void updateRestaurant(GarrorixRestaurant restaurant) {
        List<GarrorixRestaurant> restaurants = getFavoriteRestaurants();
        // Removal uses equals and drops only the first match, so re-adding replaces the old copy
        // rather than duplicating it. For example, [A, B] updated with an unfavourited B' equal to
        // B becomes [A, B']; B' is then skipped by getFavorites.
        restaurants.remove(restaurant);
        restaurants.add(restaurant);
        cacheManager.put(KEY_RESTAURANTS, restaurants, RESTAURANTS);
    }

    public void updateRankinglist(GarrorixRankinglist rankinglist) {
        List<GarrorixRankinglist> rankinglists = getFavoriteRankinglists();
        rankinglists.remove(rankinglist);
        rankinglists.add(rankinglist);
        cacheManager.put(KEY_RANKINGLISTS, rankinglists, RANKINGLISTS);
    }

    public void clearFavoriteRestaurants() {
        // Writes an empty list instead of removing the key, so later reads still return an empty
        // list.
        cacheManager.put(KEY_RESTAURANTS, GarrorixCollections.newArrayList(), RESTAURANTS);
    }

    public void clearRankinglists() {
        cacheManager.put(KEY_RANKINGLISTS, GarrorixCollections.newArrayList(), RANKINGLISTS);
    }
}
