/*
 * Three arrays of six entries each, in the same order, holding place category ids, display names
 * and theme colour names; for example, entry 0 is "tours", "Tours" and "green".
 */
package com.quavidex.travelmyanmar.places;

public class PlacesListsConstants {

    //Here are string arrays to get data in database

    public static final String[] _id = new String[]{
            "tours",
            "attractions",
            "kids",
            "traditional_food",
            "hotels",
            "embassy"
    };

    public static final String[] name = new String[]{
            "Tours",
            "Attractions",
            "Kids",
            "Traditional food",
            "Hotels",
            "Embassy"
    };

    public static final String[] theme = new String[]{
            "green",
            "yellow",
            "red",
            "purple",
            "blue",
            "green"};
}
