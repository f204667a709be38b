/*
 * Lets the user crop the shared preview bitmap to a ratio preset. Each preset's title becomes a
 * tappable item in ratioList, added in the same order as presets. selectPreset both highlights the
 * item and recomputes the crop from the untouched source, so switching presets never crops an
 * already cropped picture. Done replaces AppPrefs.previewBitmap only when a preset was picked.
 * Cancel leaves it unchanged.
 */
package com.prinevia.pluscamera.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevia.pluscamera.R;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.RatioPreset;

/**
 * Crops the editor's picture (AppPrefs.previewBitmap) to a ratio preset, centred. A preset shows
 * its crop; done stores it as the preview bitmap for the editor and returns.
 */
public class ImageCropActivity extends AppBaseActivity {
    private Bitmap source;
    private Bitmap cropped;
    private ArrayList<RatioPreset> presets;
    private LinearLayout ratioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        source = AppPrefs.previewBitmap;
        // With no picture to crop, the screen closes at once, and the return keeps the rest of
        // setup from running on a null source.
        if (source == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.cropimageview)).setImageBitmap(source);
        ratioList = findViewById(R.id.ratiolistview);
        presets = RatioPreset.getRatioPresets();
        for (int i = 0; i < presets.size(); i++) {
            final int index = i;
            TextView item = new TextView(this);
            item.setText(presets.get(i).title);
            item.setTextColor(getResources().getColorStateList(R.color.editor_text, getTheme()));
            item.setGravity(Gravity.CENTER);
            item.setPadding(16, 8, 16, 8);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPreset(index);
                }
            });
            ratioList.addView(item);
        }
        // Index -1 only shows every item unselected, with its normal icon. It leaves cropped null,
        // so pressing done without a pick changes nothing.
        selectPreset(-1);
        findViewById(R.id.cropcancelbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cropdonebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no preset was chosen, the editor keeps its previous bitmap.
                if (cropped != null) {
                    AppPrefs.previewBitmap = cropped;
                }
                finish();
            }
        });
    }

    /**
     * This relies on child i of ratioList being the item for preset i, which holds because
     * onCreate adds exactly one item per preset, in order.
     */
    private void selectPreset(int index) {
        for (int i = 0; i < presets.size(); i++) {
            RatioPreset preset = presets.get(i);
            TextView item = (TextView) ratioList.getChildAt(i);
            item.setSelected(i == index);
            item.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? preset.selectedIconRes : preset.iconRes, 0, 0);
        }
        if (index >= 0) {
            cropped = cropToRatio(source, presets.get(index).ratioWidth, presets.get(index).ratioHeight);
            ((ImageView) findViewById(R.id.cropimageview)).setImageBitmap(cropped);
        }
    }

    /** The largest centred part of bitmap with the ratio width:height. */
    static Bitmap cropToRatio(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        // The code first tries the full width, and the long cast keeps the product from
        // overflowing int. For a 4000x3000 bitmap at 16:9, cropH is 4000*9/16 = 2250, which fits,
        // giving a 4000x2250 crop at y offset 375. Both ratio parts must be positive.
        int cropH = (int) ((long) w * height / width);
        // When the full width would need more height than the bitmap has, the height becomes the
        // limit. At 1:1 on 4000x3000, cropH is 4000, which is too tall, so the crop is 3000x3000
        // at x offset 500.
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * width / height);
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}
