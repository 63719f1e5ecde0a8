/*
 * Mutable, serializable record of one place's details: identity, display text, price, images,
 * opening hours, contact data and map coordinates. The constructor fills all fifteen fields at
 * once, in positional order, and each field then has a plain getter and setter that store and
 * return the value as given, with no conversion or checks. Every field is a reference type
 * (String, String array or Double), so any of them may be null. Because each of those types is
 * itself serializable, instances can be written with Java serialization as a whole.
 */
package com.quavidex.travelmyanmar.places.model;

import java.io.Serializable;

public class ItemPlacesLists implements Serializable {

        private String place_id;
        private String place_name;
        private String place_location;
        /**
         * Kept as text rather than a boolean; nothing here parses or restricts its value.
         */
        private String place_has_visit;
        private String place_price;
        private String place_image;
        /**
         * The array is stored by reference, so the constructor, setter and getter all share one
         * array with the caller and edits on either side are visible to the other.
         */
        private String[] place_image_list;
        private String place_description;
        private String place_opening_hours;
        private String place_address;
        /**
         * Boxed Double so a place without coordinates can hold null; unboxing such a value to
         * double throws NullPointerException.
         */
        private Double place_latitude;
        private Double place_longitude;
        private String place_phone;
        private String place_bus_stop;
        private String place_url;

        /**
         * Most neighbouring parameters are Strings, so arguments passed in the wrong order still
         * compile and land in the wrong fields; callers must follow this exact order.
         */
        public ItemPlacesLists( String place_id, String place_name, String place_location,
                                String place_has_visit, String place_price, String place_image,
                                String[] place_image_list, String place_description,
                                String place_opening_hours, String place_address,
                                Double place_latitude, Double place_longitude,
                                String place_phone, String place_bus_stop, String place_url) {
            this.place_id = place_id;
            this.place_name=place_name;
            this.place_location =place_location;
            this.place_has_visit =place_has_visit;
            this.place_price =place_price;
            this.place_image=place_image;
            this.place_image_list = place_image_list;
            this.place_description=place_description;
            this.place_opening_hours=place_opening_hours;
            this.place_address=place_address;
            this.place_latitude = place_latitude;
            this.place_longitude = place_longitude;
            this.place_phone = place_phone;
            this.place_bus_stop = place_bus_stop;
            this.place_url = place_url;


        }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getPlace_location() {
        return place_location;
    }

    public void setPlace_location(String place_location) {
        this.place_location = place_location;
    }

    public String getPlace_has_visit() {
        return place_has_visit;
    }

    public void setPlace_has_visit(String place_has_visit) {
        this.place_has_visit = place_has_visit;
    }

    public String getPlace_price() {
        return place_price;
    }

    public void setPlace_price(String place_price) {
        this.place_price = place_price;
    }

    public String getPlace_image() {
        return place_image;
    }

    public void setPlace_image(String place_image) {
        this.place_image = place_image;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getPlace_image_list() {
        return place_image_list;
    }

    public void setPlace_image_list(String[] place_image_list) {
        this.place_image_list = place_image_list;
    }

    public String getPlace_description() {
        return place_description;
    }

    public void setPlace_description(String place_description) {
        this.place_description = place_description;
    }

    public String getPlace_opening_hours() {
        return place_opening_hours;
    }

    public void setPlace_opening_hours(String place_opening_hours) {
        this.place_opening_hours = place_opening_hours;
    }

    public String getPlace_address() {
        return place_address;
    }

    public void setPlace_address(String place_address) {
        this.place_address = place_address;
    }

    /**
     * May return null when no latitude was supplied; check before doing arithmetic on it.
     */
    public Double getPlace_latitude() {
        return place_latitude;
    }

    public void setPlace_latitude(Double place_latitude) {
        this.place_latitude = place_latitude;
    }

    public Double getPlace_longitude() {
        return place_longitude;
    }

    public void setPlace_longitude(Double place_longitude) {
        this.place_longitude = place_longitude;
    }

    public String getPlace_phone() {
        return place_phone;
    }

    public void setPlace_phone(String place_phone) {
        this.place_phone = place_phone;
    }

    public String getPlace_bus_stop() {
        return place_bus_stop;
    }

    public void setPlace_bus_stop(String place_bus_stop) {
        this.place_bus_stop = place_bus_stop;
    }

    public String getPlace_url() {
        return place_url;
    }

    public void setPlace_url(String place_url) {
        this.place_url = place_url;
    }
}
