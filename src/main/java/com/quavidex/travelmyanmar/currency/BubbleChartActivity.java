/*
 * Plots one bubble per currency rate, read through DataBase, on a chart described as Myanmar
 * kyats, and lets the user flip the screen orientation or go back. onCreate does all the work in
 * order: it binds the two image buttons, loads every stored row, configures touch, axes and
 * legend, turns the first 19 rows into 19 single-entry data sets, each with its own label and
 * color, then hands them to the chart and animates it. Each row becomes a bubble whose x is its
 * list index and whose y and size are both its parsed rate. Selecting a bubble only writes its
 * value and indices to the log.
 */
package com.quavidex.travelmyanmar.currency;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.quavidex.travelmyanmar.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleChartActivity extends ActionBarActivity implements OnChartValueSelectedListener {

	private BubbleChart mChart;
			ImageView buttonSetPortraitLandscape;
			ImageView currency_bubble_back;

	ArrayList<ItemsCurrency> currencyListsForBubble;
	private DataBase dataBase;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.currency_bubble_chart);
		buttonSetPortraitLandscape = (ImageView) findViewById(R.id.LandscapePortrait);
		currency_bubble_back = (ImageView) findViewById(R.id.currency_bubble_back);
		currency_bubble_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The back image shares the normal Back behavior, so both leave the screen the
				// same way.
				onBackPressed();
			}
		});
		buttonSetPortraitLandscape.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// get current config orientation
				int old = getResources().getConfiguration().orientation;

				// Any orientation other than portrait, including an undefined one, switches to
				// portrait; the requested orientation then stays fixed until the button is pressed
				// again.
				if (old == Configuration.ORIENTATION_PORTRAIT)
					setRequestedOrientation(
							ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				else
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		});
		mChart = (BubbleChart) findViewById(R.id.chart1);
        mChart.setDescription("MYANMAR KYATS");
		dataBase = new DataBase(this);
		// getAllDATA_Beans is the only data source; the loop below reads the first 19 entries by
		// index.
		currencyListsForBubble = dataBase.getAllDATA_Beans();



		mChart.setOnChartValueSelectedListener(this);

		mChart.setDrawGridBackground(false);
		mChart.setTouchEnabled(true);
		mChart.setHighlightEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(true);
		// Values are drawn only while fewer than this many entries are visible, so all 19 bubble
		// labels can show.
		mChart.setMaxVisibleValueCount(200);
		mChart.setPinchZoom(true);

		mChart.getAxisLeft().setStartAtZero(false);
		mChart.getAxisRight().setStartAtZero(false);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

		YAxis yl = mChart.getAxisLeft();
		// Space at the top and bottom is a percentage of the axis range; because the axis does not
		// start at zero, this leaves room for large bubbles near the highest and lowest rates.
		yl.setSpaceTop(30f);
		yl.setStartAtZero(false);
		yl.setSpaceBottom(30f);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setEnabled(false);

		XAxis xl = mChart.getXAxis();
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);

		// Fixed at 19, one for each currency label used below; the list must hold at least this
		// many rows.
		int count = 19;

		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count ; i++) {
            // The x labels are just the indexes 0 to 18 as strings, matching each bubble's x.
            xVals.add(i + "");
		}

		List<ArrayList<BubbleEntry>> listGroup = new ArrayList<ArrayList<BubbleEntry>>();
		if (currencyListsForBubble != null) {
			for (int i = 0; i < count; i++) {
				// A rate that is not a plain number makes parseFloat throw NumberFormatException,
				// which ends onCreate. Example: rate 1350.5 gives a bubble at x i, with y 1350.5
				// and size 1350.5.
				final float rate = Float.parseFloat(currencyListsForBubble.get(i).getRate());
				ArrayList<BubbleEntry> rateEntries = new ArrayList<BubbleEntry>();
				// Each currency gets its own one-entry list so it can become a separate data set
				// with its own color and legend label.
				rateEntries.add(0, new BubbleEntry( i, rate, rate));
				listGroup.add(rateEntries);
			}
		}else System.out.println("Can not retrieve data");
		// Labels are tied to list positions, so the order of rows returned by the database decides
		// which rate is named 1USD, 1EUR and so on; alpha 130 out of 255 makes overlapping bubbles
		// see-through.
		BubbleDataSet set1 = new BubbleDataSet(listGroup.get(0), "1USD");
		set1.setColor(Color.parseColor("#F22613"), 130);
		set1.setDrawValues(true);
		BubbleDataSet set2 = new BubbleDataSet(listGroup.get(1), "1EUR");
		set2.setColor(Color.parseColor("#DB0A5B"), 130);
		set2.setDrawValues(true);
		BubbleDataSet set3 = new BubbleDataSet(listGroup.get(2), "1GBP");
		set3.setColor(Color.parseColor("#E26A6A"), 130);
		set3.setDrawValues(true);
		BubbleDataSet set4 = new BubbleDataSet(listGroup.get(3), "1NZD");
		set4.setColor(Color.parseColor("#663399"), 130);
		set4.setDrawValues(true);
		BubbleDataSet set5 = new BubbleDataSet(listGroup.get(4), "1BRL");
		set5.setColor(Color.parseColor("#AEA8D3"), 130);
		set5.setDrawValues(true);
		BubbleDataSet set6 = new BubbleDataSet(listGroup.get(5), "1CAD");
		set6.setColor(Color.parseColor("#9A12B3"), 130);
		set6.setDrawValues(true);
		BubbleDataSet set7 = new BubbleDataSet(listGroup.get(6), "1RUB");
		set7.setColor(Color.parseColor("#446CB3"), 130);
		set7.setDrawValues(true);
		BubbleDataSet set8 = new BubbleDataSet(listGroup.get(7), "1AUD");
		set8.setColor(Color.parseColor("#59ABE3"), 130);
		set8.setDrawValues(true);
		BubbleDataSet set9= new BubbleDataSet(listGroup.get(8), "1ZAR");
		set9.setColor(Color.parseColor("#19B5FE"), 130);
		set9.setDrawValues(true);
		BubbleDataSet set10 = new BubbleDataSet(listGroup.get(9), "1JPY");
		set10.setColor(Color.parseColor("#1F3A93"), 130);
		set10.setDrawValues(true);
		BubbleDataSet set11 = new BubbleDataSet(listGroup.get(10), "1KRW");
		set11.setColor(Color.parseColor("#26A65B"), 130);
		set11.setDrawValues(true);
		BubbleDataSet set12 = new BubbleDataSet(listGroup.get(11), "1CNY");
		set12.setColor(Color.parseColor("#2ECC71"), 130);
		set12.setDrawValues(true);
		BubbleDataSet set13 = new BubbleDataSet(listGroup.get(12), "1HKD");
		set13.setColor(Color.parseColor("#049372"), 130);
		set13.setDrawValues(true);
		BubbleDataSet set14 = new BubbleDataSet(listGroup.get(13), "1IDR");
		set14.setColor(Color.parseColor("#FDE3A7"), 130);
		set14.setDrawValues(true);
		BubbleDataSet set15 = new BubbleDataSet(listGroup.get(14), "1INR");
		set15.setColor(Color.parseColor("#F89406"), 130);
		set15.setDrawValues(true);
		BubbleDataSet set16 = new BubbleDataSet(listGroup.get(15), "1MYR");
		set16.setColor(Color.parseColor("#F2784B"), 130);
		set16.setDrawValues(true);
		BubbleDataSet set17 = new BubbleDataSet(listGroup.get(16), "1PHP");
		set17.setColor(Color.parseColor("#EB974E"), 130);
		set17.setDrawValues(true);
		BubbleDataSet set18 = new BubbleDataSet(listGroup.get(17), "1SGD");
		set18.setColor(Color.parseColor("#F9690E"), 130);
		set18.setDrawValues(true);
		BubbleDataSet set19 = new BubbleDataSet(listGroup.get(18), "1THB");
		set19.setColor(Color.parseColor("#F9BF3B"), 130);
		set19.setDrawValues(true);


		// The order added here sets the data set index passed to onValueSelected, from 0 for 1USD
		// to 18 for 1THB.
		ArrayList<BubbleDataSet> dataSets = new ArrayList<BubbleDataSet>();
		dataSets.add(set1); // add the datasets
		dataSets.add(set2);
		dataSets.add(set3);
		dataSets.add(set4);
		dataSets.add(set5);
		dataSets.add(set6);
		dataSets.add(set7);
		dataSets.add(set8);
		dataSets.add(set9);
		dataSets.add(set10);
		dataSets.add(set11);
		dataSets.add(set12);
		dataSets.add(set13);
		dataSets.add(set14);
		dataSets.add(set15);
		dataSets.add(set16);
		dataSets.add(set17);
		dataSets.add(set18);
		dataSets.add(set19);

		// create a data object with the datasets
		BubbleData data = new BubbleData(xVals, dataSets);
		data.setValueTextSize(8f);
		data.setValueTextColor(Color.parseColor("#5e9466"));
		data.setHighlightCircleWidth(1.5f);

		// invalidate redraws the chart with the new data; animateXY then grows the chart along
		// both axes over 3000 ms each.
		mChart.setData(data);
		mChart.invalidate();

		mChart.animateXY(3000, 3000);

	}
	
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		// Example: tapping the third bubble logs its rate as the value, with x index 2 and data
		// set index 2.
		Log.i("VAL SELECTED",
				"Value: " + e.getVal() + ", xIndex: " + e.getXIndex() + ", DataSet index: " + dataSetIndex);
	}

	@Override
	public void onNothingSelected() {

	}
}
