/*
 * Feeds a RecyclerView with one fixed header view followed by one row per currency, drawn from the
 * currency_item layout. Position 0 always maps to the header, so every item position is shifted by
 * one against the list: getItemCount adds one, getItemViewType marks position 0 as the header
 * type, onCreateViewHolder wraps the stored header view for that type, and onBindViewHolder
 * subtracts one before reading the list. Binding fills in the rate, code and name text, sets a
 * flag image chosen by currency code, and makes a tap on the rate show the row's id, date and
 * time.
 */
package com.quavidex.travelmyanmar.currency;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavidex.travelmyanmar.R;

import java.util.ArrayList;

public class AdapterWithHeader extends RecyclerView.Adapter<TextViewHolder> {

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;
    /**
     * Held as passed in and, unlike the header, not null-checked; row i+1 shows labels.get(i).
     */
    private final ArrayList<ItemsCurrency> labels;
    private final View header;

    /**
     * A null header is rejected at once, since position 0 always needs a view to wrap.
     */
    public AdapterWithHeader(View header,ArrayList<ItemsCurrency> currency) {
        if (header == null) {
            throw new IllegalArgumentException("header may not be null");
        }
        this.header = header;
        this.labels = currency;

    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder = null;
        // The header holder reuses the single header view given to the constructor instead of
        // inflating one; item rows are inflated with attachToRoot false because RecyclerView
        // attaches item views itself.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            holder = new TextViewHolder(header);
        }else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.currency_item,parent,false);
            holder = new TextViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        // Nothing is bound for the header, which keeps whatever content it was built with.
        if (!isHeader(position)) {
            /*-- since we're using an header ....
                 we must offset the actual position of the item by 1,
                 to get the actual position
             */
            final ItemsCurrency item = labels.get(position - 1);
            // Example: a rate string of 1350 with code USD shows as 1350 Ks next to USD 1.
            holder.tvRate.setText(item.getRate()+" Ks");
            holder.tvCountryCode.setText(item.getCurrencyCode()+" 1");
            holder.tvCountry.setText(item.getCurrencyName());
            // A new listener replaces the old one on each bind, so a recycled row shows a toast
            // for the item it currently displays.
            holder.tvRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(holder.tvRate.getContext(),
                            item.getId()+", "+item.getDate()+", "+item.getTime(),
                            Toast.LENGTH_SHORT).show();
                }
            });
            // Codes not listed here leave the flag image as it already is.
            switch (item.getCurrencyCode()) {
                case "USD":
                    holder.CountryFlag.setImageResource(R.drawable.united_states_of_america);
                    break;
                case "EUR":
                    holder.CountryFlag.setImageResource(R.drawable.eu_flag);
                    break;
                case "GBP":
                    holder.CountryFlag.setImageResource(R.drawable.united_kingdom);
                    break;
                case "NZD":
                    holder.CountryFlag.setImageResource(R.drawable.new_zealand);
                    break;
                case "BRL":
                    holder.CountryFlag.setImageResource(R.drawable.brazil);
                    break;
                case "CAD":
                    holder.CountryFlag.setImageResource(R.drawable.canada);
                    break;
                case "RUB":
                    holder.CountryFlag.setImageResource(R.drawable.russia);
                    break;
                case "AUD":
                    holder.CountryFlag.setImageResource(R.drawable.australia);
                    break;
                case "ZAR":
                    holder.CountryFlag.setImageResource(R.drawable.south_africa);
                    break;
                case "JPY":
                    holder.CountryFlag.setImageResource(R.drawable.japan);
                    break;
                case "KRW":
                    holder.CountryFlag.setImageResource(R.drawable.korea_south);
                    break;
                case "CNY":
                    holder.CountryFlag.setImageResource(R.drawable.china);
                    break;
                case "HKD":
                    holder.CountryFlag.setImageResource(R.drawable.hong_kong);
                    break;
                case "IDR":
                    holder.CountryFlag.setImageResource(R.drawable.indonesia);
                    break;
                case "INR":
                    holder.CountryFlag.setImageResource(R.drawable.india);
                    break;
                case "MYR":
                    holder.CountryFlag.setImageResource(R.drawable.malaysia);
                    break;
                case "PHP":
                    holder.CountryFlag.setImageResource(R.drawable.philippines);
                    break;
                case "SGD":
                    holder.CountryFlag.setImageResource(R.drawable.singapore);
                    break;
                case "THB":
                    holder.CountryFlag.setImageResource(R.drawable.thailand);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 19 currencies give 20 rows, and position 19 binds labels.get(18).
        return labels.size() + 1;
    }
}
