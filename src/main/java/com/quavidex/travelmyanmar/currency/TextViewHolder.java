/*
 * Holds the four views of one currency row, each looked up once when the holder is created, so
 * binding can set rate, name, code and flag without calling findViewById again.
 */
package com.quavidex.travelmyanmar.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavidex.travelmyanmar.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView tvRate;
    public  TextView tvCountry;
    public TextView tvCountryCode;
    public ImageView CountryFlag;
    public TextViewHolder(View itemView) {
        super(itemView);
        tvRate = (TextView) itemView.findViewById(R.id.tvCurrencyRate);
        tvCountry = (TextView) itemView.findViewById(R.id.tvCountry);
        tvCountryCode = (TextView) itemView.findViewById(R.id.tvCountryCode);
        CountryFlag=(ImageView) itemView.findViewById(R.id.ivCountryFlag);
    }
}
