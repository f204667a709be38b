/*
 * Aspect-ratio presets for a picker list. Each preset pairs a title with a normal and a selected
 * icon resource and with a width and height term. getRatioPresets builds a new list in a fixed
 * order on every call, so callers may change the list they get.
 */
package unnamed;

import com.prinevia.pluscamera.R;

import java.util.ArrayList;

public class RatioPreset extends ListItem {

    /**
     * The constructor always overwrites these -1 defaults with the given terms.
     */
    public int ratioWidth = -1;
    public int ratioHeight = -1;

    public int iconRes = 0;
    public int selectedIconRes = 0;

    public RatioPreset(String title, int iconRes, int selectedIconRes, int w, int h) {
        this.title = title;
        this.iconRes = iconRes;

        // The terms are not always reduced: 1920 by 1080 is 16:9 and 1200 by 900 is 4:3. Compare
        // ratios by cross-multiplying, for example 1920*9 == 1080*16.
        this.ratioWidth = w;
        this.ratioHeight = h;

        this.selectedIconRes = selectedIconRes;
    }

    public static ArrayList<RatioPreset> getRatioPresets() {
        ArrayList<RatioPreset> presets = new ArrayList<>();

        // List order is display order. Titles repeat ("Post" appears twice), and so do ratios: 4:5
        // twice, 9:16 twice, and 16:9 as both 1920 by 1080 and 16 by 9. Pick items by index, not
        // by title or ratio.
        presets.add(new RatioPreset("Ins 1:1", R.drawable.ratio_ins_1_1, R.drawable.ratio_ins_1_1_sel, 1, 1));
        presets.add(new RatioPreset("Ins 4:5", R.drawable.ratio_ins_4_5, R.drawable.ratio_ins_4_5_sel, 4, 5));
        presets.add(new RatioPreset("Ins Story", R.drawable.ratio_ins_story, R.drawable.ratio_ins_story_sel, 9, 16));

        presets.add(new RatioPreset("3:4", R.drawable.ratio_3_4, R.drawable.ratio_3_4_sel, 3, 4));
        presets.add(new RatioPreset("4:3", R.drawable.ratio_4_3, R.drawable.ratio_4_3_sel, 4, 3));
        presets.add(new RatioPreset("4:5", R.drawable.ratio_4_5, R.drawable.ratio_4_5_sel, 4, 5));
        presets.add(new RatioPreset("5:4", R.drawable.ratio_5_4, R.drawable.ratio_5_4_sel, 5, 4));
        presets.add(new RatioPreset("Video", R.drawable.ratio_video, R.drawable.ratio_video_sel, 1920, 1080));

        presets.add(new RatioPreset("Post", R.drawable.ratio_fb_post, R.drawable.ratio_fb_post_sel, 1200, 900));
        presets.add(new RatioPreset("Cover", R.drawable.ratio_fb_cover, R.drawable.ratio_fb_cover_sel, 851, 315));

        presets.add(new RatioPreset("2:3", R.drawable.ratio_2_3, R.drawable.ratio_2_3_sel, 2, 3));
        presets.add(new RatioPreset("3:2", R.drawable.ratio_3_2, R.drawable.ratio_3_2_sel, 3, 2));
        presets.add(new RatioPreset("9:16", R.drawable.ratio_9_16, R.drawable.ratio_9_16_sel, 9, 16));
        presets.add(new RatioPreset("16:9", R.drawable.ratio_16_9, R.drawable.ratio_16_9_sel, 16, 9));

        presets.add(new RatioPreset("Post", R.drawable.ratio_twitter_post, R.drawable.ratio_twitter_post_sel, 1024, 512));
        // 1500 by 500 reduces to 3:1, while 851 by 315 stays as given because the two share no
        // common factor.
        presets.add(new RatioPreset("Header", R.drawable.ratio_twitter, R.drawable.ratio_twitter_sel, 1500, 500));

        return presets;
    }
}
