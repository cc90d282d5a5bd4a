/*
 * Shows a scrolling list of 97 text entries and turns each tap into a screen change. Tapping
 * position 0 hands a fixed web address to another app, and tapping positions 1 to 94 starts the
 * activity class whose number matches the position, from Chapter1 to Chapter94. After the list is
 * wired, the Mobile Ads SDK is initialized; its completion callback logs each adapter's status and
 * then loads the banner into the layout's ad view. Two other helpers live alongside: one checks
 * whether a Wi-Fi or mobile network is up, and one prepares a dialog whose button closes this
 * screen.
 */
package com.veltetro.answer.grade7.khmer.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade7.khmer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity holding the chapter list; all its list and click setup happens in onCreate, and the ad
 * view is the only state kept in a field.
 */
public class ChapterList extends AppCompatActivity {

    /**
     * Set only inside LoadBannerAds, which runs from the ads initialization callback, so it stays
     * null until that callback has fired.
     */
    private AdView mAdView;

    /**
     * Builds the list entries, binds them to the ListView with a custom row colouring, maps each
     * tap to a launch, and finally starts ads initialization.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so the activity is fully set up before any views
        // are created or looked up.
        super.onCreate(savedInstanceState);
        // The layout has to be set before any view lookup, because both the list lookup below and
        // the ad view lookup in LoadBannerAds search the views this layout creates; run before it,
        // they would find nothing.
        setContentView(R.layout.listview_item_click_event);

        // Titles shown in the list; position 0 is a link, the rest open the matching chapter screen.
        List<String> your_array_list = new ArrayList<String>();
        // Each add appends at the next index, so an entry's position in the list equals its order
        // here counting from zero; this first entry is position 0, the only row highlighted in
        // getView and the only one that opens a web address rather than a Chapter class.
        your_array_list.add("\u179f\u17c0\u179c\u1797\u17c5\u1782\u17d2\u179a\u1794\u17cb\u1790\u17d2\u1793\u17b6\u1780\u17cb\u1780\u17d2\u1793\u17bb\u1784\u1780\u1798\u17d2\u1798\u179c\u17b7\u1792\u17b8\u178f\u17c2\u1798\u17bd\u1799 \ud83d\ude0d\ud83d\ude0d\ud83d\ude0d");
        // Position 1, so tapping it starts Chapter1. Entries with no leading spaces and entries
        // indented with eight spaces are routed the same way: each row, whatever its indent, has
        // its own numbered Chapter class.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e1  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u179f\u17d2\u179a\u17a1\u17b6\u1789\u17cb");
        your_array_list.add("        \u1796\u17d2\u179a\u17c1\u1784\u1780\u1790\u17b6");
        your_array_list.add("        \u1785\u17c6\u178e\u17bb\u1785\u179a\u17b6\u1799");
        your_array_list.add("        \u179a\u17bf\u1784 \u1794\u17d2\u179a\u17b6\u179f\u17b6\u1791\u179f\u17d2\u179c\u17b6\u1799\u17a2\u1784\u17d2\u1782");
        your_array_list.add("        \u178f\u1798\u17d2\u179b\u17c3\u17a2\u1794\u17cb\u179a\u17c6\u1793\u17c5\u1780\u17d2\u1793\u17bb\u1784\u179a\u17bf\u1784");
        your_array_list.add("        \u179b\u17d2\u1794\u17c7\u1794\u1789\u17d2\u1785\u17b6\u1780\u17cb");
        your_array_list.add("        \u1799\u17be\u1784\u178f\u17d2\u179a\u17bc\u179c\u1782\u17c4\u179a\u1796\u1791\u1784\u17cb\u1787\u17b6\u178f\u17b7");
        your_array_list.add("        \u179a\u17bf\u1784 \u1780\u17bb\u1780\u1793\u17b7\u1784\u1780\u17d2\u17a2\u17c2\u1780");
        your_array_list.add("        \u1780\u17b6\u179a\u178e\u17c2\u1793\u17b6\u17c6\u1793\u17b7\u1784\u1795\u17d2\u178a\u179b\u17b7\u1796\u17d0\u178f\u17cd\u1798\u17b6\u1793\u17a2\u17c6\u1796\u17b8\u1781\u17d2\u179b\u17bd\u1793\u17af\u1784");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u17a2\u178f\u17d2\u1790\u1794\u1791\u1796\u17d0\u178f\u17cd\u1798\u17b6\u1793 \u1796\u178e\u17cd\u1793\u17b6\u1796\u17d2\u179a\u17b9\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u178e\u17cf");
        // The second unindented entry, at position 11; a tap on it starts Chapter11, so the
        // numbering of Chapter classes counts every row and not only the unindented ones.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e2  \u1780\u17b6\u179a\u1787\u17bd\u1799\u1782\u17d2\u1793\u17b6\u1791\u17c5\u179c\u17b7\u1789\u1791\u17c5\u1798\u1780");
        your_array_list.add("        \u1791\u17c1\u179c\u1780\u1790\u17b6");
        your_array_list.add("        \u179a\u17bf\u1784 \u179f\u1784\u17d2\u1782\u17d2\u179a\u17b6\u1798\u179a\u179c\u17b6\u1784\u1782\u17b8\u1784\u17d2\u1782\u1780\u17cb\u1793\u17b7\u1784\u178f\u17b6\u1796\u17d2\u179a\u17a0\u17d2\u1798");
        your_array_list.add("        \u179b\u17d2\u1794\u17c7\u179f\u17c6\u178e\u17bd\u179a");
        your_array_list.add("        \u178f\u17bd\u17a2\u1784\u17d2\u1782\u17af\u1780 \u178f\u17bd\u17a2\u1784\u17d2\u1782\u179a\u1784");
        your_array_list.add("        \u179a\u17bf\u1784\u1785\u1785\u1780");
        your_array_list.add("        \u179a\u17bf\u1784 \u1787\u17be\u1784 \u178a\u17c3 \u1798\u17b6\u178f\u17cb \u1780\u17d2\u179a\u1796\u17c7");
        your_array_list.add("        \u179f\u1789\u17d2\u1789\u17b6\u179f\u1798\u17d2\u1796\u17d0\u1793\u17d2\u1792 \u179c\u1784\u17cb\u1780\u17d2\u179a\u1785\u1780 \u178f\u1784\u17d2\u1780\u17c0\u1794");
        your_array_list.add("        \u179f\u1784\u17d2\u1781\u17c1\u1794\u17a1\u17be\u1784\u179c\u17b7\u1789");
        your_array_list.add("        \u179a\u17bf\u1784 \u179f\u17d2\u179a\u17bc\u179c");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u17a2\u178f\u17d2\u1790\u1794\u1791\u1796\u17d0\u178f\u17cd\u1798\u17b6\u1793\u178a\u17c2\u179b\u1796\u178e\u17cd\u1793\u17b6\u1796\u17d2\u179a\u17b9\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u178e\u17cf");
        your_array_list.add("        \u179b\u17c6\u178e\u17c2\u1793\u17b6\u17c6");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u1782\u17c6\u179a\u17bc");
        // Position 24, which maps to Chapter24. Inserting or removing any entry above this point
        // shifts every later position by one, so the branches in the click listener would then
        // open the neighbouring class.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e3  \u1780\u17c1\u179a\u178a\u17c6\u178e\u17c2\u179b\u179a\u1794\u179f\u17cb\u1787\u17b6\u178f\u17b7");
        your_array_list.add("        \u1780\u17b6\u1796\u17d2\u1799\u1798\u17b6\u178f\u17d2\u179a \u17ac\u179a\u1784\u17d2\u179c\u17b6\u179f\u17cb\u1780\u17b6\u1796\u17d2\u1799");
        your_array_list.add("        \u1785\u17c6\u178e\u17b6\u1794\u17cb\u1785\u17bd\u1793 \u1795\u17d2\u1791\u17bd\u1793 \u179a\u178e\u17d2\u178f\u17c6");
        your_array_list.add("        \u179f\u17c4\u1797\u178e\u1797\u17b6\u1796\u1794\u17d2\u179a\u17b6\u179f\u17b6\u1791\u1794\u17b6\u1799\u17d0\u1793");
        your_array_list.add("        \u179f\u1796\u17d2\u179c\u1793\u17b6\u1798\u1785\u1784\u17d2\u17a2\u17bb\u179b");
        your_array_list.add("        \u1793\u17b7\u1798\u17b7\u178f\u17d2\u178f\u179a\u17bc\u1794");
        your_array_list.add("        \u1794\u17d2\u179a\u17b6\u179f\u17b6\u1791\u179f\u17b7\u179b\u17b6\u1781\u17d2\u1798\u17c2\u179a");
        your_array_list.add("        \u179a\u1794\u17b6\u17c6\u178f\u17d2\u179a\u17bb\u178a\u17b7");
        your_array_list.add("        \u1780\u17b6\u179a\u179f\u17bc\u178f\u17d2\u179a\u1780\u17c6\u178e\u17b6\u1796\u17d2\u1799");
        // Position 33, opening Chapter33.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e4  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u1790\u17d2\u179b\u17c3\u1790\u17d2\u1793\u17bc\u179a");
        your_array_list.add("        \u1793\u17b6\u1798\u1780\u179a\u178e\u17cd \u17ac\u1780\u179a\u178e\u1793\u17b6\u1798");
        your_array_list.add("        \u1780\u17b6\u179a\u1794\u17d2\u179a\u17be\u1794\u17d2\u179a\u17b6\u179f\u17cb\u179a\u17b6\u1787\u179f\u1796\u17d2\u1791 \u179f\u1784\u17d2\u1783\u179f\u1796\u17d2\u1791");
        your_array_list.add("        \u179a\u17bf\u1784 \u1780\u17d2\u1798\u17c1\u1784\u1780\u17c6\u1796\u17d2\u179a\u17b6 \u1793\u17b7\u1784\u1796\u17d2\u179a\u17c7\u1785\u17c5\u178a\u17c2\u1793\u178a\u17b8");
        your_array_list.add("        \u1793\u17b6\u1798\u1780\u17b6\u179a\u1780\u17cf \u17ac\u1780\u17b6\u179a\u1780\u1793\u17b6\u1798");
        your_array_list.add("        \u1780\u17b6\u179b\u17a2\u17b6\u1780\u17b6\u179f");
        your_array_list.add("        \u179a\u17bf\u1784 \u1780\u17bb\u17c6\u178f\u17d2\u179a\u17b6\u1794\u17cb\u178f\u17b6\u1798\u1794\u1784");
        your_array_list.add("        \u179a\u17bf\u1784 \u1796\u17d2\u179a\u17c7\u179a\u17b6\u1787\u1780\u17bb\u1798\u17b6\u179a\u17e4\u17a2\u1784\u17d2\u1782\u178f\u17d2\u179a\u17bc\u179c\u1787\u17d2\u179a\u17be\u179f\u1799\u1780\u1798\u17bd\u1799\u17a2\u1784\u17d2\u1782\u179f\u17c4\u1799\u179a\u17b6\u1787\u17d2\u1799");
        your_array_list.add("        \u179a\u17bf\u1784 \u179f\u17d2\u178a\u17c1\u1785\u1796\u17d2\u179a\u17a0\u17d2\u1798\u1791\u178f\u17d2\u178a\u1793\u17b7\u1784\u179f\u17d2\u178a\u17c1\u1785\u179f\u17d2\u179a\u1798\u17c4\u1785\u1781\u17d2\u1798\u17c5");
        your_array_list.add("        \u1780\u17b6\u179a\u179f\u1798\u17d2\u178a\u17c2\u1784\u178f\u17bd\u178a\u17c4\u1799\u1794\u17d2\u179a\u17be\u179f\u1784\u17d2\u1783\u179f\u1796\u17d2\u1791");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u17a2\u178f\u17d2\u1790\u1794\u1791\u178a\u17c4\u1799\u1794\u17d2\u179a\u17be\u179a\u17b6\u1787\u179f\u1796\u17d2\u1791");
        // Position 44, opening Chapter44.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e5  \u1796\u179b\u179a\u178a\u17d2\u178b\u179b\u17d2\u17a2");
        your_array_list.add("        \u1799\u17bb\u179c\u1787\u1793\u1780\u1798\u17d2\u1796\u17bb\u1787\u17b6");
        your_array_list.add("        \u179f\u1789\u17d2\u1789\u17b6\u1787\u17be\u1784\u1780\u17d2\u17a2\u17c2\u1780  (+)");
        your_array_list.add("        \u1780\u17b7\u179a\u17b7\u1799\u17b6\u179f\u17bb\u1791\u17d2\u1792\u1793\u17b7\u1784\u1780\u17b7\u179a\u17b7\u1799\u17b6\u17a0\u17c1\u178f\u17bb");
        your_array_list.add("        \u179a\u17bf\u1784 \u1782\u1784\u17cb\u17a0\u17ca\u17b6\u1793");
        your_array_list.add("        \u179f\u1793\u17d2\u1791\u1793\u17b6\u178f\u17b6\u1798\u1791\u17bc\u179a\u179f\u17d0\u1796\u17d2\u1791");
        your_array_list.add("        \u1780\u17b6\u179a\u179f\u17d2\u178a\u17b6\u1794\u17cb \u179a\u17bf\u1784\u1781\u17d2\u1789\u17bb\u17c6\u1781\u17bb\u179f\u17a0\u17be\u1799");
        // Position 51, opening Chapter51.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e6  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u1794\u17d2\u179a\u17b6\u1790\u17d2\u1793\u17b6\u179a\u1794\u179f\u17cb\u1799\u17be\u1784");
        your_array_list.add("        \u1780\u17b6\u179a\u1796\u17b7\u178f \u17ac\u1780\u17b6\u179a\u178e\u17cc");
        your_array_list.add("        \u1798\u178f\u17b7 \u17ac\u1782\u17c6\u1793\u17b7\u178f");
        your_array_list.add("        \u179b\u17d2\u1794\u17c7\u1794\u1789\u17d2\u1787\u17b6");
        your_array_list.add("        \u1780\u17b6\u179a\u1794\u17d2\u179a\u17be\u1794\u17d2\u179a\u17b6\u179f\u17cb\u1787\u17b8\u179a\u1794\u179f\u17cb\u1780\u179f\u17b7\u1780\u179a\u1799\u17be\u1784");
        your_array_list.add("        \u179b\u17d2\u1794\u17c7\u17a7\u1791\u17b6\u1793");
        your_array_list.add("        \u17a2\u178f\u17d2\u1790\u1794\u1791\u1795\u17d2\u179f\u17b6\u1799\u1796\u17b6\u178e\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798");
        your_array_list.add("        \u1795\u17d2\u179f\u17b6\u1799\u1796\u17b6\u178e\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u17a2\u178f\u17d2\u1790\u1794\u1791\u1795\u17d2\u179f\u17b6\u1799\u1796\u17b6\u178e\u17b7\u1787\u17d2\u1787\u1780\u1798\u17d2\u1798");
        // Position 60, opening Chapter60.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e7  \u178f\u1798\u17d2\u179b\u17c3\u1793\u17c3\u1780\u17b6\u179a\u1784\u17b6\u179a");
        your_array_list.add("        \u1782\u17bb\u178e\u1780\u17b7\u179a\u17b7\u1799\u17b6\u17ac\u1780\u17b7\u179a\u17b7\u1799\u17b6\u179c\u17b7\u179f\u17c1\u179f");
        your_array_list.add("        \u1785\u17d2\u1794\u17b6\u1794\u17cb\u179b\u17d2\u1794\u17be\u1780\u1790\u17d2\u1798\u17b8");
        your_array_list.add("        \u1782\u17bb\u178e\u1780\u17b7\u179a\u17b7\u1799\u17b6 \u1780\u17b6\u179b \u1780\u1793\u17d2\u179b\u17c2\u1784 \u1793\u17b7\u1784\u1794\u17c6\u178e\u17c2\u1794");
        your_array_list.add("        \u1780\u17c6\u178e\u1794\u17cb\u17b3\u1796\u17bb\u1780\u1781\u17d2\u1789\u17bb\u17c6");
        your_array_list.add("        \u1794\u17bb\u1782\u17d2\u1782\u179b\u17b7\u1780\u1780\u1798\u17d2\u1798");
        your_array_list.add("        \u179a\u17bf\u1784 \u1797\u17d2\u1793\u17c6\u1794\u17bb\u179a\u17b8");
        your_array_list.add("        \u1780\u17b6\u179a\u179f\u17bc\u178f\u17d2\u179a\u1793\u17b7\u1784\u1780\u17b6\u179a\u178f\u17c2\u1784\u1780\u17c6\u178e\u17b6\u1796\u17d2\u1799");
        // Position 68, opening Chapter68.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e8  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u1796\u17d2\u1799\u17b6\u1799\u17b6\u1798");
        your_array_list.add("        \u1797\u17b6\u1796\u1781\u17bb\u1784\u1782\u17d2\u1793\u17b6\u179a\u179c\u17b6\u1784\u17a2\u178f\u17d2\u1790\u1794\u1791\u179b\u17d2\u1781\u17c4\u1793 \u1793\u17b7\u1784\u17a2\u178f\u17d2\u1790\u1794\u1791\u1796\u17b6\u1780\u17d2\u1799\u179a\u17b6\u1799");
        your_array_list.add("        \u179a\u17bf\u1784 \u1796\u17d2\u179a\u17a2\u17b6\u1791\u17b7\u178f\u17d2\u1799\u179a\u17c7\u17a0\u17be\u1799");
        your_array_list.add("        \u1782\u17bb\u178e\u1780\u17b7\u179a\u17b7\u1799\u17b6\u1794\u179a\u17b7\u1798\u17b6\u178e\u1793\u17b7\u1784\u1791\u17b8\u178f\u17b6\u17c6\u1784\u1782\u17bb\u178e\u1780\u17b7\u179a\u17b7\u1799\u17b6\u1780\u17d2\u1793\u17bb\u1784\u179b\u17d2\u1794\u17c7");
        your_array_list.add("        \u179a\u17bf\u1784 \u1794\u17bb\u179a\u179f\u1780\u1798\u17d2\u179f\u178f\u17cb\u179f\u1784\u17cb\u1781\u17d2\u1791\u1798\u1780\u17d2\u1794\u17c2\u179a\u1795\u17d2\u1791\u17c7\u179f\u17c1\u178a\u17d2\u1792\u17b8\u1792\u17d2\u179c\u17be\u178f\u17d2\u179a\u17b6\u1794\u17cb\u179f\u17c1\u178a\u17d2\u1792\u17b8");
        your_array_list.add("        \u179f\u1789\u17d2\u1789\u17b6\u179f\u1798\u17d2\u1796\u17d0\u1793\u17d2\u1792\u1791\u17c5\u1787\u17b6   \u1793\u17b7\u1784\u1798\u1780\u1796\u17b8");
        your_array_list.add("        \u179a\u17bf\u1784 \u1798\u17b7\u178f\u17d2\u178f\u179f\u17b6\u1793\u17b7\u178f");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u179f\u1784\u17d2\u1781\u17c1\u1794\u178f\u17d2\u1790\u1794\u1791\u179b\u17d2\u1781\u17c4\u1793\u1787\u17b6\u178f\u17d2\u1790\u1794\u1791\u1796\u17b6\u1780\u17d2\u1799\u179a\u17b6\u1799");
        // Position 76, opening Chapter76.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e9  \u179f\u17c1\u1785\u1780\u17d2\u178f\u17b8\u179f\u1784\u17d2\u1783\u17b9\u1798");
        your_array_list.add("        \u1797\u17b6\u179f\u17b6\u1785\u17d2\u1794\u17b6\u179f\u17cb\u179b\u17b6\u179f\u17cb");
        your_array_list.add("        \u17a2\u178f\u17d2\u1790\u1794\u1791 \u179b\u17d2\u1794\u17c2\u1784\u1791\u17b6\u1789\u1796\u17d2\u179a\u17d0\u178f\u17d2\u179a");
        your_array_list.add("        \u179a\u17c0\u1794\u179a\u17b6\u1794\u17cb\u17a1\u17be\u1784\u179c\u17b7\u1789\u1796\u17b8\u179b\u17c6\u1793\u17b6\u17c6\u1793\u17c3\u1780\u17b6\u179a\u179b\u17c1\u1784\u179b\u17d2\u1794\u17c2\u1784\u1794\u17d2\u179a\u1787\u17b6\u1794\u17d2\u179a\u17b7\u1799");
        your_array_list.add("        \u179b\u17d2\u1794\u17c7\u1791\u17c4\u179b");
        your_array_list.add("        \u1791\u1798\u17d2\u179a\u1784\u17cb\u179b\u17d2\u1794\u17c7\u1791\u17c4\u179b");
        your_array_list.add("        \u1794\u17d2\u179a\u179c\u178f\u17d2\u178f\u17b7\u179a\u1794\u17b6\u17c6\u1780\u17d2\u1789\u17c4\u1780");
        your_array_list.add("        \u179a\u1794\u17b6\u17c6\u179a\u17b6\u17c6\u179c\u1784\u17cb");
        your_array_list.add("        \u1796\u17b6\u1780\u17d2\u1799\u179f\u17d2\u179b\u17c4\u1780 \u179f\u17bb\u1797\u17b6\u179f\u17b7\u178f \u1793\u17b7\u1784\u1796\u17b6\u1780\u17d2\u1799\u1794\u178e\u17d2\u178a\u17c5");
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u179a\u17c0\u1794\u179a\u17b6\u1794\u17cb\u179b\u17c6\u1793\u17b6\u17c6\u1793\u17c3\u1780\u17b6\u179a\u179b\u17c1\u1784\u179b\u17d2\u1794\u17c2\u1784\u1794\u17d2\u179a\u1787\u17b6\u1794\u17d2\u179a\u17b7\u1799");
        your_array_list.add("        \u179b\u17d2\u1794\u17c2\u1784\u179b\u17b6\u1780\u17cb\u1780\u1793\u17d2\u179f\u17c2\u1784");
        // Position 87, opening Chapter87; the indented entries after it fill positions 88 to 94.
        your_array_list.add("\u1798\u17c1\u179a\u17c0\u1793\u1791\u17b8 \u17e1\u17e0  \u1794\u17c6\u178e\u1784\u1794\u17d2\u179a\u17b6\u1790\u17d2\u1793\u17b6\u178a\u17be\u1798\u17d2\u1794\u17b8\u1787\u17c4\u1782\u1787\u17d0\u1799");
        your_array_list.add("        \u1780\u17b6\u179a\u178f\u17b6\u1784\u179b\u17d2\u1794\u17c7\u1787\u17b6\u1794\u17d2\u179a\u17a2\u1794\u17cb");
        your_array_list.add("        \u1794\u17d2\u179a\u179c\u178f\u17d2\u178f\u17b7\u1791\u17b6\u1798\u1791\u17b6\u179a\u17af\u1780\u179a\u17b6\u1787\u17d2\u1799\u1787\u17b6\u178f\u17b7\u1781\u17d2\u1798\u17c2\u179a");
        your_array_list.add("        \u179a\u17bf\u1784 \u178f\u17d2\u179a\u17b8\u1785\u17c6\u1796\u17bb\u17c7\u178a\u17b6\u179c");
        your_array_list.add("        \u1782\u17c4\u179b\u1794\u17c6\u178e\u1784");
        your_array_list.add("        \u179a\u17bf\u1784 \u1791\u1798\u17d2\u179b\u17b6\u1794\u17cb\u179a\u1794\u179f\u17cb\u179b\u17c4\u1780 \u1794\u17ca\u17bc\u1795\u17bb\u1784");
        your_array_list.add("        \u1780\u17b6\u179a\u1793\u17b7\u1799\u17b6\u1799\u179f\u1784\u17d2\u1781\u17c1\u1794\u179a\u17bf\u1784");
        // Position 94, the highest position the click listener maps to a class (Chapter94).
        your_array_list.add("        \u179f\u17c6\u178e\u17c1\u179a\u179a\u17bf\u1784\u1793\u17b7\u1791\u17b6\u1793\u178a\u17c2\u179b\u1798\u17b6\u1793\u1780\u17b6\u179b\u17a2\u17b6\u1780\u17b6\u179f\u1785\u17d2\u179a\u17be\u1793");
        // These two entries hold only spaces and sit at positions 95 and 96. The click listener
        // tests positions 0 to 94 only, so a tap on either of them matches no branch and starts
        // nothing.
        your_array_list.add("        ");
        your_array_list.add("        ");
        // Copies the list into a fixed array of 97 strings sized from the list, and the adapter is
        // built from that array. A new entry must therefore be added to the list before this copy
        // is made, or it will not be shown.
        final String[] str = your_array_list.toArray(new String[your_array_list.size()]);

        //Display the chapter list in the ListView
        ListView listview = findViewById(R.id.list);
        // Each row is inflated from title_layout, and the string at its position becomes the text
        // of the view with id title_text inside that row; getView is overridden only to change the
        // row background after the superclass has filled in the text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.title_layout, R.id.title_text, str) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);

                // ListView reuses row views as they scroll, so a view passed in as convertView may
                // have been position 0 before. The colour is therefore set on every call rather
                // than only for the first row.
                if (position == 0) {
                    // Highlight the first item
                    view.setBackgroundColor(Color.parseColor("#00BFFF"));
                } else {
                    // Every other position gets the background colour resource back; without this
                    // reset a recycled view that once showed position 0 would keep its highlight
                    // on another row.
                    view.setBackgroundResource(R.color.background);
                }
                // The view returned is the one from the superclass, with its text already set and
                // its background now chosen for this position.
                return view;
            }
        };
        // The adapter has to be attached before taps can be delivered, since the click listener
        // gets its positions from the adapter's rows.
        listview.setAdapter(adapter);
        // The branches below are separate if statements rather than an else-if chain. Because
        // position holds one value per tap, at most one branch runs; a position with no branch (95
        // or 96) falls through every test and does nothing.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is the only branch that leaves the app's own classes: it builds an
                // implicit view intent, so the system picks whatever installed app can show the
                // address.
                if ((position == 0)) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                    // Uri.parse turns the fixed address string into the intent's data; the address
                    // is the same on every tap, and nothing from the row's text is used.
                    webIntent.setData(Uri.parse("https://www.library.example/2021/07/blog-post_9.html"));
                    // Every launch in this listener passes the same request code 0, so any result
                    // coming back carries no hint of which row started it.
                    startActivityForResult(webIntent, 0);
                }

                // Pattern for each of the remaining branches: position N builds an explicit Intent
                // for class ChapterN from the clicked row's context and starts it. Example:
                // tapping the fourth entry added above gives position 3, the test for 3 matches,
                // and Chapter3 starts.
                if ((position == 1)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter1.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 2)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter2.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 3)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter3.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 4)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter4.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 5)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter5.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 6)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter6.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 7)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter7.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 8)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter8.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 9)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter9.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Positions keep matching class numbers one to one past nine; position 10 starts
                // Chapter10.
                if ((position == 10)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter10.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 11)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter11.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 12)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter12.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 13)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter13.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 14)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter14.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 15)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter15.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 16)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter16.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 17)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter17.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 18)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter18.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 19)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter19.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 20)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter20.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 21)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter21.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 22)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter22.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 23)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter23.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 24)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter24.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 25)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter25.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 26)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter26.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 27)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter27.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 28)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter28.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 29)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter29.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 30)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter30.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Position 31 starts Chapter31; the mapping is still the position itself, with no
                // offset for unindented rows.
                if ((position == 31)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter31.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 32)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter32.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 33)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter33.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 34)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter34.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 35)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter35.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 36)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter36.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 37)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter37.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 38)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter38.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 39)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter39.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 40)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter40.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 41)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter41.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 42)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter42.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 43)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter43.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 44)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter44.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 45)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter45.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Position 46 starts Chapter46.
                if ((position == 46)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter46.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 47)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter47.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 48)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter48.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 49)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter49.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 50)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter50.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 51)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter51.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 52)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter52.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 53)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter53.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 54)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter54.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 55)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter55.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 56)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter56.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 57)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter57.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 58)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter58.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 59)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter59.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 60)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter60.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 61)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter61.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 62)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter62.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 63)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter63.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 64)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter64.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 65)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter65.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 66)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter66.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 67)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter67.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 68)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter68.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 69)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter69.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 70)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter70.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 71)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter71.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 72)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter72.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 73)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter73.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 74)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter74.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 75)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter75.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 76)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter76.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 77)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter77.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Position 78 starts Chapter78.
                if ((position == 78)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter78.class);
                    startActivityForResult(nextScreen, 0);
                }

                if ((position == 79)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter79.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 80)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter80.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 81)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter81.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 82)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter82.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 83)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter83.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 84)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter84.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Position 85 starts Chapter85.
                if ((position == 85)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter85.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 86)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter86.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 87)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter87.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 88)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter88.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 89)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter89.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 90)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter90.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 91)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter91.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 92)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter92.class);
                    startActivityForResult(nextScreen, 0);
                }
                if ((position == 93)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter93.class);
                    startActivityForResult(nextScreen, 0);
                }

                // Last branch: position 94 starts Chapter94. Positions 95 and 96, the two
                // space-only entries, have no branch after this one.
                if ((position == 94)) {
                    Intent nextScreen = new Intent(view.getContext(), Chapter94.class);
                    startActivityForResult(nextScreen, 0);
                }
            }
        });

        //Google Ads
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Runs once the SDK reports initialization done; the banner load is placed inside this
            // callback so the request is made only after that point.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The status map is keyed by adapter class name, one entry per mediation adapter
                // the SDK knows; an empty map simply skips the loop and goes straight to the
                // banner load.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Looks each status up again by its key while iterating over the key set;
                // iterating the entries would give key and value together with the same result.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs under the tag MyApp at debug level; %d takes the adapter's reported
                    // latency as a whole number, and the description is printed as the SDK gives
                    // it.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Called from inside the callback, so the banner request follows the status
                // logging and the completed initialization.
                LoadBannerAds();
            }
        });
    }

    /**
     * Binds the layout's ad view to the field and asks it to load a banner. It needs the layout
     * set in onCreate to be in place, because the view is looked up by id.
     */
    public void LoadBannerAds(){
        // Starts another initialization with a listener whose body is empty; the code after it
        // does not wait for this call, so the ad request below goes out at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Looks up the ad view by id in the layout set in onCreate and keeps it in the field.
        mAdView = findViewById(R.id.adView);
        // A request built with no extra settings, so only the SDK's default targeting applies.
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and fetches in the background; the banner fills the view when the
        // load finishes, and nothing here reacts to success or failure.
        mAdView.loadAd(adRequest);
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or the mobile network is connected or connecting. The context passed in
     * supplies the system connectivity service.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the next test turns
        // into false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Both checks are needed: a present but disconnected active network also leads to the
        // final false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Per-type lookups can return null, for example on a device with no radio of that
            // type, so each is null-checked before use.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // One of the two types being up is enough. Example: Wi-Fi disconnected and mobile
            // connecting gives true; an active network that is neither type, with both of these
            // down or null, gives false.
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Prepares a dialog on the given context with a fixed title, a body from resources, and a
     * single button that ends this activity. It only builds: nothing is shown until the caller
     * creates or shows the builder.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is themed from c, which can be any context, while the button action below
        // always acts on this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title text is written into the code, while the body comes from the string resource
        // R.string.text, so only the body can be changed or translated through resources.
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));

        // The button label Ok is also written into the code. The dialog has no negative or neutral
        // button, so this button is the only choice it offers.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // Runs when the positive button is pressed; the dialog interface and the button index
            // are ignored.
            public void onClick(DialogInterface dialog, int which) {
                // Calls finish on the enclosing ChapterList, not on c, so pressing Ok closes this
                // list screen even when the dialog was built on another context.
                finish();
            }
        });

        // The builder is returned unbuilt, so the caller can still add settings before calling
        // create or show.
        return builder;
    }

}
