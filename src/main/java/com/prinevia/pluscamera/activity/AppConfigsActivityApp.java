/*
 * Settings screen over AppPrefs values. The screen reads the current values, lists them as label
 * and value rows, and rebuilds the whole list after each tap. The app keeps two parallel groups of
 * arrays, one for numbers and one for switches, and a row's list position selects both the array
 * entry and the preference key. Numbers come first, then switches, so rows() and change() must
 * follow the same order.
 */
package com.prinevia.pluscamera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prinevia.pluscamera.R;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.PrefsHelper;

/**
 * The settings screen: a plain list of the values the app reads. A tap on a number moves it to
 * the next choice, a tap on a switch turns it over.
 */
public class AppConfigsActivityApp extends AppBaseActivity {
    public static final int[] ORIENTATIONS = {0, 90, 180, 270};
    public static final int[] PICTURE_SIZES = {1200, 1600, 2048, 2560};
    public static final int[] IMAGE_SIZES = {1080, 1440, 2048};
    public static final int[] DELAYS = {0, 3, 5, 10};

    public static final int[] NUMBER_LABELS = {R.string.settings_front_orientation, R.string.settings_back_orientation,
            R.string.settings_picture_size, R.string.settings_image_size, R.string.settings_delay};
    public static final String[] NUMBER_KEYS = {AppPrefs.KEY_FRONT_ORIENTATION, AppPrefs.KEY_BACK_ORIENTATION,
            AppPrefs.KEY_PICTURE_SIZE, AppPrefs.KEY_IMAGE_SIZE, AppPrefs.KEY_DELAY_SECONDS};
    /**
     * Entry i of NUMBER_LABELS, NUMBER_KEYS, NUMBER_CHOICES and of the numbers() array must all
     * refer to the same setting, because change() uses one index for all of them. Both orientation
     * settings share the same choice list.
     */
    public static final int[][] NUMBER_CHOICES = {ORIENTATIONS, ORIENTATIONS, PICTURE_SIZES, IMAGE_SIZES, DELAYS};

    public static final int[] SWITCH_LABELS = {R.string.settings_save_copy, R.string.settings_light_leak,
            R.string.settings_dust, R.string.settings_mask, R.string.settings_vignette};
    public static final String[] SWITCH_KEYS = {AppPrefs.KEY_SAVE_COPY, AppPrefs.KEY_LIGHT_LEAK,
            AppPrefs.KEY_DUST, AppPrefs.KEY_MASK, AppPrefs.KEY_VIGNETTE};

    public ListView listView;
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        listView = new ListView(this);
        // The adapter gets a snapshot of the rows, so it is filled again after every change
        // instead of updating itself.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value is written first, so the rows read back afterwards already show the
                // new value.
                change(position);
                adapter.clear();
                adapter.addAll(rows());
            }
        });
        setContentView(listView);
    }

    /**
     * The order here must match NUMBER_KEYS and NUMBER_LABELS.
     */
    public int[] numbers() {
        return new int[]{AppPrefs.getFrontOrientation(this), AppPrefs.getBackOrientation(this),
                AppPrefs.getPictureSize(this), AppPrefs.getImageSize(this), AppPrefs.getDelaySeconds(this)};
    }

    /**
     * The order here must match SWITCH_KEYS and SWITCH_LABELS.
     */
    public boolean[] switches() {
        return new boolean[]{AppPrefs.isSaveCopy(this), AppPrefs.isLightLeakEnabled(this),
                AppPrefs.isDustEnabled(this), AppPrefs.isMaskEnabled(this), AppPrefs.isVignetteEnabled(this)};
    }

    /**
     * Rows show the current values, read through AppPrefs.
     */
    public ArrayList<String> rows() {
        int[] numbers = numbers();
        boolean[] switches = switches();
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            rows.add(getString(NUMBER_LABELS[i]) + ": " + numbers[i]);
        }
        for (int i = 0; i < switches.length; i++) {
            rows.add(getString(SWITCH_LABELS[i]) + ": " + (switches[i] ? "on" : "off"));
        }
        return rows;
    }

    /**
     * A value off the list of choices moves to the first choice.
     */
    public void change(int position) {
        // Positions 0 to 4 are number rows and 5 to 9 are switch rows, matching the order in which
        // rows() adds them.
        if (position < NUMBER_KEYS.length) {
            int[] choices = NUMBER_CHOICES[position];
            int current = numbers()[position];
            int next = choices[0];
            // The loop stops before the last choice, so a match on the last choice leaves next at
            // choices[0] and the value wraps around. For the delay, 5 moves to 10, 10 moves back
            // to 0, and a stored 7 also moves to 0.
            for (int i = 0; i < choices.length - 1; i++) {
                if (choices[i] == current) {
                    next = choices[i + 1];
                }
            }
            AppPrefs.putInt(this, NUMBER_KEYS[position], next);
        } else {
            // Position 7, for example, gives index 2, which flips KEY_DUST to the opposite of what
            // switches() reads.
            int index = position - NUMBER_KEYS.length;
            PrefsHelper.putBoolean(this, SWITCH_KEYS[index], !switches()[index]);
        }
    }
}
