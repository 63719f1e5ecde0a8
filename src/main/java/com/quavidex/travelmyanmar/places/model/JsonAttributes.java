/*
 * String constants naming JSON fields for place data; being declared in an interface, each is
 * implicitly public, static and final.
 */
package com.quavidex.travelmyanmar.places.model;

public interface JsonAttributes {

    String ID = "id";
    String PLACES = "places";
    String THEME = "theme";
    String PLACES_ID = "places_id";
    String PLACES_NAME = "places_name";
    String LOCATION = "location";
    String CATEGORIES_NAME = "categories_name";
    /**
     * Constant names mix capitalisation styles, so reference each one exactly as spelled here.
     */
    String Has_Visit = "has_visit";
    String PRICE = "price";
    String IMAGE = "image";
    String IMAGE_LIST = "image_list";
    String DESCRIPTION = "description";
    String Opening_Hours = "opening_hours";
    String ADDRESS = "address";
    String Latitude = "latitude";
    String Longitude = "longitude";
    String PHONE = "phone";
    String Bus_Stop = "bus_stop";
    String URL = "url";

}
