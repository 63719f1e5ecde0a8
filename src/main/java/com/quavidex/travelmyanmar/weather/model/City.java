package com.quavidex.travelmyanmar.weather.model;

/**
 * Model class to represent a city
 */
public class City {
    public String id;
    public String name;
    /**
     * The id is kept as text, but CityAdapter.getItemId parses it as a long, so it must hold only
     * digits.
     */
    public String country;

    public City(String id, String name, String country) {
        this.id=id;
        this.name=name;
        this.country=country;
    }
}
