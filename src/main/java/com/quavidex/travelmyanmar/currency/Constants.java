/*
 * Holds fixed app data as parallel arrays, where the same index in several arrays describes one
 * entry. The six currency arrays have 19 entries each, and DataBase.onCreate copies index i of
 * each into one table row, so their order fixes the row order and reordering one array without the
 * others mismatches codes, names and rates. The four history arrays have 23 entries each and are
 * likewise aligned by index: a period label, a title, an asset base name and a remote image URL.
 * categoryIcons holds six drawable resource IDs.
 */
package com.quavidex.travelmyanmar.currency;

import com.quavidex.travelmyanmar.R;

/**
 * Only static arrays; final fixes each array reference, but the elements themselves can still be
 * reassigned at runtime.
 */
public class Constants
{
    /**
     * Each entry is the Currency_Code value at the same index with MMK appended.
     * DataBase.updateRecord matches rows by this string against the id field of each remote rate,
     * so a pair absent from the response keeps its seed values.
     */
    public static final String[] id = { "USDMMK","EURMMK","GBPMMK","NZDMMK","BRLMMK", "CADMMK", "RUBMMK", "AUDMMK", "ZARMMK", "JPYMMK", "KRWMMK", "CNYMMK", "HKDMMK", "IDRMMK",  "INRMMK", "MYRMMK", "PHPMMK", "SGDMMK", "THBMMK"};
    /**
     * Seed rates are kept as strings because the table stores them in CHAR columns and refreshed
     * values are read with getString. They stay in the table until a refresh writes a new value
     * for the same id.
     */
    public final static String[] Currency_Rate = {"1115.3000","1261.7947","1767.6947","769.8358","364.1796", "909.7806", "20.4638", "865.5844", "90.8884", "9.0597", "1.0082", "179.6018", "143.8818", "0.0838",  "17.5527", "297.7707", "24.7567", "834.2060", "33.1392" };
    /**
     * Seed dates; until a refresh succeeds, CurrencyFragment's header shows the entry at index 1.
     */
    public final static String[] Currency_Date = {"6/19/2015", "6/19/2015", "6/19/2015", "6/19/2015","6/19/2015","6/19/2015", "6/19/2015", "6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015","6/19/2015"};
    /**
     * Seed times, replaced by the Time field of the matching remote rate on refresh.
     */
    public final static String[] Currency_Time = {"12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm","12:53pm"};
    /**
     * Display names are written only when the table is created; refreshes update Rate, Date and
     * Time but never this column.
     */
    public final static String[] Country_Currency_Name = { "US Dollar", "Euro", "British Pound", "New Zealand Dollar", "Brazilian Real", "Canadian Dollar", "Russian Ruble", "Australian Dollar", "South African Rand", "Japanese Yen","South Korean Won", "Chinese Yuan", "Hong Kong Dollar", "Indonesian Rupiah", "Indian Rupee", "Malaysian Ringgit", "Philippine Peso", "Singapore Dollar", "Thai Baht" };
    /**
     * Three-letter codes at the same indexes as id, also written only at table creation.
     */
    public final static String[] Currency_Code = {"USD", "EUR", "GBP","NZD", "BRL", "CAD", "RUB", "AUD","ZAR","JPY","KRW", "CNY", "HKD", "IDR", "INR", "MYR", "PHP", "SGD", "THB"};

    public static final String[] Title_main_article_age = {"11,000\u2013200 BCE", "200 BCE\u20131050 CE", "825?\u20131057", "849\u20131044", "1044\u20131287", "1364\u20131555", "1287\u20131539, 1550\u201352", "1287\u20131563", "1287\u20131785", "1510\u201399", "1599\u20131752", "", "1765\u20131769", "", "", "", "", "1948\u20131962", "1962\u20131988", "1988", "1989\u20132006", "2007", "2008"};
    /**
     * Titles aligned by index with the period labels, asset names and image URLs; all four arrays
     * hold 23 entries and must stay the same length.
     */
    public static final String[] Title_main_article = {"Prehistory", "Pyu city-states",  "Mon kingdoms", "Early Pagan","Pagan Empire", "Ava (Inwa)", "Hanthawaddy Pegu (Bago)", "Shan States", "Arakan (Rakhine)","First Toungoo Empire","Restored Toungoo Kingdom (Nyaungyan Restoration)","Reunification (Konbaung Dynasty)","Wars with Siam and China","Westward expansion and wars with British Empire","Administrative and economic reforms","World War II and Japan","From the Japanese surrender to Aung San's assassination","Post-independence Burma","Burmese Way to Socialism","Crisis and 1988 Uprising","1989-2006","2007","Cyclone Nargis"};
    public static final String[] main_article_assets = {"prehistory", "pyu_city_states", "mon_kingdoms", "early_bagan_kingdom", "bagan_empire", "ava", "hanthawaddy", "shan_states", "arakan", "first_toungoo_empire","restored_toungoo_kingdom","reunification","wars_with_siam_china","westward_expansion and","administrative_and_economic_reforms","world_war_2","from_the_japanese_surrender","1948_1962","burmese_way_to_socialism","crisis_and_1988_uprising","1989_2006","2007","cyclone_nargis"};
    /**
     * Remote image URLs at the same indexes; several indexes reuse an identical URL, so entries
     * are not distinct.
     */
    public static final String[] homIVlist = {"https://upload.wikimedia.org/wikipedia/commons/thumb/8/87/Irrawaddy-River-Myanmar-Burma-2005.jpg/800px-Irrawaddy-River-Myanmar-Burma-2005.jpg","https://upload.wikimedia.org/wikipedia/commons/4/49/Pyu_Realm.png","https://upload.wikimedia.org/wikipedia/commons/thumb/3/3f/Burma_Mon_locator_map.png/285px-Burma_Mon_locator_map.png","https://upload.wikimedia.org/wikipedia/commons/a/af/Pagan_Empire_--_1044.PNG","https://upload.wikimedia.org/wikipedia/commons/c/c0/Pagan_Empire_--_Sithu_II.PNG","https://upload.wikimedia.org/wikipedia/commons/b/bb/Burma_in_1450.png","https://upload.wikimedia.org/wikipedia/commons/b/bb/Burma_in_1450.png","https://upload.wikimedia.org/wikipedia/commons/thumb/7/7e/Map_of_Shan_States1917.png/495px-Map_of_Shan_States1917.png","https://upload.wikimedia.org/wikipedia/commons/b/bb/Burma_in_1450.png","https://upload.wikimedia.org/wikipedia/commons/thumb/1/13/Map_of_Taungoo_Empire_%281580%29.png/508px-Map_of_Taungoo_Empire_%281580%29.png","https://upload.wikimedia.org/wikipedia/commons/thumb/7/7e/Restored_Taungoo_Dynasty.png/427px-Restored_Taungoo_Dynasty.png","https://upload.wikimedia.org/wikipedia/commons/thumb/f/f6/Alaungpaya.JPG/400px-Alaungpaya.JPG","https://upload.wikimedia.org/wikipedia/commons/b/ba/Third_Qing_Burmese_war.PNG", "https://upload.wikimedia.org/wikipedia/en/thumb/0/01/British_soldiers_dismantling_cannons_ava1885.jpg/792px-British_soldiers_dismantling_cannons_ava1885.jpg", "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c4/Saya_Chone%27s_%22Royal_Audience%22.png/800px-Saya_Chone%27s_%22Royal_Audience%22.png", "https://upload.wikimedia.org/wikipedia/commons/f/f5/Dobama_protest.jpg", "https://upload.wikimedia.org/wikipedia/commons/b/bc/Aung_San_color_portrait.jpg", "https://upload.wikimedia.org/wikipedia/commons/thumb/1/16/Flag_of_Burma_%281948-1974%29.svg/800px-Flag_of_Burma_%281948-1974%29.svg.png", "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1d/Flag_of_Myanmar_%281974-2010%29.svg/800px-Flag_of_Myanmar_%281974-2010%29.svg.png", "https://upload.wikimedia.org/wikipedia/commons/thumb/8/87/Irrawaddy-River-Myanmar-Burma-2005.jpg/800px-Irrawaddy-River-Myanmar-Burma-2005.jpg","https://upload.wikimedia.org/wikipedia/commons/thumb/8/87/Irrawaddy-River-Myanmar-Burma-2005.jpg/800px-Irrawaddy-River-Myanmar-Burma-2005.jpg","https://upload.wikimedia.org/wikipedia/commons/thumb/8/87/Irrawaddy-River-Myanmar-Burma-2005.jpg/800px-Irrawaddy-River-Myanmar-Burma-2005.jpg","https://upload.wikimedia.org/wikipedia/commons/thumb/4/47/Nargis_01_may_2008_0440Z.jpg/466px-Nargis_01_may_2008_0440Z.jpg"};

    // Category icons
    public final static Integer[] categoryIcons =
            {

                    R.drawable.icon_category_tours,
                    R.drawable.icon_category_attractions,
                    R.drawable.icon_category_kids,
                    R.drawable.icon_category_traditional_food,
                    R.drawable.icon_category_hotels,
                    R.drawable.icon_category_embassy


            };
}
