/*
 * Static helpers that create or copy ArrayList and LinkedList instances and test collections for
 * emptiness, treating null as empty.
 */
package com.garrorix.app.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Collection utils
 */
public class GarrorixCollections {

    private GarrorixCollections() {}

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * With no arguments the result is an empty list; otherwise items are added in argument order.
     */
    public static <E> ArrayList<E> newArrayListOf(E... items) {
        ArrayList<E> arrayList = newArrayList();
        Collections.addAll(arrayList, items);
        return arrayList;
    }

    /**
     * The argument is already a Collection, so asCollection only narrows the type, and the
     * ArrayList constructor copies its elements into a new list.
     */
    public static <E> ArrayList<E> copyToArrayList(Collection<? extends E> collection) {
        return new ArrayList<>(asCollection(collection));
    }

    public static <E> LinkedList<E> newLinkedList() {
        return new LinkedList<>();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return (c != null && !c.isEmpty());
    }

    public static boolean isEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    // Unchecked cast; the iterable must already be a collection
    static <T> Collection<T> asCollection(Iterable<T> iterable) {
        return (Collection<T>) iterable;
    }

}
