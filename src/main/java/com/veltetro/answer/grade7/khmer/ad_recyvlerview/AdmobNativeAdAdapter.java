/*
 * Interleaves native ad rows into another RecyclerView adapter's list. Each position maps either
 * to an ad slot or, less the ads before it, to a position in the wrapped adapter, which then
 * creates and binds that row itself. Ad holders are inflated from a layout found by name. Each ad
 * bind starts a fresh load that fills the headline when the loader calls back.
 */
package com.veltetro.answer.grade7.khmer.ad_recyvlerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.veltetro.answer.grade7.khmer.R;

/**
 * Wraps a content adapter and puts one native ad row after every adItemInterval content rows.
 * Content rows are created and bound by the wrapped adapter at their own position.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tested first in onCreateViewHolder, so a wrapped adapter that itself reported this view type
     * would get ad holders for its rows.
     */
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String layout;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adapter = builder.adapter;
        this.layout = builder.layout;
        this.interval = builder.interval;
    }

    private boolean isAd(int position) {
        // With interval 2, positions 2, 5 and 8 are ads, as 3, 6 and 9 divide by 3.
        return (position + 1) % (interval + 1) == 0;
    }

    // The position in the wrapped adapter: this position less the ad rows before it.
    private int contentPosition(int position) {
        // With interval 2, position 4 gives 4 - 5 / 3 = 3, because one ad lies before it.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full interval, so 9 items at interval 2 give 9 + 4 = 13 rows, and 6
        // items give 9 rows with an ad last. The interval must be at least 1: at the Builder's
        // default of 0 this division throws ArithmeticException.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        Context context = parent.getContext();
        // The layout is found in the app's own package by the name given to the Builder, and it
        // must hold a view with id ad_headline.
        int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        return new AdViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, so content rows reach the wrapped adapter only
        // with mapped positions.
        if (!(holder instanceof AdViewHolder)) {
            adapter.onBindViewHolder(holder, contentPosition(position));
            return;
        }
        TextView headline = ((AdViewHolder) holder).headline;
        // The headline is set only when the loader calls the listener back, after this method has
        // returned.
        new AdLoader.Builder(headline.getContext(), adUnitId)
                .forNativeAd(nativeAd -> headline.setText(nativeAd.getHeadline()))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final TextView headline;

        AdViewHolder(View itemView) {
            super(itemView);
            headline = itemView.findViewById(R.id.ad_headline);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layout;
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
