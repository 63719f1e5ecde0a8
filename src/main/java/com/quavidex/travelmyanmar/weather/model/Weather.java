/*
 * Each part other than location exists from construction, so the parser can call setters on it
 * right away. Location stays null until a Location is built and assigned. The parts are inner
 * classes, so each is created through, and tied to, one Weather object.
 */
package com.quavidex.travelmyanmar.weather.model;

/**
 * Object Model for the current weather of a city
 */
public class Weather {
    /**
     * Null on a new Weather. JSONWeatherParser.getWeather assigns it, and forecast days never do.
     */
    public Location location;
    public CurrentCondition currentCondition = new CurrentCondition();
    public Temperature temperature = new Temperature();
    public Wind wind = new Wind();

    public class Location {
        private String city;
        private String country;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }

    public class CurrentCondition {
        /**
         * Numeric condition code from the first entry of the answer's weather array.
         */
        private int weatherId;
        private String condition;
        private String descr;
        private String icon;
        /**
         * humidity and pressure are read with getInt, so fractional values arrive truncated.
         */
        private int humidity;
        private int pressure;

        public int getWeatherId() {
            return weatherId;
        }

        public void setWeatherId(int weatherId) {
            this.weatherId = weatherId;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getHumidity() {
            return humidity;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public int getPressure() {
            return pressure;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }
    }

    // Temperatures in kelvin
    public class Temperature {
        private float temp;
        private float minTemp;
        private float maxTemp;

        public float getTemp() {
            return temp;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }

        public float getMinTemp() {
            return minTemp;
        }

        public void setMinTemp(float minTemp) {
            this.minTemp = minTemp;
        }

        public float getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(float maxTemp) {
            this.maxTemp = maxTemp;
        }
    }

    // Speed in meters per second
    public class Wind {
        /**
         * Only the wind speed is read from the answer.
         */
        private float speed;

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }
}
